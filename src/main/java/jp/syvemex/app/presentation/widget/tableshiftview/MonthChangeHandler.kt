/*
 * Wraps a TableShiftView.OnPageChangeListener as the FirstDayCallback that
 * TableShiftView.setMonthChangeListener stores and getDataEvents calls with the first visible day.
 */
package jp.syvemex.app.presentation.widget.tableshiftview

import java.util.Calendar
import listener.FirstDayCallback

class MonthChangeHandler(onMonthChangeListener: OnPageChangeListener) : FirstDayCallback {
    override fun onFirstDay(firstDay: Calendar) {
        // Always fails.
        throw NullPointerException()
    }

    interface OnPageChangeListener
}
