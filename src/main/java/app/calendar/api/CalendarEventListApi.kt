/*
 * Retrofit interface that loads the calendar event list between a start and an end value.
 */
package app.calendar.api

import app.meeting4.MeetingCalendarEvent
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import io.reactivex.Observable

interface CalendarEventListApi {
    /**
     * Retrofit leaves a null start or end out of the query string.
     */
    @GET("v2/pr/calendar/calendar/event_list")
    fun getEventList(
        @Query("start") start: String?,
        @Query("end") end: String?
    ): Observable<Response<List<MeetingCalendarEvent>>>
}
