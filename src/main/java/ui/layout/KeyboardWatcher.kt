package ui.layout

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * Watches the activity's window for the soft keyboard: while started, each layout pass that
 * changes the keyboard's height tells [listener] that height and the visible height of the window.
 */
class KeyboardWatcher(private val activity: Activity) {
    var listener: LayoutListener? = null

    private var lastKeyboardHeight = -1
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener { report() }

    private val contentView: View?
        get() = activity.window?.decorView?.findViewById(android.R.id.content)

    fun start() {
        contentView?.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
    }

    fun stop() {
        contentView?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
    }

    private fun report() {
        val view = contentView ?: return
        val frame = Rect()
        view.getWindowVisibleDisplayFrame(frame)
        val keyboardHeight = (view.rootView.height - frame.bottom).coerceAtLeast(0)
        if (keyboardHeight != lastKeyboardHeight) {
            lastKeyboardHeight = keyboardHeight
            listener?.onLayoutChanged(keyboardHeight, frame.height())
        }
    }
}
