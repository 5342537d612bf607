/*
 * Declares calendar entry operations around EventRequest: saving one emits EmptyResult, updating
 * one emits a CalendarRef, and three lookups by String id emit an EventRequest, a
 * PlaceSearchResult or a PlaceSuggestion.
 */
package app.core.service

import jp.syvemex.app.data.repository.api.entity.calendar.CalendarRef
import jp.syvemex.app.data.repository.api.entity.calendar.EventRequest
import jp.syvemex.app.data.repository.api.entity.calendar.PlaceSearchResult
import jp.syvemex.app.data.repository.api.entity.calendar.PlaceSuggestion
import app.result.EmptyResult
import io.reactivex.Observable

interface CalendarService {
    fun saveCalendarEntry(data: EventRequest): Observable<EmptyResult>
    fun fetchCalendarDetail(id: String): Observable<PlaceSearchResult>
    fun fetchCalendarEntry(id: String): Observable<EventRequest>
    fun fetchCalendarSummary(id: String): Observable<PlaceSuggestion>
    /**
     * Unlike saveCalendarEntry, this emits a CalendarRef rather than EmptyResult.
     */
    fun updateCalendarEntry(data: EventRequest): Observable<CalendarRef>
}
