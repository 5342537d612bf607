/*
 * Contract for showing groups with a selected group id, which may be null.
 */
package app.view

import callback.BaseView
import jp.syvemex.app.domain.model.Group

interface GroupSelectionView : BaseView {
    fun showGroupSelection(groups: List<Group>, groupSelected: String?)
    fun showLoading(flag: Boolean)
}
