/*
 * Declares two Retrofit calls that send the same PostMailAddressRequest body. POST adds a mail
 * address and PUT sets the first mail address. Neither response carries a body the caller reads.
 */
package api2

import app.meeting.request.PostMailAddressRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import io.reactivex.Observable

interface MailAddressApi {

    @POST("pr/common/mail_add/mail_address")
    fun addMailAddress(@Body requestData: PostMailAddressRequest): Observable<Response<Unit>>

    @PUT("pr/common/mail_add/first_mail_address")
    fun setFirstMailAddress(@Body requestData: PostMailAddressRequest): Observable<Response<Unit>>
}
