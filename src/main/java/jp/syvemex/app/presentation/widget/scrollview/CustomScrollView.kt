/*
 * Scroll view whose touch handling can be switched off through enableScrolling.
 */
package jp.syvemex.app.presentation.widget.scrollview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

class CustomScrollView : ScrollView {

    /**
     * When false, the view neither takes touches from its children nor consumes its own, so events
     * pass on; true restores normal ScrollView behaviour.
     */
    var enableScrolling = true

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context) : super(context)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (enableScrolling) {
            return super.onInterceptTouchEvent(ev)
        } else {
            // Not intercepting lets child views keep the gesture.
            return false
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (enableScrolling) {
            return super.onTouchEvent(ev)
        } else {
            return false
        }
    }

}
