/*
 * Runs login as one chained Observable: OauthRepository.login, saving the returned tokens,
 * fetchPermissionStatus, and then a choice of ApprovalStatus from the account fields. Each step
 * starts only after the previous one emits, and an error at any step ends the stream with no
 * status.
 */
package app.usecase2

import app.core.service.LocationService
import app.core.service.OauthRepository
import app.meeting4.ApprovalStatus
import app.meeting4.OAuthToken
import app.meeting4.UserAccount
import app.response.EmptyResult
import app.util.AppEnvironment
import io.reactivex.Observable
import javax.inject.Inject

class LoginUseCase internal constructor() {
    @Inject
    lateinit var oauthReps: OauthRepository

    @Inject
    lateinit var loginReps: LocationService

    @Inject
    lateinit var registerDeviceTokenUC: MessagingTokenSync

    fun login(id: String, pass: String): Observable<ApprovalStatus> {
        return oauthReps.login(id, pass)
            .flatMap { res -> refreshOauthToken(this, res) }
            .flatMap { res -> loginAfterRefresh(this, res) }
            .flatMap { res -> checkAccountStatus(this, res) }
    }

    /**
     * 認可トークンを保存する。
     */
    private fun refreshOauthToken(useCase: LoginUseCase, res: OAuthToken) = useCase.run {
        // Both tokens must be non-null; a null one throws inside flatMap and ends the stream with
        // that error.
        oauthReps.saveTokens(res.oauthToken!!, res.refreshToken!!)
    }

    private fun loginAfterRefresh(useCase: LoginUseCase, it: EmptyResult) = useCase.run {
        loginReps.fetchPermissionStatus()
    }

    /**
     * ログイン結果をもとに、認証状態をチェックする。
     */
    private fun checkAccountStatus(useCase: LoginUseCase, res: UserAccount) = useCase.run {
        val application = AppEnvironment.instance.application

        // This runs before the status checks, so the payment feature type is stored whichever
        // status is returned.
        application.updatePaymentFeatureType(res.paymentFeatureType)

        // Example: an accountStatus of 1 gives WEB, while null or 2 falls through to the
        // personalFlag check, where true gives PERMISSION_DENIED and false or null starts
        // requestLoginFlow.
        if (res.accountStatus == null || res.accountStatus != 1) {
            // drop through
        } else {
            return@run Observable.just(ApprovalStatus.WEB)
        }

        if (res.personalFlag == true) {
            // drop through
        } else {
            return@run requestLoginFlow(res)
        }
        Observable.just(ApprovalStatus.PERMISSION_DENIED)
    }

    private fun requestLoginFlow(info: UserAccount) =
            loginReps.updateLocation(info).flatMap { registerDevice(this, it) }

    private fun registerDevice(useCase: LoginUseCase, it: EmptyResult) =
        useCase.run {
            registerDeviceTokenUC.syncUserData()
                .map { toApprove(it) }
        }

    private fun toApprove(result: EmptyResult) = ApprovalStatus.APPROVE
}
