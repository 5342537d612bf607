/*
 * Retrofit service for web lectures and their calendar events. It lists lectures, plus the fields
 * and prefectures used as filter values, and loads a single lecture. It also writes event users,
 * calendar events and notifications. The paths mix the prefixes pr, dr and wl, and all are
 * relative, so they resolve against the Retrofit base URL.
 */
package api

import app.model2.CalendarEvent
import app.model2.EventMessage
import app.model2.EventUserQuery
import app.model2.ListInterestedUserResponse
import app.model2.ListPrefectureResponse
import app.model2.ListWebLectureResponse
import app.model2.WebLecture
import jp.syvemex.app.presentation.model.WLField
import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface WebLectureApi {
    /**
     * eventId is inserted into the path and URL-encoded by Retrofit.
     */
    @GET("pr/wl/web_lectures/interestedDoctors/{eventId}")
    fun getInterestedDoctors(@Path("eventId") eventId: String): Observable<Response<ListInterestedUserResponse?>>

    /**
     * The body is declared as a mutable ArrayList rather than a List.
     */
    @GET("dr/common/field")
    fun listWlFields(): Observable<Response<ArrayList<WLField>?>>

    /**
     * All twelve arguments are non-null and always sent. period, startDate, endDate and startTime
     * are plain strings whose format is left to the caller.
     */
    @GET("dr/wl/web_lectures")
    fun listWebLectures(
        @Query("product") product: String,
        @Query("content") content: String,
        @Query("speaker") speaker: String,
        @Query("type") type: String,
        @Query("field") field: String,
        @Query("prefecture") prefecture: String,
        @Query("period") period: String,
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String,
        @Query("startTime") startTime: String,
        @Query("page") page: Int,
        @Query("size") size: Int,
    ): Observable<Response<ListWebLectureResponse?>>

    @POST("dr/ca/events")
    fun createEvent(@Body event: CalendarEvent): Observable<Response<Unit>>

    /**
     * eventId fills the path segment, and the EventUserQuery is serialized as the request body.
     */
    @PUT("wl/web_lectures/{eventId}/event_users")
    fun putEventUsers(@Path("eventId") eventId: String, @Body query: EventUserQuery): Observable<Response<Unit>>

    @GET("dr/wl/web_lectures/{eventId}")
    fun getWebLecture(@Path("eventId") eventId: String): Observable<Response<WebLecture?>>

    /**
     * Updates a notification with a POST to notifications/{notifyId}, carrying the EventMessage as
     * the body.
     */
    @POST("wl/notifications/{notifyId}")
    fun updateNotification(@Path("notifyId") notifyId: String, @Body message: EventMessage): Observable<Response<Unit>>

    @GET("dr/prefectures")
    fun listPrefectures(): Observable<Response<ListPrefectureResponse?>>
}
