/*
 * Declares calendar event access: direct month and day lookups between two dates, Observable
 * fetches for a range or a single date, and deleting or replacing the stored events of a range.
 */
package calendar

import app.calendar.realm.CalendarEventEntity
import jp.syvemex.app.domain.model.calendar.EventSummary
import io.reactivex.Observable
import java.util.Calendar
import java.util.Date

/**
 * Calendar event access; the two list results may be null, so callers must handle null.
 */
interface CalendarEventSource {

    /**
     * Every level of the result can be null: the outer list, each inner list and each event.
     */
    fun getMonthlyEvents(monthDays: Calendar, startDate: Date, endDate: Date): List<List<EventSummary?>?>?

    fun getDailyEvents(day: Calendar, startDate: Date, endDate: Date): List<EventSummary?>?

    fun fetchEvents(startDate: Date, endDate: Date): Observable<List<EventSummary>>

    fun setListener(listener: CalendarEventEntity)

    fun fetchEventsForDate(date: Date): Observable<List<EventSummary>>

    fun deleteEvents(startDate: Date, endDate: Date)

    fun replaceEvents(startDate: Date, endDate: Date, events: List<EventSummary>)
}
