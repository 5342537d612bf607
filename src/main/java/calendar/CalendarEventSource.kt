package calendar

import app.calendar.realm.CalendarEventEntity
import jp.syvemex.app.domain.model.calendar.EventSummary
import io.reactivex.Observable as q_2
import java.util.Calendar
import java.util.Date

/**
 * Calendar event access; every parameter and result is nullable, so callers must handle null.
 */
interface CalendarEventSource {

    fun getMonthlyEvents(monthDays: Calendar?, startDate: Date?, endDate: Date?): List<List<EventSummary?>?>?

    fun getDailyEvents(day: Calendar?, startDate: Date?, endDate: Date?): List<EventSummary?>?

    fun fetchEvents(startDate: Date?, endDate: Date?): q_2<List<EventSummary?>?>?

    fun setListener(listener: CalendarEventEntity?)

    fun fetchEventsForDate(date: Date): q_2<List<EventSummary>>

    fun deleteEvents(startDate: Date?, endDate: Date?)

    /**
     * Takes a date range plus the events to store for it.
     */
    fun replaceEvents(startDate: Date?, endDate: Date?, events: List<EventSummary?>?)
}
