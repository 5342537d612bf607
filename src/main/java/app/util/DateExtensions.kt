package app.util

import org.joda.time.LocalDate
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

/** Day comparisons that the meeting and calendar presenters call on dates and calendars. */

fun Date.isSameDate(other: Date?): Boolean = DateUtils2.isSameDay(this, other)

fun Calendar.isSameDay(other: Calendar?): Boolean = DateUtils2.isSameDay(this, other)

/** Whether [time] (epoch millis) falls on the day before today. */
fun isYesterday(time: Long): Boolean {
    val yesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -1) }
    return DateUtils2.isSameDay(yesterday, Calendar.getInstance().apply { timeInMillis = time })
}

/** Whether this date lies within the last seven days (today's day and the six before it). */
fun Date.isWithinWeek(): Boolean {
    val start = Calendar.getInstance().apply { resetTime(); add(Calendar.DAY_OF_MONTH, -6) }
    return !before(start.time) && !after(Date())
}

/** Whole days from [other]'s day to this one's (negative when this day lies before it). */
fun Calendar.dayDiff(other: Calendar): Long {
    val a = (clone() as Calendar).apply { resetTime() }
    val b = (other.clone() as Calendar).apply { resetTime() }
    return TimeUnit.MILLISECONDS.toDays(a.timeInMillis - b.timeInMillis + (a.get(Calendar.DST_OFFSET) - b.get(Calendar.DST_OFFSET)))
}

/** Sets the time to 00:00:00.000 of the same day. */
fun Calendar.resetTime() {
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}

fun LocalDate.isSameMonth(other: LocalDate): Boolean = year == other.year && monthOfYear == other.monthOfYear

/** The year as the year pickers show it. */
fun toDisplayYear(year: String): String = DateUtils2.toYearLabel(year)
