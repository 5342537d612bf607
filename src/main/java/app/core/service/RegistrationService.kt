package app.core.service

import app.result.EmptyResult
import w7.q_2

/**
 * Requests a code by email, then registers using the user id, password and app code.
 */
interface RegistrationService {
    fun requestVerificationCode(email: String): q_2<EmptyResult>
    fun registerUser(userId: String, password: String, appCode: String): q_2<EmptyResult>
}
