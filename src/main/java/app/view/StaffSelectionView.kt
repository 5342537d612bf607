/*
 * Contract for showing a titled staff list, which may be null, and loading.
 */
package app.view

import callback.BaseView
import jp.syvemex.app.domain.model.Staff

interface StaffSelectionView : BaseView {
    fun showStaffSelection(staffs: MutableList<Staff>?, title: String)
    fun showLoading(flag: Boolean)

}
