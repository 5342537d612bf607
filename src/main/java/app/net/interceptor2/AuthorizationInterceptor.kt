/*
 * OkHttp interceptor that puts a Bearer Authorization header on each request it passes on, taking
 * the token from the app's OauthRepository.
 */
package app.net.interceptor2

import okhttp3.Interceptor
import okhttp3.Response
import app.core.service.OauthRepository
import app.util.AppEnvironment

class AuthorizationInterceptor : Interceptor {

    /**
     * Resolved once, when the interceptor is built, through the AppEnvironment singleton.
     */
    private var tokenStore: OauthRepository = AppEnvironment.instance.application.networkModule.oauthRepository

    override fun intercept(chain: Interceptor.Chain): Response {
        // blockingFirst holds the calling thread until the stored login id observable emits its
        // first value.
        val token = tokenStore.getStoredLoginId().blockingFirst() as String?

        val request = chain.request()
            .newBuilder()
            .header("Authorization", String.format("Bearer %s", token))
            .build()

        return chain.proceed(request)
    }
}
