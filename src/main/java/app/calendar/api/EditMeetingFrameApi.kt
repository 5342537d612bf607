/*
 * Retrofit interface for a meeting frame carried as a ReservationRequest: the GET loads it for a
 * user and office, the POST stores it, and the PUT sends the same body type to a separate time
 * path and gets an AccessRule back.
 */
package app.calendar.api

import app.meeting4.AccessRule
import app.meeting4.ReservationRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import result.EmptyResult
import io.reactivex.Observable

interface EditMeetingFrameApi {
    @GET("dr/calendar/edit_meeting_frame")
    fun getEditMeetingFrame(
        @Query("userId") userId: String?,
        @Query("officeId") officeId: String?
    ): Observable<Response<ReservationRequest?>>

    @POST("dr/calendar/edit_meeting_frame")
    fun postEditMeetingFrame(
        @Body body: ReservationRequest?
    ): Observable<Response<EmptyResult?>>

    @PUT("dr/ca/time_meeting_frame")
    fun putTimeMeetingFrame(
        @Body body: ReservationRequest?
    ): Observable<Response<AccessRule?>>
}
