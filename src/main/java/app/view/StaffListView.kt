/*
 * Contract for a staff list that shows staff with show and multiple flags, sets selectability,
 * clears, refreshes and shows a count.
 */
package app.view

import callback.BaseView
import jp.syvemex.app.domain.model.Staff

interface StaffListView : BaseView {
    fun showStaffs(staff: List<Staff>,show: Boolean, multiple: Boolean)
    fun setSelectable(state: Boolean)
    fun clearStaffSelection()
    fun refreshStaffList()
    fun showStaffCount(count: Int)
}
