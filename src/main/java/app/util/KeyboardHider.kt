/*
 * Installs one shared touch handler on the content root, on scroll and list containers found in
 * its tree, and on non-clickable TextViews that are not EditTexts. Each handler returns false, so
 * touches still reach the views' normal handling. On ACTION_DOWN the handler takes the activity's
 * focused view; if the touch falls outside it, the handler hides the keyboard through
 * InputMethodManager and then notifies the optional HideListener. Instances are built only through
 * Attacher.attach.
 */
package app.util

import android.app.Activity
import android.graphics.Rect
import android.os.IBinder
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AbsListView
import android.widget.EditText
import android.widget.ScrollView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * Hides the soft keyboard when the user touches the screen outside the focused EditText.
 */
class KeyboardHider private constructor(
    activity: Activity?,
    content: ViewGroup?,
    private val listener: HideListener?
) {

    init {
        // Falls back to the activity's android.R.id.content view when no container is passed; if
        // both are null, nothing is attached.
        val contentView = content ?: activity?.findViewById(android.R.id.content)
        attachTouchListeners(contentView, activity)
        contentView?.setOnTouchListener { _, ev ->
            handleTouch(activity, ev)
            false
        }
    }

    private fun handleTouch(activity: Activity?, ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val view = activity?.currentFocus
            // A focused view that is not an EditText always counts as outside, so any ACTION_DOWN
            // then hides the keyboard.
            if (view != null && isTouchOutsideEditText(view, ev)) {
                hideKeyboard(activity, view.windowToken)
            }
        }
        return false
    }

    private fun attachTouchListeners(content: ViewGroup?, activity: Activity?) {
        if (content == null) {
            return
        }

        // Scroll, list and RecyclerView containers get the handler but are not descended into;
        // other ViewGroups recurse instead.
        for (i in 0 until content.childCount) {
            var child = content.getChildAt(i)
            if (child is ScrollView) {
                child.setOnTouchListener { _, ev ->
                    handleTouch(activity, ev)
                    false
                }
            } else if (child is AbsListView) {
                child.setOnTouchListener{ _, ev ->
                    handleTouch(activity, ev)
                    false
                }
            } else if (child is RecyclerView) {
                child.setOnTouchListener { _, ev ->
                    handleTouch(activity, ev)
                    false
                }
            } else if (child is ViewGroup) {
                attachTouchListeners(child, activity)
            }

            // Checked for every child after the branch above; clickable TextViews and EditTexts
            // are left without the handler.
            if (!child.isClickable && child is TextView && child !is EditText) {
                child.setOnTouchListener { _, ev ->
                    handleTouch(activity, ev)
                    false
                }
            }
        }
    }

    private fun hideKeyboard(activity: Activity?, windowToken: IBinder?) {
        if (windowToken != null) {
            val inputManager = activity!!.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            // Fires only when a window token exists, after the hide request is sent; the result of
            // that request is not checked.
            listener?.onHidden()
        }
    }

    private fun isTouchOutsideEditText(view: View, ev: MotionEvent): Boolean {
        if (view is EditText) {
            val rect = Rect()
            view.getHitRect(rect)
            return !rect.contains(ev.x.toInt(), ev.y.toInt())
        }
        return true
    }


    interface HideListener {
        fun onHidden()
    }

    companion object Attacher {
        fun attach(
            activity: Activity?,
            content: ViewGroup,
            listener: HideListener
        ) {
            // The instance is not stored; it stays reachable only through the touch listeners it
            // installed.
            KeyboardHider(activity, content, listener)
        }

    }
}
