/*
 * Reports the soft keyboard's height to a listener by watching the activity's content view.
 * observeKeyboardHeight adds a global layout listener, and on every layout pass the companion
 * helper measures the height and passes it on. The listener therefore runs each time layout
 * happens, even if the height has not changed, and it is never removed.
 */
package ui.layout

import android.app.Activity
import android.graphics.Point
import android.graphics.Rect
import android.view.View

class KeyboardHeightMonitor(private val activity: Activity) {

    /**
     * Observe view height changes.
     *
     * @param listener
     * a callback for the vertical size (the height) of keyboard.
     */
    fun observeKeyboardHeight(listener: (Int) -> Unit) {

        // If the content view is missing, the method returns without registering anything, so the
        // listener is never called.
        val contentView: View = activity.window.decorView.findViewById(android.R.id.content) ?: return
        contentView.viewTreeObserver.addOnGlobalLayoutListener {
            computeKeyboardHeight(contentView, this, listener)
        }
    }

    private companion object {
        /**
         * This lives in a private companion, so it takes the monitor as a parameter to reach its
         * private activity.
         */
        private fun computeKeyboardHeight(
            contentView: View,
            me: KeyboardHeightMonitor,
            listener: (Int) -> Unit
        ) {
            val r = Rect()
            // After this call, r holds the part of the window that is still visible. When the
            // keyboard is open, its bottom edge moves up.
            contentView.getWindowVisibleDisplayFrame(r)

            val size = Point()
            me.activity.windowManager.defaultDisplay.getSize(size)
            // For example, a display height of 2000 with a visible bottom at 1200 gives 800. The
            // result can be non-zero with the keyboard hidden if other elements shrink the visible
            // frame.
            val keyboardHeight = size.y - r.bottom

            listener(keyboardHeight)
        }
    }
}
