/*
 * Formats WeekView labels: an integer becomes an hour label, and a Calendar is formatted by the
 * TIME_FORMAT_WEEK string resource.
 */
package jp.syvemex.app.presentation.widget.weekview

import app.calendar2.CalendarFormatter
import jp.syvemex.app.R
import app.util.DateFormatter
import java.util.Calendar

class DateTimeInterpreterImpl(private val view: WeekView) : CalendarFormatter {
    /**
     * For example, 7 gives "07:00" and 14 gives "14:00".
     */
    override fun getMonthName(month: Int): String {
        return if (month < 10) "0$month:00" else "$month:00"
    }

    override fun formatDate(date: Calendar): String {
        var dateTime = ""
        // Any failure is printed and leaves an empty label.
        try {
            val fm = DateFormatter.getFormat(view.context.getString(R.string.TIME_FORMAT_WEEK))
            fm.applyPattern(view.context.getString(R.string.TIME_FORMAT_WEEK))
            dateTime = fm.format(date.time)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return dateTime
    }
}
