/*
 * Rewrites outgoing requests while the device is offline so the HTTP cache may answer them. Online
 * requests pass through unchanged.
 */
package app.net.interceptor2

import jp.syvemex.app.common.extension.isNetworkConnected
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import app.util.AppEnvironment
import java.util.concurrent.TimeUnit

class OfflineCacheInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var request: Request = chain.request()
        //ネットワークが繋がっていなければ、キャッシュのみ取得する。
        if (!AppEnvironment.instance.application.isNetworkConnected()) {
            // Freshness is capped at one day and up to five days of staleness beyond that is
            // accepted, so a response cached three days ago can still be served.
            val cacheControl = CacheControl.Builder()
                    .maxStale(5, TimeUnit.DAYS)
                    .maxAge(1, TimeUnit.DAYS)
                    .build()
            request = request.newBuilder()
                    .removeHeader("Cache-Control")
                    .removeHeader("pragma")
                    .cacheControl(cacheControl).build()
        }
        return chain.proceed(request)
    }
}
