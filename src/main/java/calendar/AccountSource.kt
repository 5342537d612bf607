package calendar

import app.meeting4.AccessRule
import app.meeting4.ReservationRequest
import result.EmptyResult
import io.reactivex.Observable as q_2

/**
 * login yields a ReservationRequest that the other two calls take back in.
 */
interface AccountSource {
    fun login(email: String?, password: String?): q_2<ReservationRequest>
    fun getAccountDetail(updatedFields: ReservationRequest?): q_2<EmptyResult>
    fun getAccountSettings(accessToken: ReservationRequest?): q_2<AccessRule>
}
