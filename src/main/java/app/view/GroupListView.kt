package app.view

import callback.BaseView
import jp.syvemex.app.domain.model.Group

/**
 * Contract for the screen that picks one group from a list, with the group chosen before marked.
 */
interface GroupListView : BaseView {
    fun showGroups(groups: List<Group>, currentSelectedGroupId: String?)
    fun cancelAndFinish()
    fun finishWithGroup(group: Group?)
    fun showLoading(flag: Boolean)
}
