package contract

import app.approach.UserDetail
import callback.BaseView

/**
 * The QR invitation's status history of one user, as WelteRioPresenter drives it: the user's
 * detail with its histories, or the error of the search.
 */
interface StatusHistoryView : BaseView {
    fun showUserDetail(userDetail: UserDetail)
    fun showErrorMessage(error: Throwable) = showError(error)
}
