/*
 * Shows or hides the soft keyboard through InputMethodManager, moving focus onto or off the
 * EditText.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.content.Context.INPUT_METHOD_SERVICE
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

object KeyboardUtils {
    fun hideKeyboard(context: Context, editText: EditText) {
        // キーボードを隠す
        with(context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager) {
            hideSoftInputFromWindow(editText.windowToken, 0)
        }
        // フォーカスをはずす
        editText.clearFocus()
    }

    fun hideKeyboard(activity: Activity) {
        val manager = activity.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // Takes the token from the focused view, or from a new View when nothing has focus.
        manager.hideSoftInputFromWindow(
                (activity.currentFocus ?: View(activity)).windowToken, 0
        )
    }

    fun showKeyboard(context: Context, editText: EditText) {
        val manager = context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // Requests focus first, since showSoftInput acts on the focused view; SHOW_IMPLICIT makes
        // this a request the system may decline.
        editText.requestFocus()
        manager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }
}
