/*
 * Wraps the listEventCalendars array; null when the key is absent.
 */
package app.meeting4

import com.google.gson.annotations.SerializedName

class CalendarEventList {
    @SerializedName("listEventCalendars")
    var calendarEvents: List<CalendarEvent2>? = null
}
