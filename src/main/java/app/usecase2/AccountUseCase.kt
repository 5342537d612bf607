/*
 * Thin pass-through over the injected RegistrationService: each method forwards its arguments
 * unchanged and returns that service's Observable, so repos must be injected before any call.
 */
package app.usecase2

import app.core.service.RegistrationService
import app.response.EmptyResult
import io.reactivex.Observable
import javax.inject.Inject

class AccountUseCase internal constructor() {
    @Inject
    lateinit var repos: RegistrationService

    fun registerAccount(token: String, password: String, birthDate: String): Observable<EmptyResult> {
        return repos.registerUser(token, password, birthDate)
    }

    fun sendVerificationMail(mailAddress: String): Observable<EmptyResult> {
        return repos.requestVerificationCode(mailAddress)
    }
}
