package app.calendar3

import calendar.CalendarEventSource
import javax.inject.Inject
import jp.syvemex.app.domain.model.calendar.EventSummary
import java.util.Date
import w7.q_2

class EventSummaryLoader {
    @Inject
    lateinit var calendarEventRepos: CalendarEventSource

    /**
     * Results come straight from the source with no mapping.
     */
    fun loadEventSummaries(date: Date): q_2<List<EventSummary>> {
        return calendarEventRepos.fetchEventsForDate(date)
    }
}
