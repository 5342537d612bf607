/*
 * Both calls POST form-encoded fields to the same oauth/token endpoint. One exchanges a refresh
 * token, and the other sends username, password and client credentials. Either way the caller
 * receives an OAuthToken.
 */
package api3

import app.meeting4.OAuthToken
import retrofit2.Response
import retrofit2.http.POST
import io.reactivex.Observable

interface OauthApi {
    /**
     * mobile and grant_type have defaults, so a Kotlin caller passes only the refresh token.
     */
    @retrofit2.http.FormUrlEncoded
    @POST("oauth/token")
    fun updateOauthToken(
        @retrofit2.http.Field("refresh_token") refreshToken: String,
        @retrofit2.http.Field("mobile") mobile: Int = 1,
        @retrofit2.http.Field("grant_type") grantType: String = "refresh_token"
    ): Observable<Response<OAuthToken>>

    /**
     * client_id, client_secret and product have no defaults. grant_type is fixed to password
     * unless overridden.
     */
    @retrofit2.http.FormUrlEncoded
    @POST("oauth/token")
    fun getOauthToken(
        @retrofit2.http.Field("username") username: String,
        @retrofit2.http.Field("password") password: String,
        @retrofit2.http.Field("product") product: Int,
        @retrofit2.http.Field("grant_type") grantType: String = "password",
        @retrofit2.http.Field("mobile") mobile: Int = 1,
        @retrofit2.http.Field("client_id") clientId: String,
        @retrofit2.http.Field("client_secret") clientSecret: String
    ): Observable<Response<OAuthToken>>
}
