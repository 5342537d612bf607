/*
 * OkHttp interceptor that rewrites each response's caching headers so the HTTP cache may keep it
 * for five days.
 */
package app.net.interceptor2

import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response
import java.util.concurrent.TimeUnit

class CacheMaxAgeInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalResponse = chain.proceed(chain.request())

        // CacheControl.FORCE_NETWORK のときは何もしない。
        val cacheControl = originalResponse.header("Cache-Control")
        return if (cacheControl == "no-cache") originalResponse else originalResponse.newBuilder()
                .removeHeader("Cache-Control")
                .removeHeader("pragma")
                .header("Cache-Control", CacheControl.Builder()
                        .maxAge(5, TimeUnit.DAYS)
                        .build().toString())
                .build()
    }
}
