/*
 * Declares requesting a code for an email address and registering with userId, password and
 * appCode, both emitting EmptyResult.
 */
package app.core.service

import app.result.EmptyResult
import io.reactivex.Observable

interface RegistrationService {
    fun requestVerificationCode(email: String): Observable<EmptyResult>
    fun registerUser(userId: String, password: String, appCode: String): Observable<EmptyResult>
}
