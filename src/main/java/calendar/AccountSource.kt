/*
 * Declares account operations as Observable streams: login by email and password, plus account
 * detail and settings fetched for a ReservationRequest.
 */
package calendar

import app.meeting4.AccessRule
import app.meeting4.ReservationRequest
import result.EmptyResult
import io.reactivex.Observable

interface AccountSource {
    fun login(email: String?, password: String?): Observable<ReservationRequest>
    fun getAccountDetail(updatedFields: ReservationRequest?): Observable<EmptyResult>
    fun getAccountSettings(accessToken: ReservationRequest?): Observable<AccessRule>
}
