package util

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Day, week and month comparisons and the small date formats that the screens use. The same
 * helper is read under the names app.util.DateUtils2 and
 * jp.syvemex.app.common.extension.DateUtils2 (typealiases of this one); utils.DateUtils2 holds the day helpers of the week view and the event cache.
 * A null date is never on the same day as anything.
 */
object DateUtils2 {

    private const val DATE_FORMAT = "yyyy/MM/dd"
    private const val DATE_TIME_FORMAT = "yyyy/MM/dd HH:mm"
    private const val TIMESTAMP_FORMAT = "yyyy-MM-dd HH:mm:ss"
    private const val FILE_DATE_FORMAT = "yyyyMMddHHmmss"

    private fun cal(date: Date): Calendar = Calendar.getInstance().apply { time = date }

    private fun sameField(a: Calendar, b: Calendar, vararg fields: Int) = fields.all { a[it] == b[it] }

    private fun sameDay(a: Calendar?, b: Calendar?): Boolean =
        a != null && b != null && sameField(a, b, Calendar.YEAR, Calendar.DAY_OF_YEAR)

    fun isSameDay(date1: Date?, date2: Date?): Boolean = sameDay(date1?.let(::cal), date2?.let(::cal))
    fun isSameDay(cal1: Calendar?, cal2: Calendar?): Boolean = sameDay(cal1, cal2)
    fun isSameDay(date: Date?, calendar: Calendar?): Boolean = sameDay(date?.let(::cal), calendar)
    fun isSameDay(calendar: Calendar?, date: Date?): Boolean = sameDay(calendar, date?.let(::cal))

    fun isSameDate(date1: Date?, date2: Date?) = isSameDay(date1, date2)
    fun isSameDayOf(date1: Date?, date2: Date?) = isSameDay(date1, date2)
    fun isSameDayAsCalendar(cal1: Calendar?, cal2: Calendar?) = sameDay(cal1, cal2)
    fun isSameCalendarDay(cal1: Calendar?, cal2: Calendar?) = sameDay(cal1, cal2)
    fun isOnDate(calendar: Calendar?, date: Date?) = isSameDay(calendar, date)
    fun isDateInDay(date: Date?, day: Calendar?) = isSameDay(date, day)

    /** [value] is a date text of the form "yyyy/MM/dd..." or "yyyy-MM-dd..."; its day is compared. */
    fun isSameDayAsString(calendar: Calendar?, value: String?): Boolean {
        if (calendar == null || value.isNullOrEmpty()) return false
        val day = SimpleDateFormat(DATE_FORMAT, Locale.US).format(calendar.time)
        return value.replace('-', '/').startsWith(day)
    }

    fun isSameMonth(date1: Date?, date2: Date?): Boolean {
        if (date1 == null || date2 == null) return false
        return sameField(cal(date1), cal(date2), Calendar.YEAR, Calendar.MONTH)
    }

    fun isSameYear(date1: Date?, date2: Date?): Boolean {
        if (date1 == null || date2 == null) return false
        return sameField(cal(date1), cal(date2), Calendar.YEAR)
    }

    fun isSameWeek(cal1: Calendar?, cal2: Calendar?): Boolean {
        if (cal1 == null || cal2 == null) return false
        val a = cal1.clone() as Calendar
        val b = (cal2.clone() as Calendar).apply { firstDayOfWeek = a.firstDayOfWeek }
        listOf(a, b).forEach { it.add(Calendar.DAY_OF_MONTH, -((it[Calendar.DAY_OF_WEEK] - a.firstDayOfWeek + 7) % 7)) }
        return sameField(a, b, Calendar.YEAR, Calendar.DAY_OF_YEAR)
    }

    /** True when [date] falls in a month from [start]'s to [end]'s, both included: a shift request period's bounds are months. */
    fun isBetween(date: Date, start: Date, end: Date): Boolean = month(date) in month(start)..month(end)

    private fun month(date: Date) = cal(date).let { it[Calendar.YEAR] * 12 + it[Calendar.MONTH] }

    fun isAfter(date: Date, other: Date): Boolean = date.after(other)

    /** Newest first, nulls last (as jp.syvemex.app.common.extension.compareDates). */
    fun compareDates(date1: Date?, date2: Date?): Int = when {
        date1 == null && date2 == null -> 0
        date1 == null -> 1
        date2 == null -> -1
        else -> date2.compareTo(date1)
    }

    fun now(): Date = Calendar.getInstance().time

    fun nowString(): String = SimpleDateFormat(TIMESTAMP_FORMAT, Locale.US).format(Date())

    fun currentTimestamp(): String = nowString()

    fun addDays(date: Date, days: Int): Date = cal(date).apply { add(Calendar.DAY_OF_MONTH, days) }.time

    fun dayOfMonth(date: Date): Int = cal(date)[Calendar.DAY_OF_MONTH]

    /** The week of the month in which the weekday of [date] falls (1 for the first such weekday). */
    fun weekOfMonth(date: Date): Int = cal(date)[Calendar.DAY_OF_WEEK_IN_MONTH]

    /** The short Japanese weekday name, e.g. "月". */
    fun getDayOfWeek(date: Date): String = getDayOfWeek(cal(date))
    fun getDayOfWeek(calendar: Calendar): String = SimpleDateFormat("E", Locale.JAPAN).format(calendar.time)

    fun dayOfWeekName(calendar: Calendar): String = getDayOfWeek(calendar)

    fun formatDate(date: Date): String = SimpleDateFormat(DATE_TIME_FORMAT, Locale.JAPAN).format(date)

    fun formatDate(date: Date?, format: String?): String? {
        if (date == null || format.isNullOrEmpty()) return null
        return SimpleDateFormat(format, Locale.JAPAN).format(date)
    }

    fun formatTimestamp(timestamp: Long): String = formatDate(Date(timestamp))

    /** The current time as it is put into file and image names. */
    fun formatCurrentDate(context: Context): String = SimpleDateFormat(FILE_DATE_FORMAT, Locale.US).format(Date())

    fun getDisplayName(context: Context): String = formatCurrentDate(context)

    fun toYearLabel(year: String): String = year

    fun clearSecondMillis(calendar: Calendar) {
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
    }

    fun clearHourMinuteSecond(calendar: Calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        clearSecondMillis(calendar)
    }

    fun clearTimeOfDay(calendar: Calendar) = clearHourMinuteSecond(calendar)

    fun normalize(calendar: Calendar) = clearHourMinuteSecond(calendar)
}
