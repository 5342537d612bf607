package app.core.service

import api3.UserApi
import app.net.interceptor2.AuthorizationInterceptor
import app.net.interceptor2.MaintenanceErrorInterceptor
import app.repository.AccountStore
import app.usecase2.TokenRefreshUseCase
import app.util.AppEnvironment
import jp.syvemex.app.data.repository.api.error.ApiException
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import server.Server

/**
 * The OAuth token flow against the replacement server: sign-in with the password grant through the
 * application's OauthRepository, requests that carry the stored token as a bearer
 * (AuthorizationInterceptor), and a refresh (TokenRefreshUseCase) after the server refuses it.
 */
@RunWith(RobolectricTestRunner::class)
class OauthTokenFlowTest {
    private lateinit var server: Server

    @Before
    fun start() {
        server = Server.start(0)
    }

    @After
    fun stop() {
        server.stop()
    }

    /** UserApi on a client wired as the app's API clients are: bearer first, then the error mapping. */
    private fun userApi(): UserApi {
        val client = OkHttpClient.Builder()
            .addInterceptor(AuthorizationInterceptor())
            .addInterceptor(MaintenanceErrorInterceptor())
            .build()
        return Retrofit.Builder().baseUrl(AppEnvironment.instance.apiUrl).client(client)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(UserApi::class.java)
    }

    private fun statusOf(call: () -> Any?): Int =
        try {
            call()
            200
        } catch (e: RuntimeException) {
            // blockingFirst wraps the checked ApiException
            (e.cause as ApiException).statusCode
        }

    @Test
    fun signInSendsTheBearerAndRefreshesARefusedToken() {
        val repository = AppEnvironment.instance.application.networkModule.oauthRepository

        val token = repository.login("doctor1", "Passw0rd!").blockingFirst()
        repository.saveTokens(token.oauthToken!!, token.refreshToken!!).blockingFirst()
        assertEquals(token.oauthToken, repository.getStoredLoginId().blockingFirst())
        assertEquals("user-1", userApi().getUserSession().blockingFirst().body()!!.userId)

        // a token the server did not give is refused
        AccountStore().setTokens("expired", token.refreshToken!!)
        assertEquals(401, statusOf { userApi().getUserSession().blockingFirst() })

        // the stored refresh token gets a new pair, which is stored and accepted
        TokenRefreshUseCase().apply { repos = repository }.refreshAuthToken().blockingFirst()
        val refreshed = AccountStore()
        assertNotEquals(token.refreshToken, refreshed.getRefreshToken())
        assertTrue(refreshed.getOauthToken()!!.isNotEmpty() && refreshed.getOauthToken() != "expired")
        assertEquals("user-1", userApi().getUserSession().blockingFirst().body()!!.userId)

        // the old refresh token was retired by the refresh, so refreshing with it fails
        AccountStore().setTokens("expired", token.refreshToken!!)
        assertEquals(401, statusOf { repository.refreshAccessToken().blockingFirst() })
    }
}
