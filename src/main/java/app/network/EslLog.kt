/*
 * Holds a process-wide switch for debug logging and writes errors to Logcat under the ESLLibrary
 * tag.
 */
package app.network

import android.util.Log

object EslLog {
    private var enabled: Boolean = false

    val isEnabled: Boolean
        get() = enabled

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun debug(value: Any?) {
        if (enabled) {
            value.toString()
        }
    }

    /**
     * Errors are logged whatever the enabled flag says, and a null value is logged as the text
     * null.
     */
    fun error(value: Any?) {
        Log.e(TAG, value.toString())
    }

    private const val TAG = "ESLLibrary"
}
