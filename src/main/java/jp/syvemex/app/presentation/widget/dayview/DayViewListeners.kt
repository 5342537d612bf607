/*
 * Holds three helpers that DayView hands its work to: a formatter for labels, a gesture listener
 * for scrolling, flinging and taps, and a scale listener that changes the column width on pinch.
 * They share state stored on the view. isZooming, set by the scale listener, stops onScroll and
 * onFling from moving anything. currentScrollDirection is chosen in onScroll and then used by
 * onFling. currentOrigin is moved by scrolling and read by the tap hit tests to find the tapped
 * row and hour.
 */
package jp.syvemex.app.presentation.widget.dayview

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.SoundEffectConstants
import androidx.core.view.ViewCompat
import app.calendar2.CalendarFormatter
import jp.syvemex.app.R
import app.util.DateFormatter
import util.DateUtils2
import java.util.Calendar
import java.util.Locale
import kotlin.math.abs

class DayViewFormatter(private val view: DayView) : CalendarFormatter {
    override fun getMonthName(month: Int): String {
        // Pads single digits with a zero: 9 gives "09:00", 14 gives "14:00".
        return if (month < 10) "0$month:00" else month.toString() + ":00"
    }

    override fun formatDate(date: Calendar): String {
        try {
            val pattern = view.context.getString(R.string.TIME_FORMAT_DAY)
            return DateFormatter.getDateFormat(pattern, Locale.JAPAN).format(date.time)!!
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }

    }
}

class DayViewGestureListener(private val view: DayView) : GestureDetector.SimpleOnGestureListener() {

    override fun onDown(e: MotionEvent): Boolean {
        view.onGestureStarted()
        return true
    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        if (view.isZooming) {
            return true
        }
        // Checks the direction stored from the previous fling, because currentFlingDirection is
        // only updated further down.
        if (view.currentFlingDirection == DayView.Direction.LEFT && !view.horizontalFlingEnabled
                || view.currentFlingDirection == DayView.Direction.RIGHT && !view.horizontalFlingEnabled
                || view.currentFlingDirection == DayView.Direction.VERTICAL && !view.verticalFlingEnabled) {
            return true
        }
        // Stops any running fling so the new one starts from the current origin.
        view.scroller?.forceFinished(true)
        view.currentFlingDirection = view.currentScrollDirection
        when (view.currentFlingDirection) {
            DayView.Direction.LEFT, DayView.Direction.RIGHT -> {
                // x is left unbounded while y is held between -(contentHeight + headerHeight -
                // height) and 0; e.g. content 2000, header 100 and height 800 give a minimum of
                // -1300.
                view.scroller?.fling(view.currentOrigin.x.toInt(), view.currentOrigin.y.toInt(),
                        (velocityX * view.xScrollingSpeed).toInt(), 0, Int.MIN_VALUE, Int.MAX_VALUE,
                        -(view.contentHeight + view.headerHeight - view.height).toInt(), 0)
                ViewCompat.postInvalidateOnAnimation(view)
            }
            DayView.Direction.VERTICAL -> {
                // Only the area below the header scrolls vertically
                if ((e1?.y ?: 0f) > view.headerHeight) {
                    view.scroller?.fling(view.currentOrigin.x.toInt(), view.currentOrigin.y.toInt(), 0, velocityY.toInt(),
                            Int.MIN_VALUE, Int.MAX_VALUE,
                            -(view.contentHeight + view.headerHeight - view.height).toInt(), 0)
                    ViewCompat.postInvalidateOnAnimation(view)
                }
            }
            else -> {
            }
        }
        return true
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        // Any scroll clears the slot selection, even while zooming.
        view.isSlotSelected = false
        if (view.isZooming) {
            return true
        }
        view.onScrollStateChangeListener?.invoke(false)
        when (view.currentScrollDirection) {
            DayView.Direction.NONE -> {
                // The axis is fixed by the first scroll step: distanceX 12 and distanceY 5 give
                // LEFT, while distanceX -3 and distanceY 8 give VERTICAL.
                view.currentScrollDirection = if (abs(distanceX) > abs(distanceY)) {
                    if (distanceX > 0) DayView.Direction.LEFT else DayView.Direction.RIGHT
                } else {
                    DayView.Direction.VERTICAL
                }
            }
            DayView.Direction.LEFT -> {
                // Reversing needs a mostly horizontal step larger than touchSlop in the opposite
                // sign; a VERTICAL direction is never switched here.
                if (abs(distanceX) > abs(distanceY) && distanceX < -view.touchSlop) {
                    view.currentScrollDirection = DayView.Direction.RIGHT
                }
            }
            DayView.Direction.RIGHT -> {
                if (abs(distanceX) > abs(distanceY) && distanceX > view.touchSlop) {
                    view.currentScrollDirection = DayView.Direction.LEFT
                }
            }
            else -> {
            }
        }
        when (view.currentScrollDirection) {
            DayView.Direction.LEFT, DayView.Direction.RIGHT -> {
                // Horizontal moves are scaled by xScrollingSpeed; vertical moves are applied 1:1
                // and are not clamped here.
                view.currentOrigin.x -= distanceX * view.xScrollingSpeed
                ViewCompat.postInvalidateOnAnimation(view)
            }
            DayView.Direction.VERTICAL -> {
                if ((e1?.y ?: 0f) > view.headerHeight) {
                    view.currentOrigin.y -= distanceY
                    ViewCompat.postInvalidateOnAnimation(view)
                }
            }
            else -> {
            }
        }
        return true
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        // Delete buttons are tested first, so a tap on one never selects the event or slot under
        // it; the bounds are strict, so a tap exactly on an edge misses.
        for ((key, rect) in view.deleteButtonRects) {
            if (e.x > rect.left && e.x < rect.right && e.y > rect.top && e.y < rect.bottom) {
                view.clickButtonDeleteListener?.invoke(key, view.currentDay)
                return super.onSingleTapConfirmed(e)
            }
        }
        if (e.x < view.headerColumnWidth) {
            return false
        }
        for (eventRects in view.eventRectMap.values) {
            for (eventRect in eventRects) {
                // The first column holds only all-day events
                if (view.hasAllDayColumn && e.x <= view.headerColumnWidth + view.columnWidth && !eventRect.event.allDay) {
                    continue
                }
                val rect = eventRect.rectF
                if (rect != null && e.x > rect.left && e.x < rect.right && e.y > rect.top && e.y < rect.bottom) {
                    view.playSoundEffect(SoundEffectConstants.CLICK)
                    if (eventRect.event.allDay) {
                        // An all-day event counts only when it starts on the first visible day;
                        // otherwise the search goes on. The !! throws if mFirstVisibleDay is null.
                        if (DateUtils2.isSameDay(eventRect.event.startCalendar, view.mFirstVisibleDay!!)) {
                            view.clickEventListener?.invoke(eventRect.event)
                            return super.onSingleTapConfirmed(e)
                        }
                    }
                    if (!eventRect.event.allDay) {
                        view.clickEventListener?.invoke(eventRect.event)
                        return super.onSingleTapConfirmed(e)
                    }
                }
            }
        }
        // A tap in the all-day column that hit no event selects no slot.
        if (view.hasAllDayColumn && e.x < view.headerColumnWidth + view.columnWidth) {
            return super.onSingleTapConfirmed(e)
        }
        // Finds the first column whose right edge lies past the tap; the index skips the header
        // and the all-day column. Example: header 50, width 100, no all-day column, x 180 gives
        // 150 for 0 and then 250 for 1, so column 1.
        val column = (0 until view.columnCount).firstOrNull {
            val index = if (view.hasAllDayColumn) it + 2 else it + 1
            e.x < view.headerColumnWidth + view.columnWidth * index
        }
        val row = (0 until view.rowCount).firstOrNull {
            e.y < view.headerHeight + view.currentOrigin.y + view.rowHeight * (it + 1)
        }
        if (column != null && row != null) {
            // Number of columns scrolled past the left edge
            val hourOffset = (-Math.ceil(((if (view.currentOrigin.x == 0f) view.currentOrigin.x else view.currentOrigin.x - 5)
                    / view.columnWidth).toDouble())).toInt()
            view.selectedTime = DateFormatter.getCalendar().clone() as Calendar
            // The slot time is the clock of DateFormatter.getCalendar() moved forward by the
            // scrolled columns plus the tapped column, e.g. 2 + 1 = 3 hours.
            view.selectedTime.add(Calendar.HOUR_OF_DAY, hourOffset + column)
            var changed = false
            // Tapping the already selected cell leaves changed false, so a second tap on it clears
            // the selection.
            if (view.selectedCell.x != column || view.selectedCell.y != row) {
                view.selectedCell.set(column, row)
                changed = true
            }
            view.isSlotSelected = changed
            return super.onSingleTapConfirmed(e)
        }
        return super.onSingleTapConfirmed(e)
    }
}

class DayViewScaleListener(private val view: DayView) : ScaleGestureDetector.OnScaleGestureListener {

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        // Rounding happens on every scale step, so width drifts slightly over a long pinch. It has
        // no maximum and never drops below one pixel.
        view.columnWidth = maxOf(1, Math.round(view.columnWidth * detector.scaleFactor))
        view.invalidate()
        return true
    }

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        // While isZooming is true, onScroll and onFling return at once, so a pinch cannot also pan
        // the view.
        view.isZooming = true
        view.onGestureStarted()
        return true
    }

    override fun onScaleEnd(detector: ScaleGestureDetector) {
        view.isZooming = false
    }
}
