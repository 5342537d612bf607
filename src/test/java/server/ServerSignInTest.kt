package server

import android.app.Application
import api3.OauthApi
import api3.TermsOfUseApi
import app.error.ErrorResponse
import com.google.gson.Gson
import jp.syvemex.app.R
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * The replacement server's sign-in rules, through the app's own OauthApi (under the uaa/ base
 * URL, with the app's client id and secret from its string resources) and a bearer-token call of
 * the app's TermsOfUseApi (under api/).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ServerSignInTest {
    private lateinit var server: Server

    @Before
    fun start() {
        server = Server.start(0)
    }

    @After
    fun stop() {
        server.stop()
    }

    private fun retrofit(base: String, token: String? = null): Retrofit {
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request().newBuilder()
            if (token != null) request.header("Authorization", "Bearer $token")
            chain.proceed(request.build())
        }.build()
        return Retrofit.Builder().baseUrl(server.url() + base).client(client)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    private val oauth get() = retrofit("uaa/").create(OauthApi::class.java)

    private fun signIn(loginId: String, password: String, secret: String? = null) =
        RuntimeEnvironment.getApplication().let { app ->
            oauth.getOauthToken(
                loginId, password, 1,
                clientId = app.getString(R.string.CLIENT_ID),
                clientSecret = secret ?: app.getString(R.string.CLIENT_SECRET)
            ).blockingFirst()
        }

    private fun terms(token: String?) =
        retrofit("api/", token).create(TermsOfUseApi::class.java).getTermsOfUse().blockingFirst()

    private fun error(response: Response<*>) =
        Gson().fromJson(response.errorBody()!!.string(), ErrorResponse::class.java)

    @Test
    fun signInRefreshAndRefusedTokens() {
        // sign-in: the password grant gives tokens that open the bearer-token calls
        val signIn = signIn("doctor1", "Passw0rd!")
        assertEquals(200, signIn.code())
        val access = signIn.body()!!.oauthToken!!
        val refresh = signIn.body()!!.refreshToken!!
        assertEquals(3, terms(access).body()!!.version)

        // refresh: the new tokens work; the old refresh token is retired, while the old access
        // token works until it expires (the app's requests in flight while it refreshes carry it)
        val refreshed = oauth.updateOauthToken(refresh).blockingFirst()
        assertEquals(200, refreshed.code())
        val newAccess = refreshed.body()!!.oauthToken!!
        assertNotEquals(access, newAccess)
        assertEquals(200, terms(newAccess).code())
        assertEquals(200, terms(access).code())
        assertEquals(401, oauth.updateOauthToken(refresh).blockingFirst().code())

        // refused: no token, or "Bearer null" as the app's interceptor sends without one, gives
        // 401, which the app's ErrorHandler turns into a logout
        assertEquals(401, terms(null).code())
        val noToken = terms("null")
        assertEquals(401, noToken.code())
        assertEquals("invalid_token", error(noToken).error)

        // refused sign-ins: a wrong password, a wrong client, a locked account (403 AU1000)
        val wrong = signIn("doctor1", "wrong")
        assertEquals(400, wrong.code())
        assertEquals("internal_error", error(wrong).error)
        assertEquals(401, signIn("doctor1", "Passw0rd!", secret = "other").code())
        val locked = signIn("locked1", "Passw0rd!")
        assertEquals(403, locked.code())
        assertEquals(listOf("AU1000"), error(locked).errorCodes)
    }
}
