package app.core.service

import jp.syvemex.app.data.repository.api.entity.calendar.CalendarRef
import jp.syvemex.app.data.repository.api.entity.calendar.EventRequest
import jp.syvemex.app.data.repository.api.entity.calendar.PlaceSearchResult
import jp.syvemex.app.data.repository.api.entity.calendar.PlaceSuggestion
import app.result.EmptyResult
import w7.q_2

/**
 * Saving an entry returns no data, while updating one returns a calendar reference.
 */
interface CalendarService {
    fun saveCalendarEntry(data: EventRequest): q_2<EmptyResult>
    fun fetchCalendarDetail(id: String): q_2<PlaceSearchResult>
    /**
     * A fetched entry has the same request type that save and update take.
     */
    fun fetchCalendarEntry(id: String): q_2<EventRequest>
    fun fetchCalendarSummary(id: String): q_2<PlaceSuggestion>
    fun updateCalendarEntry(data: EventRequest): q_2<CalendarRef>
}
