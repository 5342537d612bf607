/*
 * Implements CalendarService on top of EditEventApi, turning each call into an Observable. Save
 * calls ignore the response and emit a new EmptyResult. Fetch and update calls emit the response
 * body, and fetchCalendarEntry also parses that body from JSON text into an EventRequest.
 */
package app.data.repository

import app.calendar.api.EditEventApi
import app.core.service.CalendarService
import com.google.gson.GsonBuilder
import jp.syvemex.app.data.repository.api.entity.calendar.CalendarRef
import jp.syvemex.app.data.repository.api.entity.calendar.EventRequest
import jp.syvemex.app.data.repository.api.entity.calendar.PlaceSearchResult
import jp.syvemex.app.data.repository.api.entity.calendar.PlaceSuggestion
import tb.EmptyResult
import io.reactivex.Observable

class CalendarApiRepository(private val api: EditEventApi) : CalendarService {

    override fun saveCalendarEntry(event: EventRequest): Observable<EmptyResult> {
        // Any successful response maps to one EmptyResult, and errors from the call pass through
        // unchanged.
        return this.api.editEvent(event).map {
            EmptyResult()
        }
    }

    override fun fetchCalendarDetail(keySearch: String): Observable<PlaceSearchResult> {
        // Searches places with keySearch. Under RxJava 2, a null body makes map signal an error
        // rather than emit.
        return this.api.getPlaces(keySearch).map {
            it.body()
        }
    }

    override fun fetchCalendarEntry(id: String): Observable<EventRequest> {
        return this.api.getEditEvent(id).map {
            // A new Gson is built for each emission. The pattern expects a date, a literal T, a
            // time and a numeric zone offset. Text that does not match makes fromJson throw, and
            // map turns that into onError.
            GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ")
                .serializeNulls()
                .create()
                .fromJson(it.body(), EventRequest::class.java)
        }
    }

    override fun fetchCalendarSummary(placeId: String): Observable<PlaceSuggestion> {
        return this.api.getPlaceDetail(placeId).map {
            it.body()
        }
    }

    override fun updateCalendarEntry(event: EventRequest): Observable<CalendarRef> {
        return this.api.updateEvent(event).map {
            it.body()
        }
    }
}
