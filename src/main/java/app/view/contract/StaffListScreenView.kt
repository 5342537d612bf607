/*
 * Screen contract showing a Staff list with meeting-tab and group-info flags, staff details,
 * hiding and a busy state.
 */
package app.view.contract

import callback.BaseView
import jp.syvemex.app.domain.model.Staff

interface StaffListScreenView : BaseView {
    fun showStaffListDetails(name: String, role: String, photo: String)

    fun showStaffListScreen(list: List<Staff>, showMeetingTab: Boolean, showGroupInfo: Boolean)

    fun hideStaffListScreen()

    fun setStaffListBusy(busy: Boolean)
}
