package api2

import app.search2.UserList
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import w7.q_2

interface InviteMailApi {
    /**
     * A GET with the address as a query parameter, so the address shows up in the request URL.
     */
    @GET("pr/common/invite_mail/member")
    fun sendMemberInvite(
        @Query("mailAddress") mailAddress: String,
        @Query("isHandling") isHandling: Boolean
    ) : q_2<Response<UserList>>
}
