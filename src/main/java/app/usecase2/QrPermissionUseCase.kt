/*
 * Fetches the server's QR invitation restriction and compares it with the logged-in user's value.
 * When the two differ, or the user or its value is null, the server value is written to the
 * account store and to the current user, and true is emitted. Otherwise false is emitted and
 * nothing is stored.
 */
package app.usecase2

import app.core.service.LocationService
import app.qr.QrInvitationRestriction
import app.repository.AccountStore
import app.util.AppEnvironment
import jp.syvemex.app.domain.model.User
import io.reactivex.Observable
import io.reactivex.ObservableSource

class QrPermissionUseCase {
    lateinit var reps: LocationService
    lateinit var loginDao: AccountStore

    fun checkQrInvitation(): Observable<Boolean> {
        return reps.requestPermission().flatMap { checkQrRestriction(it) }
    }

    private fun checkQrRestriction(restriction: QrInvitationRestriction): ObservableSource<Boolean> {
        val loginUser: User? = AppEnvironment.instance.application.currentUser()
        val loginUserRestriction = loginUser?.qrInvitationFunctionRestriction
        val qrInvitationFunctionRestriction = restriction.qrInvitationFunctionRestriction
            // Example: a user value of 1 with a server value of 0 stores 0 and yields true, while
            // equal values yield false.
            return if (loginUserRestriction == null || qrInvitationFunctionRestriction != loginUserRestriction) {
                updateQrPermission(restriction.qrInvitationFunctionRestriction)
                Observable.just(true)
            } else {
                Observable.just(false)
            }
    }

    private fun updateQrPermission(value: Int) {
        loginDao.setStatus(value)
        AppEnvironment.instance.application.currentUser()?.updateUserPermission(value)
    }
}
