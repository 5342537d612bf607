package app.util

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * Whether an outside document link (a drug's attached document, or one of its sub links) answers
 * before the drug result screen opens it: a HEAD request on OkHttp's own thread; the answer, true
 * for a status below 400, on the main thread. A link that is no URL, or a request that fails,
 * answers false.
 */
object ExternalLinkChecker {
    private val client by lazy { OkHttpClient() }

    fun checkLink(context: Context, link: String, isSubLink: Boolean, onResult: (Boolean) -> Unit) {
        val main = Handler(Looper.getMainLooper())
        val request = runCatching { Request.Builder().url(link).head().build() }.getOrNull()
        if (request == null) {
            main.post { onResult(false) }
            return
        }
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                main.post { onResult(false) }
            }

            override fun onResponse(call: Call, response: Response) {
                val available = response.code < 400
                response.close()
                main.post { onResult(available) }
            }
        })
    }
}
