package listener

import java.util.Calendar

/** Told the first day of the month that a calendar view turned to. */
interface FirstDayCallback {
    fun onFirstDay(firstDay: Calendar)
}
