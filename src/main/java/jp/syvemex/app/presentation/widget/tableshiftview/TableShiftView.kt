package jp.syvemex.app.presentation.widget.tableshiftview

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.core.view.ViewCompat
import util.DateUtils2
import jp.syvemex.app.domain.model.shift.Shift
import jp.syvemex.app.domain.model.shift.StaffShift
import kotlin.math.abs

/**
 * Touch handling is done by the inner GestureListener, which reads and writes this view's scroll
 * state.
 */
open class TableShiftView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    interface ViewClickListener {
        fun onDepartmentClicked()
        fun onStaffClicked(staffIndex: Int)
        fun onHeaderClicked(dayColumn: DayColumn, hasCurrentUserShift: Boolean,
                            currentUserShift: Shift?, firstShift: StaffShift?)

        fun onEventClicked(dayColumn: DayColumn, staffIndex: Int, clickShift: Shift,
                           currentUserShift: Shift?, hasCurrentUserShift: Boolean,
                           firstShift: StaffShift)
    }

    private enum class TouchTarget {
        DEPARTMENT,
        STAFF,
        HEADER_EVENT,
        STAFF_EVENT
    }

    private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
        private fun hasCurrentUserShift(dayColumn: DayColumn): Boolean {
            return dayColumn.cells.any { it.shift.officeUserId == currentOfficeUserId }
        }

        private fun findCurrentUserShift(dayColumn: DayColumn): Shift? {
            return dayColumn.cells.find { it.shift.officeUserId == currentOfficeUserId }?.shift
        }

        /**
         * The order of checks decides overlaps: the first rectangle that contains the point wins.
         * A point outside all three counts as a tap on the staff/day grid.
         */
        private fun hitTest(event: MotionEvent): TouchTarget {
            return when {
                departmentRect?.contains(event.x, event.y)!! -> TouchTarget.DEPARTMENT
                staffAreaRect?.contains(event.x, event.y)!! -> TouchTarget.STAFF
                headerRect?.contains(event.x, event.y)!! -> TouchTarget.HEADER_EVENT
                else -> TouchTarget.STAFF_EVENT
            }
        }
        /**
         * Returning true is required: if onDown is not consumed, GestureDetector never delivers
         * the scroll, fling or tap events that follow.
         */
        override fun onDown(e: MotionEvent): Boolean {
            snapToNearestOrigin()
            return true
        }

        /**
         * When fling is turned off for the locked direction, the event is still consumed but
         * nothing moves.
         */
        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            when (pendingScrollDirection) {
                ScrollDirection.LEFT, ScrollDirection.RIGHT -> {
                    if (!mHorizontalFlingEnabled) {
                        return true
                    }
                }
                ScrollDirection.VERTICAL -> if (!mVerticalFlingEnabled) {
                    return true
                }
                else -> { }
            }

            // Stopping any running animation first makes the new fling start from the current
            // offset instead of blending with the old one.
            scroller?.forceFinished(true)
            pendingScrollDirection = scrollDirection

            when (pendingScrollDirection) {
                ScrollDirection.RIGHT, ScrollDirection.LEFT -> {
                    // X is unbounded, and Y is kept between a negative minimum and 0. For example,
                    // maxScrollVerticalStaff 2000, headerHeight 100, verticalOffset 20,
                    // nameTextHeight 40 and height 1000 give a minimum of -2000+100+20+20-1000 =
                    // -2860.
                    scroller?.fling(
                        scrollOffset.x.toInt(),
                        scrollOffset.y.toInt(),
                        (velocityX * mXScrollingSpeed).toInt(),
                        0,
                        Integer.MIN_VALUE,
                        Integer.MAX_VALUE,
                        (-maxScrollVerticalStaff.toFloat() +
                                headerHeight +
                                verticalOffset +
                                nameTextHeight/2 -
                                height).toInt(),
                        0
                    )
                    ViewCompat.postInvalidateOnAnimation(this@TableShiftView)
                }
                ScrollDirection.VERTICAL -> {
                    // A vertical fling only runs when the gesture began below the header. A null
                    // start event counts as y = 0, so it never flings.
                    if ((e1?.y ?: 0f) > headerHeight) {
                        scroller?.fling(
                            scrollOffset.x.toInt(),
                            scrollOffset.y.toInt(),
                            0,
                            velocityY.toInt(),
                            Integer.MIN_VALUE,
                            Integer.MAX_VALUE,
                            (-maxScrollVerticalStaff.toFloat() +
                                    headerHeight +
                                    verticalOffset +
                                    nameTextHeight/2 -
                                    height).toInt(),
                            0
                        )
                        ViewCompat.postInvalidateOnAnimation(this@TableShiftView)
                    }
                }
                else -> {
                }
            }


            return true
        }

        override fun onLongPress(e: MotionEvent) {
            System.out.println("onLongPress")
        }

        /**
         * The first scroll locks the direction. After that, horizontal can only flip between LEFT
         * and RIGHT, and only when the reverse movement is larger than touchSlop. VERTICAL never
         * switches to horizontal. A positive distanceX means the finger moved left.
         */
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            when (scrollDirection) {
                ScrollDirection.NONE -> {
                    scrollDirection = if (abs(distanceX) > abs(distanceY)) {
                        if (distanceX > 0) ScrollDirection.LEFT else ScrollDirection.RIGHT
                    } else {
                        ScrollDirection.VERTICAL
                    }
                }
                ScrollDirection.LEFT -> {
                    if (abs(distanceX) > abs(distanceY)) {
                        if (distanceX < -touchSlop) {
                            scrollDirection = ScrollDirection.RIGHT
                        }
                    }
                }
                ScrollDirection.RIGHT -> {
                    if (abs(distanceX) > abs(distanceY)) {
                        if (distanceX > touchSlop) {
                            scrollDirection = ScrollDirection.LEFT
                        }
                    }
                }
                else -> { }
            }
            when (scrollDirection) {
                ScrollDirection.LEFT, ScrollDirection.RIGHT -> {
                        scrollOffset.x -= distanceX * mXScrollingSpeed
                        postInvalidateOnAnimation()
                }
                ScrollDirection.VERTICAL -> {
                    if ((e1?.y ?: 0f) > headerHeight) {
                        // The vertical offset must stay below 0. A step that would reach 0 or more
                        // is dropped whole rather than clamped, so the content stops slightly
                        // short of the top.
                        if ((scrollOffset.y - distanceY) < 0) {
                            scrollOffset.y = scrollOffset.y - distanceY
                            postInvalidateOnAnimation()
                        }
                    }
                }
                else -> {
                }
            }

            return true
        }

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            Log.e("onSingleTapConfirmed", "(" + e.x + "," + e.y + ")")
            val target = hitTest(e)
            Log.e("onSingleTapConfirmed", target.toString())

            val clickStaffShift = staffShifts.find { it.officeUserId == currentOfficeUserId }

            when (target) {
                TouchTarget.STAFF_EVENT -> {
                    // The staff index is worked out for every column, but the listener only fires
                    // for the column whose date matches the first visible day.
                    dayColumns.forEach { dc ->
                        clickedStaffIndex = getStaffIndexAt(e.y)

                        postInvalidateOnAnimation()

                        clickedStaffIndex?.let {
                            // The bounds check protects both dc.cells[it] and staffShifts[it]. A
                            // tap below the last row yields an index out of range and is ignored.
                            if ((it in 0..(getStaffCount()-1)) &&
                                    DateUtils2.isSameDay(dc.date, mFirstVisibleDay?.time)) {

                                val currentUserShift = dc.cells[it].shift
                                val clickAssign = staffShifts[it]
                                mViewClickListener?.onEventClicked(
                                    dc,
                                    it,
                                    currentUserShift,
                                    findCurrentUserShift(dc),
                                    hasCurrentUserShift(dc),
                                    clickAssign
                                )
                            }
                        }
                    }
                }

                TouchTarget.HEADER_EVENT -> {
                    dayColumns.forEach { dc ->

                        if (headerRect?.contains(e.x, e.y)!! &&
                            DateUtils2.isSameDay(dc.date, mFirstVisibleDay?.time)) {
                            val hasShift = hasCurrentUserShift(dc)
                            val currentUserShift = findCurrentUserShift(dc)
                            // With no shift for the current user, the listener gets a fresh empty
                            // StaffShift. Otherwise it gets the first entry of staffShifts.
                            var firstShift = StaffShift()
                            if (hasShift) {
                                firstShift = staffShifts[0]
                            }
                            mViewClickListener?.onHeaderClicked(
                                dc,
                                hasShift,
                                currentUserShift,
                                firstShift
                            )
                        }
                    }
                }

                TouchTarget.STAFF -> {
                    clickedStaffIndex = getStaffIndexAt(e.y)

                    postInvalidateOnAnimation()
                    clickedStaffIndex?.let {
                        // The index can fall outside the staff list when the tap lands past the
                        // last row, so it is checked before the listener is called.
                        if (it in 0..(getStaffCount()-1)) {
                            mViewClickListener?.onStaffClicked(it)
                        }
                    }

                }

                TouchTarget.DEPARTMENT -> {
                    mViewClickListener?.onDepartmentClicked()
                }
            }
            return true
        }

    }
}
