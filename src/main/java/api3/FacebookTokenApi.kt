package api3

import retrofit2.Response
import retrofit2.http.GET
import w7.q_2

/**
 * The token arrives as a raw String body, so the converter must accept plain text.
 */
interface FacebookTokenApi {
    @GET("fb/access/token")
    fun getFacebookAccessToken(): q_2<Response<String>>
}
