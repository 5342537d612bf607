package app.view

import callback.BaseView
import jp.syvemex.app.domain.model.Group

/**
 * Contract for a screen showing a titled list of groups that may be null.
 */
interface GroupListView : BaseView {
    fun showGroups(groups: List<Group>?, title: String)
    fun showLoading(flag: Boolean)
}
