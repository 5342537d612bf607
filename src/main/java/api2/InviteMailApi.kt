/*
 * Declares a Retrofit GET that passes a mail address and a handling flag as query parameters and
 * returns a UserList.
 */
package api2

import app.search2.UserList
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import io.reactivex.Observable

interface InviteMailApi {
    @GET("pr/common/invite_mail/member")
    fun sendMemberInvite(
        @Query("mailAddress") mailAddress: String,
        @Query("isHandling") isHandling: Boolean
    ) : Observable<Response<UserList>>
}
