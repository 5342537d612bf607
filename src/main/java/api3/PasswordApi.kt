/*
 * Two password calls, each returning an EmptyResult: a PUT reset that takes a BirthDateAuthRequest
 * body, and a POST change that takes a MailAddressRequest body.
 */
package api3

import app.meeting.request.BirthDateAuthRequest
import app.meeting.request.MailAddressRequest
import app.result.EmptyResult
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import io.reactivex.Observable

interface PasswordApi {
    @PUT("pr/re/password/reset-password")
    fun resetPassword(@Body body: BirthDateAuthRequest): Observable<Response<EmptyResult>>

    @POST("pr/launch/change_password")
    fun changePassword(@Body body: MailAddressRequest): Observable<Response<EmptyResult>>
}
