/*
 * A ViewPager that limits swiping to the RangeSide given through setAllowedSwipeDirection. Both
 * onInterceptTouchEvent and onTouchEvent ask shouldInterceptTouch first; when it says no, they
 * return false without calling ViewPager. ALL lets everything through and NONE blocks everything.
 * LEFT and RIGHT compare each move's x with the x recorded at ACTION_DOWN, and while the direction
 * is still null every check passes.
 */
package jp.syvemex.app.presentation.widget.datepicker

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager
import app.datepicker.RangeSide

class PickerViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    private var allowedDirection: RangeSide? = null
    private var touchStartX: Float = 0f

    private fun shouldInterceptTouch(event: MotionEvent): Boolean {
        if (allowedDirection == RangeSide.ALL) {
            return true
        }
        if (allowedDirection == RangeSide.NONE) {
            return false
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // The down position is recorded so later ACTION_MOVE events can compute their
                // horizontal distance from it.
                touchStartX = event.x
                return true
            }
            MotionEvent.ACTION_MOVE -> try {
                val deltaX = event.x - touchStartX
                // Example: with RIGHT set, a drag from x 100 to 130 gives deltaX 30 and is
                // refused; with LEFT set, the same drag passes.
                if (deltaX > 0 && allowedDirection == RangeSide.RIGHT) {
                    return false
                }
                if (deltaX < 0 && allowedDirection == RangeSide.LEFT) {
                    return false
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        return true
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        if (shouldInterceptTouch(event)) {
            return super.onInterceptTouchEvent(event)
        }
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (shouldInterceptTouch(event)) {
            return super.onTouchEvent(event)
        }
        return false
    }

    fun setAllowedSwipeDirection(direction: RangeSide) {
        allowedDirection = direction
    }
}
