package app.drugsearch.scroll

import app.response.QRMedicalOfficeUser
import callback.BaseView

/**
 * The QR invitation's list of an office's temporary users, as QrOfficeUserFilterPresenter drives
 * it: the filtered users, the empty state, and the two row actions.
 */
interface MedicalOfficeUserView : BaseView {
    fun showUsers(users: List<QRMedicalOfficeUser>)
    fun showEmpty()
    fun openUser(user: QRMedicalOfficeUser)
    fun openSearchDr(searchDrViewId: String)
    /** Toggles the registered filter (true) or the unregistered one (false). */
    fun selectFilter(isOnYouSafety: Boolean = true)
}
