package api3

import app.meeting4.OAuthToken
import retrofit2.Response
import retrofit2.http.POST
import io.reactivex.Observable

interface OauthApi {
    /**
     * Form-style fields; mobile defaults to 1 and grant_type to refresh_token, so callers normally
     * pass only the refresh token.
     */
    @lm.l_2
    @POST("oauth/token")
    fun updateOauthToken(
        @lm.q_2("refresh_token") refreshToken: String,
        @lm.q_2("mobile") mobile: Int = 1,
        @lm.q_2("grant_type") grantType: String = "refresh_token"
    ): Observable<Response<OAuthToken>>

    /**
     * Password grant; client_id and client_secret have no default and must be supplied on every
     * call.
     */
    @lm.l_2
    @POST("oauth/token")
    fun getOauthToken(
        @lm.q_2("username") username: String,
        @lm.q_2("password") password: String,
        @lm.q_2("product") product: Int,
        @lm.q_2("grant_type") grantType: String = "password",
        @lm.q_2("mobile") mobile: Int = 1,
        @lm.q_2("client_id") clientId: String,
        @lm.q_2("client_secret") clientSecret: String
    ): Observable<Response<OAuthToken>>
}
