/*
 * Wraps a failed HTTP call as an exception that carries the parsed error body and the status code.
 * One constructor reads both from an OkHttp response, and the other takes an ErrorResponse that is
 * already built, leaving url and method empty.
 */
package jp.syvemex.app.data.repository.api.error

import app.error.ErrorResponse
import com.google.gson.GsonBuilder
import okhttp3.Response
import java.io.IOException

class ApiException : Exception {

    var error: ErrorResponse
        private set
    private val url: String
    private val method: String
    val statusCode: Int

    @Throws(IOException::class)
    constructor(response: Response) : super() {
        // Reading the body consumes the response stream, so this is the only read; any IOException
        // it raises propagates out of the constructor.
        val jsonString = response.body?.string()
        if (jsonString != null && jsonString.isNotEmpty()) {
            // A body that is not valid JSON becomes an empty ErrorResponse instead of an
            // exception.
            error = try {
                GsonBuilder().create().fromJson(
                    jsonString,
                    ErrorResponse::class.java
                )
            } catch (e: Exception) {
                ErrorResponse()
            }
        } else {
            error = ErrorResponse()
        }
        url = response.request.url.toString()
        method = response.request.method
        statusCode = response.code
    }

    constructor(errorRes: ErrorResponse, statusCode: Int) : super() {
        error = errorRes
        url = ""
        method = ""
        this.statusCode = statusCode

    }
}
