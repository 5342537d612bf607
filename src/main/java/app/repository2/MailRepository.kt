/*
 * Sends the two password-related requests of RegistrationService through PasswordApi and reduces
 * every reply to an EmptyResult, so callers see only success or error.
 */
package app.repository2

import api3.PasswordApi
import model.EmptyResult
import app.meeting.request.BirthDateAuthRequest
import app.meeting.request.MailAddressRequest
import retrofit2.Response
import app.core.service.RegistrationService
import io.reactivex.Observable

class MailRepository : RegistrationService {
    lateinit var api: PasswordApi

    private fun unwrapMailResult(response : Response<*>): EmptyResult = EmptyResult()
    private fun unwrapRegisterResult(response : Response<*>): EmptyResult = EmptyResult()

    /**
     * The address goes to the changePassword endpoint; registerUser below sends token, password
     * and birth date to resetPassword.
     */
    override fun requestVerificationCode(mailAddress: String): Observable<EmptyResult> =
        api.changePassword(MailAddressRequest(mailAddress)).map(::unwrapMailResult)

    override fun registerUser(token: String, password: String, birthDate: String): Observable<EmptyResult> =
        api.resetPassword(BirthDateAuthRequest(token, password, birthDate)).map(::unwrapRegisterResult)
}
