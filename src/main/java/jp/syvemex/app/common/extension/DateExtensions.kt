/*
 * Small date helpers built on Calendar and the app's DateFormatter: a null-tolerant comparison,
 * plus formatting and parsing with fixed patterns and the Japanese locale.
 */
package jp.syvemex.app.common.extension

import app.util.DateFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Orders newest first with nulls last: an earlier date1 returns 1, a null date1 also returns 1,
 * and two nulls return 0.
 */
fun compareDates(date1: Date?, date2: Date?): Int {
    if (date1 == null && date2 == null) return 0
    if (date1 == null) return 1
    if (date2 == null) return -1
    return when {
        date1.before(date2) -> 1
        date1.after(date2) -> -1
        else -> 0
    }
}

fun Date.formatDate(dateFormat: String): String {
    return DateFormatter.getDateFormat(dateFormat, Locale.JAPAN).format(this)
}

fun now(): Date {
    return Calendar.getInstance().time
}

/** The day a "yyyy-MM-dd" string names (the calendar picker's highlighted days), at midnight. */
fun String.toCalendar(): Calendar = Calendar.getInstance().apply {
    time = DateFormatter.parseDate(this@toCalendar, "yyyy-MM-dd")
}
