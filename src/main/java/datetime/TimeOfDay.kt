package datetime

import java.util.Calendar
import java.util.Date

/** The time of day of a date (in the default time zone). */
class TimeOfDay(date: Date) {
    private val calendar: Calendar = Calendar.getInstance().apply { time = date }

    /** Minutes since midnight, e.g. 09:30 gives 570. */
    fun totalMinutes(): Int = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE)
}
