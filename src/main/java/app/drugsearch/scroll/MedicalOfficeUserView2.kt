package app.drugsearch.scroll

import app.response.QRMedicalOfficeUser
import callback.BaseView

/**
 * The QR invitation's user status history lists, as QrOfficeUserListPresenter drives them: each
 * page of users, a row picked for status input, and a row's QR code request.
 */
interface MedicalOfficeUserView2 : BaseView {
    fun showUsers(users: List<QRMedicalOfficeUser>)
    fun selectUser(user: QRMedicalOfficeUser)
    fun openUser(user: QRMedicalOfficeUser)
}
