/*
 * Fetches calendar events for a date range from the event list API, sending both bounds as
 * formatted strings and casting each response body to a list of events.
 */
package app.data.repository

import app.calendar.api.CalendarEventListApi
import app.core.service.EventService
import app.meeting4.MeetingCalendarEvent
import app.repository.EventCache
import app.util.DateFormatter
import java.util.Date
import javax.inject.Inject
import io.reactivex.Observable

class ScheduleRepository : EventService {
    @Inject
    lateinit var api: CalendarEventListApi
    @Inject
    lateinit var dao: EventCache

    override fun fetchEvents(start: Date, end: Date): Observable<List<MeetingCalendarEvent>> {
        // Both bounds use this one pattern, which includes a time zone offset.
        val formatString = "yyyy-MM-dd'T'HH:mm:ssZZ"
        val format = DateFormatter.getFormat(formatString)

        return api.getEventList(format.format(start), format.format(end))
                .map { response -> response.body() as List<MeetingCalendarEvent> }

    }

}
