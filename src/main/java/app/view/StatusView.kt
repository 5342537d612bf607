/*
 * Item view bound to CalendarShareSetting. It shows and updates a StaffPermissionLevel, lists
 * staff, sets a status code and visibility, and clears status.
 */
package app.view

import app.calendar.share.CalendarShareSetting
import app.calendar.share.StaffPermissionLevel
import callback.ItemView
import jp.syvemex.app.domain.model.Staff

interface StatusView : ItemView<CalendarShareSetting> {
    fun setStatusCode(code:Int)
    fun showStatus(item: StaffPermissionLevel)
    fun showStaffStatus(staff: MutableList<Staff>?)
    fun clearStatus()
    fun updateStatus(item: StaffPermissionLevel)
    fun setStatusVisible(isVisible: Boolean)

}
