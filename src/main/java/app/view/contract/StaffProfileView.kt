/*
 * Staff profile screen contract: a Staff with its title, role, mail, phone and nullable flag,
 * StaffProfileFragment.StaffAction entries, loading and busy states, messages and retry, and two
 * callbacks that each open a Room.
 */
package app.view.contract

import callback.BaseView
import jp.syvemex.app.domain.model.Room
import jp.syvemex.app.domain.model.Staff
import jp.syvemex.app.presentation.fragment.common.StaffProfileFragment

interface StaffProfileView : BaseView {
    fun showStaffTitle(memberName: String)

    fun showLoading(busy: Boolean)

    fun showStaffProfiles(data: ArrayList<StaffProfileFragment.StaffAction>, showReportResult: Boolean?)

    fun showStaff(staff: Staff)

    fun showStaffRole(displayName: String)

    fun showStaffMail(mailAddress: String)

    fun showStaffPhone(phoneNumber: String)

    fun showStaffFlag(caring: Boolean?)

    fun openStaffRoom(room: Room)

    fun showStaffRetry()

    fun setStaffBusy(busy: Boolean)

    fun showStaffLoaded()

    fun showStaffDetails(name: String, role: String, photo:String)

    fun showStaffMessage(message: String)

    fun openStaffChat(room: Room)

    /**
     * Lets the caller resolve a string resource id through the view.
     */
    fun getStaffLabel(resId: Int):String
}
