/*
 * An ApiException built from a status and error codes is given to ErrorHandler.handleError with a
 * Recorder as its listener. Each test compares the message and transition pairs the Recorder gets
 * against the app's string resources. causeApiError calls are ignored and only notifyError calls
 * are kept, in order.
 */
package app.errors

import app.error.ErrorResponse
import app.errors.ErrorListener.ErrorTransition
import org.robolectric.RuntimeEnvironment
import jp.syvemex.app.R
import jp.syvemex.app.data.repository.api.error.ApiException
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ErrorHandlerTest {

    private class Recorder : ErrorListener {
        val notified = mutableListOf<Pair<String, ErrorTransition>>()
        override fun causeApiError(error: ApiException, data: Any?) {}
        override fun notifyError(message: String, error: Throwable, data: Any?, transition: ErrorTransition) {
            notified += message to transition
        }
    }

    /**
     * With no codes, errorCodes is an empty list. The result is the Recorder's calls, in the order
     * they were made.
     */
    private fun handle(status: Int, vararg codes: String): List<Pair<String, ErrorTransition>> {
        val response = ErrorResponse().apply { errorCodes = codes.toList() }
        return Recorder().also { ErrorHandler().handleError(ApiException(response, status), it, null) }.notified
    }

    private fun text(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    @Test
    fun anInvalidTokenOrALockedAccountLogsOut() {
        assertEquals(listOf(text(R.string.ERROR_INVALID_TOKEN) to ErrorTransition.LOGOUT), handle(401))
        // 402 with no code is handled like 401: the invalid-token message and LOGOUT.
        assertEquals(listOf(text(R.string.ERROR_INVALID_TOKEN) to ErrorTransition.LOGOUT), handle(402))
        // For 403 the code decides the message: XX1000 gives the lock message and XX1001 the
        // deletion message, both with LOGOUT.
        assertEquals(listOf(text(R.string.ERROR_ACCOUNT_LOCK) to ErrorTransition.LOGOUT), handle(403, "XX1000"))
        assertEquals(listOf(text(R.string.ERROR_ACCOUNT_DELETE) to ErrorTransition.LOGOUT), handle(403, "XX1001"))
    }

    @Test
    fun aForbiddenCodeWithNoPatternIsAPlainMessage() {
        // single() also checks that exactly one notification was made.
        assertEquals(ErrorTransition.NONE, handle(403, "forbidden").single().second)
    }
}
