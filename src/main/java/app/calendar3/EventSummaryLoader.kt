/*
 * Returns the event summaries for a given date straight from the injected CalendarEventSource,
 * with no mapping applied.
 */
package app.calendar3

import calendar.CalendarEventSource
import javax.inject.Inject
import jp.syvemex.app.domain.model.calendar.EventSummary
import java.util.Date
import io.reactivex.Observable

class EventSummaryLoader {
    @Inject
    lateinit var calendarEventRepos: CalendarEventSource

    fun loadEventSummaries(date: Date): Observable<List<EventSummary>> {
        return calendarEventRepos.fetchEventsForDate(date)
    }
}
