/*
 * Runs CustomTokenSignIn twice against a local Server. The first run uses a TokenRepository whose
 * Retrofit API sends a bearer token from the server's uaa/oauth/token endpoint. The second uses a
 * StatusService that returns a token the server never issued. accessToken() must run before the
 * repository is built, because its result becomes the Authorization header on every request.
 * signIn() sets the service, subscribes a TestObserver and then pumps the main looper until the
 * stream ends, so work posted there can run.
 */
package app.usecase2

import android.os.Looper
import api3.FacebookTokenApi
import app.core.service.StatusService
import app.repository2.TokenRepository
import com.google.gson.JsonParser
import io.reactivex.Observable
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import server.Server

/**
 * Firebase sign-in with the custom token that the server's fb/access/token gives the signed-in
 * user (read through the app's TokenRepository); a token that the server never gave is refused.
 */
@RunWith(RobolectricTestRunner::class)
class CustomTokenSignInTest {
    private lateinit var server: Server
    private val http = OkHttpClient()

    @Before
    fun start() {
        server = Server.start(0)
    }

    @After
    fun stop() {
        server.stop()
    }

    private fun accessToken(): String {
        // A password-grant form for a test user; the access_token field of the JSON reply is the
        // bearer token.
        val form = FormBody.Builder().add("username", "doctor1").add("password", "Passw0rd!").add("product", "1")
            .add("grant_type", "password").add("mobile", "1")
            .add("client_id", "syvemex-android").add("client_secret", "syvemex-android-secret").build()
        // use closes the response once its body has been read.
        http.newCall(Request.Builder().url(server.url() + "uaa/oauth/token").post(form).build()).execute().use {
            return JsonParser.parseString(it.body!!.string()).asJsonObject["access_token"].asString
        }
    }

    private fun signIn(service: StatusService) =
        CustomTokenSignIn().apply { reps = service }.createSignInObservable().test().also {
            // Allows up to 100 rounds of idling plus a 10 ms sleep and stops early once the
            // observer has completed or failed; the assertions after signIn() fail if it never
            // ends.
            for (i in 0 until 100) {
                shadowOf(Looper.getMainLooper()).idle()
                if (it.isTerminated) break
                Thread.sleep(10)
            }
        }

    @Test
    fun signsInOnlyWithTheTokenTheServerGave() {
        val bearer = accessToken()
        // Every request through this client carries the bearer token, so TokenRepository's calls
        // are made as the signed-in user.
        val client = http.newBuilder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $bearer").build())
        }.build()
        val tokens = TokenRepository().apply {
            api = Retrofit.Builder().baseUrl(server.url() + "api/").client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(FacebookTokenApi::class.java)
        }
        // One value, then completion.
        signIn(tokens).assertValueCount(1).assertComplete()

        // Returns a fixed token without contacting the server; signing in with it must fail and
        // emit nothing.
        val forged = object : StatusService {
            override fun fetchStatusMessage(): Observable<String> = Observable.just("custom-forged")
        }
        signIn(forged).assertNoValues().assertError(Exception::class.java)
    }
}
