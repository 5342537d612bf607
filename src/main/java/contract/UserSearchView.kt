package contract

import app.response.QRMedicalOfficeUser
import app.welterio.StaffSearchPresenter
import callback.BaseView

/**
 * The QR invitation's staff search by name, as StaffSearchPresenter drives it: which name fields
 * are missing, then the users found (null when the search failed).
 */
interface UserSearchView : BaseView {
    fun showNameValidity(result: StaffSearchPresenter.NameValidity)
    fun showUsers(users: List<QRMedicalOfficeUser>?)
}
