package api3

import app.meeting4.OAuthToken
import retrofit2.Response
import retrofit2.http.POST
import io.reactivex.Observable as q_2
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded

interface OauthApi {
    /**
     * Form-style fields; mobile defaults to 1 and grant_type to refresh_token, so callers normally
     * pass only the refresh token.
     */
    @FormUrlEncoded
    @POST("oauth/token")
    fun updateOauthToken(
        @Field("refresh_token") refreshToken: String,
        @Field("mobile") mobile: Int = 1,
        @Field("grant_type") grantType: String = "refresh_token"
    ): q_2<Response<OAuthToken>>

    /**
     * Password grant; client_id and client_secret have no default and must be supplied on every
     * call.
     */
    @FormUrlEncoded
    @POST("oauth/token")
    fun getOauthToken(
        @Field("username") username: String,
        @Field("password") password: String,
        @Field("product") product: Int,
        @Field("grant_type") grantType: String = "password",
        @Field("mobile") mobile: Int = 1,
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String
    ): q_2<Response<OAuthToken>>
}
