/*
 * Notifies an optional listener of taps that land on no recognized content, and always hands the
 * event on to WebView.
 */
package jp.syvemex.app.presentation.widget.richtext

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView

class CustomWebView(context: Context, attrs: AttributeSet) : WebView(context, attrs) {

    var interactor: OnTapListener? = null

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {

            val result = hitTestResult
            // UNKNOWN_TYPE means the touch hit no link, image or other typed element.
            if (result.type == HitTestResult.UNKNOWN_TYPE) {
                interactor?.onTap()
            }
        }

        return super.onTouchEvent(event)
    }

    interface OnTapListener {
        fun onTap()
    }

}
