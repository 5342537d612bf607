/*
 * Turns touch gestures on a WeekView into scrolling, flinging and slot selection, keeping all
 * state on the view. onScroll locks a direction in pendingScroll and moves scrollOffset along it.
 * onFling starts view.scroller from scrollOffset along the current direction. onSingleTapConfirmed
 * checks all-day rects, then event rects, then maps the tap to a day and hour in selectedDate and
 * selectedPoint.
 */
package jp.syvemex.app.presentation.widget.weekview

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.SoundEffectConstants
import androidx.core.view.ViewCompat
import jp.syvemex.app.presentation.widget.weekview.WeekView.ScrollDirection
import app.util.DateFormatter
import java.util.Calendar
import kotlin.math.abs
import kotlin.math.ceil

class GestureListener(private val view: WeekView) : GestureDetector.SimpleOnGestureListener() {
    override fun onDown(e: MotionEvent): Boolean {
        if (view.mEventTouchListener != null) {

        }
        // settleScrollOf runs on every touch-down. Returning true makes GestureDetector report the
        // down event as handled.
        view.settleScrollOf()
        return true
    }

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        // There is no fling during a scale, nor along an axis whose fling is off, but true is
        // still returned.
        if (view.isScaling()) {
            return true
        }
        if (view.scrollState === ScrollDirection.LEFT && !view.mHorizontalFlingEnabled) {
            return true
        }
        if (view.scrollState === ScrollDirection.RIGHT && !view.mHorizontalFlingEnabled) {
            return true
        }
        if (view.scrollState === ScrollDirection.VERTICAL && !view.mVerticalFlingEnabled) {
            return true
        }
        // Stops any running fling so the new one starts from the current scrollOffset.
        view.scroller?.forceFinished(true)
        view.applyPendingScroll(view.pendingScroll)
        when (view.scrollState) {
            ScrollDirection.LEFT, ScrollDirection.RIGHT -> {
                // x is unbounded and y stays between 0 and minus the grid's overflow. For example,
                // hour height 100, header 150, text offset 10, text height 20 and view height 1000
                // give a minimum y of -(2400+150+10+10-1000) = -1570.
                view.scroller?.fling(
                    view.scrollOffset.x.toInt(),
                    view.scrollOffset.y.toInt(),
                    (velocityX * view.mXScrollingSpeed).toInt(),
                    0,
                    Int.MIN_VALUE,
                    Int.MAX_VALUE,
                    -(view.mHourHeight * 24 + view.headerHeight + view.textOffset + view.textHeight / 2 - view.height.toFloat()).toInt(),
                    0
                )
                ViewCompat.postInvalidateOnAnimation(view)
            }

            ScrollDirection.VERTICAL -> {
                // The gesture must start below the header unless the all-day area overflows, and a
                // null start counts as y 0. When it overflows, the lower bound is
                // pendingHourHeight.
                if (((e1?.y ?: 0f) > view.headerHeight) || view.isAllDayOverflow) {
                    view.scroller?.fling(
                        view.scrollOffset.x.toInt(),
                        view.scrollOffset.y.toInt(),
                        0,
                        velocityY.toInt(),
                        Int.MIN_VALUE,
                        Int.MAX_VALUE,
                        if (view.isAllDayOverflow) view.pendingHourHeight
                        else -(view.mHourHeight * 24 + view.headerHeight + view.textOffset + view.textHeight / 2 - view.height.toFloat()).toInt(),
                        0
                    )
                    ViewCompat.postInvalidateOnAnimation(view)
                }
            }

            ScrollDirection.NONE -> {
            }
        }
        return true
    }

    override fun onLongPress(e: MotionEvent) {
        super.onLongPress(e)
        if (view.mEventLongPressListener != null) {
        }
    }

    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        // This runs before the scaling check, so every scroll passes false to applySelected.
        view.applySelected(false)

        if (view.isScaling()) {
            return true
        }
        view.mScrollStateChangeListener?.onScrollStateChanged(false)
        // The first event locks the larger axis: distanceX 12 with distanceY 3 locks LEFT, since
        // the distance is previous minus current. A horizontal lock flips only on a horizontal
        // move past touchSlop the other way, and VERTICAL stays.
        when (view.pendingScroll) {
            ScrollDirection.NONE -> {
                if (abs(distanceX) > abs(distanceY)) {
                    view.pendingScroll =
                        if (distanceX > 0) ScrollDirection.LEFT else ScrollDirection.RIGHT
                } else {
                    view.pendingScroll = ScrollDirection.VERTICAL
                }
            }

            ScrollDirection.LEFT -> {
                if (abs(distanceX) > abs(distanceY)) {
                    if (distanceX < -view.touchSlop) {
                        view.pendingScroll = ScrollDirection.RIGHT
                    }
                }
            }

            ScrollDirection.RIGHT -> {
                if (abs(distanceX) > abs(distanceY)) {
                    if (distanceX > view.touchSlop) {
                        view.pendingScroll = ScrollDirection.LEFT
                    }
                }
            }

            else -> {}
        }
        when (view.pendingScroll) {
            ScrollDirection.LEFT, ScrollDirection.RIGHT -> {
                // Horizontal drag is not clamped here: distanceX 12 at speed 1 lowers
                // scrollOffset.x by 12.
                view.scrollOffset.x -= distanceX * view.mXScrollingSpeed
                ViewCompat.postInvalidateOnAnimation(view)
            }

            ScrollDirection.VERTICAL -> {
                if (((e1?.y ?: 0f) > view.headerHeight) || view.isAllDayOverflow) {
                    view.scrollOffset.y -= distanceY
                    ViewCompat.postInvalidateOnAnimation(view)
                }
            }

            else -> {}
        }
        return true
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        var dayIndex: Int? = null
        var hourIndex: Int? = null
        // Hits use strict comparisons, so edges miss. An eventRects hit wins over events and
        // selection.
        for (rect in view.eventRects) {
            if (e.x > rect.left && e.x < rect.right && e.y > rect.top && e.y < rect.bottom) {
                view.notifyAllDayEventTapped()
                view.playSoundEffect(SoundEffectConstants.CLICK)
                return super.onSingleTapConfirmed(e)
            }
        }

        if (view.mEventClickListener != null) {
            for (event in view.events) {
                // Taps in the header rows reach only all-day events.
                if ((e.y <= view.headerHeight) && !event.originalEvent.allDay) continue
                if (event.rect != null) {
                    if (e.x > event.rect!!.left && e.x < event.rect!!.right && e.y > event.rect!!.top && e.y < event.rect!!.bottom) {
                        view.mEventClickListener?.onEventClick(
                            event.originalEvent,
                            event.rect!!
                        )
                        view.playSoundEffect(SoundEffectConstants.CLICK)
                        return super.onSingleTapConfirmed(e)
                    }
                }
            }
        }


        // Takes the first day whose right edge lies past the tap: headerColumnWidth 100,
        // mWidthPerDay 200 and x 350 give day 1. A tap past every day leaves dayIndex null.
        for (d in 0 until view.getNumberOfVisibleDays()) {
            val currentX = view.headerColumnWidth + view.mWidthPerDay * (d + 1)

            if (e.x < currentX) {
                dayIndex = d
                break
            }


        }

        // Takes the first of 25 hour lines below the tap, each lowered by textOffset plus 45.
        // hourIndex 0 selects nothing, and the hour set is hourIndex - 1.
        for (h in 0..24) {
            val y =
                view.headerHeight + view.scrollOffset.y + view.mHourHeight * h + view.textOffset + 45
            if (e.y < y) {
                hourIndex = h
                break
            }
        }

        if (dayIndex != null && hourIndex != null) {
            if (hourIndex > 0) {
                val x = if (view.scrollOffset.x == 0f) {
                    view.scrollOffset.x
                } else {
                    view.scrollOffset.x - 5
                }
                // The 5 shifts the day boundary: scrollOffset.x -398 with mWidthPerDay 200 gives
                // -ceil(-2.015) = 2 days, where -398 alone gives 1.
                val pastDays = -ceil((x / view.mWidthPerDay)).toInt()
                // The clone lets add and set leave DateFormatter's calendar unchanged. Fields
                // other than the day and hour keep its values.
                view.selectedDate = DateFormatter.getCalendar().clone() as Calendar
                val selectedDate = view.selectedDate
                selectedDate.add(Calendar.DAY_OF_MONTH, pastDays + dayIndex)
                selectedDate.set(Calendar.HOUR_OF_DAY, hourIndex - 1)
                var shouldRedrawSelectedRect = false
                // selectedDate changes on every such tap, but a redraw is requested only when the
                // day or hour differs from selectedPoint.
                if (!(view.selectedPoint.x == dayIndex && view.selectedPoint.y == hourIndex)) {
                    view.selectedPoint.set(dayIndex, hourIndex)
                    shouldRedrawSelectedRect = true
                }
                view.applySelected(shouldRedrawSelectedRect)
            }
        }
        return super.onSingleTapConfirmed(e)
    }
}
