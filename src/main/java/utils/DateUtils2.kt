package utils

import java.util.Calendar
import java.util.Date

/**
 * The day helpers of the week view and the event cache (app.util.DateUtils in the first commit): their [isBetween]
 * takes days, where [util.DateUtils2]'s takes the months of a shift request period.
 */
object DateUtils2 {
    /** True when [date] falls on a day from [start]'s to [end]'s, both included. */
    fun isBetween(date: Date, start: Date, end: Date): Boolean =
        isSameDay(date, start) || isSameDay(date, end) || date.after(start) && date.before(end)

    fun isSameDay(date1: Date?, date2: Date?) = util.DateUtils2.isSameDay(date1, date2)
    fun isSameDay(cal1: Calendar?, cal2: Calendar?) = util.DateUtils2.isSameDay(cal1, cal2)
    fun isSameCalendarDay(cal1: Calendar?, cal2: Calendar?) = util.DateUtils2.isSameCalendarDay(cal1, cal2)
}
