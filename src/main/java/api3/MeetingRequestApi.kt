/*
 * Meeting request endpoints: marking requests read, fetching a schedule window and getting
 * correspondence request counts for a popup state.
 */
package api3

import app.meeting4.MeetingCalendarResponse
import app.meeting4.RequestPopupState
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Query
import io.reactivex.Observable

interface MeetingRequestApi {
    @PUT("me/meeting_request/update_read/mobile")
    fun markMeetingRequestRead(): Observable<Response<Unit>>

    /**
     * All eight query values are non-null strings, so each one is always sent. The dates go
     * through exactly as the caller formats them.
     */
    @GET("pr/meeting/request/schedule")
    fun getMeetingSchedule(
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String,
        @Query("dr") dr: String,
        @Query("drOfficeId") drOfficeId: String,
        @Query("mr") mr: String,
        @Query("mrOfficeId") mrOfficeId: String,
        @Query("userType") userType: String,
        @Query("requestId") requestId: String
    ): Observable<Response<MeetingCalendarResponse>>

    @GET("me/total_correspondence_request")
    fun getTotalCorrespondenceRequests(): Observable<Response<RequestPopupState>>
}
