/*
 * Retrofit interface for saving calendar events and looking up places. POST and PUT share one path
 * and the EventRequest body, but only the PUT returns a body, a CalendarRef. getPlaces searches by
 * keyword and getPlaceDetail fetches one place by its id.
 */
package app.calendar.api

import jp.syvemex.app.data.repository.api.entity.calendar.CalendarRef
import jp.syvemex.app.data.repository.api.entity.calendar.EventRequest
import jp.syvemex.app.data.repository.api.entity.calendar.PlaceSearchResult
import jp.syvemex.app.data.repository.api.entity.calendar.PlaceSuggestion
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import io.reactivex.Observable

interface EditEventApi {
    /**
     * The Void response type means only the status and headers can be read.
     */
    @POST("pr/calendar/edit_event")
    fun editEvent(
        @Body body: EventRequest
    ): Observable<Response<Void>>

    @GET("dr/ca/get_places")
    fun getPlaces(
        @Query("keySearch") keySearch: String?
    ): Observable<Response<PlaceSearchResult?>>

    /**
     * The edit data comes back typed as a plain String rather than as an entity, so any parsing is
     * left to the caller.
     */
    @GET("pr/calendar/edit_event/{id}")
    fun getEditEvent(
        @Path("id") eventId: String
    ): Observable<Response<String?>>

    @GET("dr/ca/get_place_detail")
    fun getPlaceDetail(
        @Query("placeId") placeId: String?
    ): Observable<Response<PlaceSuggestion?>>

    @PUT("pr/calendar/edit_event")
    fun updateEvent(
        @Body body: EventRequest
    ): Observable<Response<CalendarRef?>>
}
