/*
 * A ViewPager whose swiping can be switched off and whose touch handling survives an
 * IllegalArgumentException from the base class.
 */
package jp.syvemex.app.presentation.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class HackyProblematicViewPager : ViewPager {

    /**
     * When false, both overrides return false without calling the base class, so no swipe changes
     * the page and touches stay with child views.
     */
    var pagingEnable = true

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return when {
            pagingEnable -> {
                // An IllegalArgumentException from the base class is printed and reported as not
                // handled instead of crashing.
                try {
                    super.onInterceptTouchEvent(event)
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                    false
                }
            }
            else -> false
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return when {
            pagingEnable -> {
                try {
                    super.onTouchEvent(event)
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                    false
                }
            }
            else -> false
        }
    }
}
