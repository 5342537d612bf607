/*
 * Retrofit service for finished meetings: it loads detail by id, records that a doctor has seen a
 * report, and edits the meeting memo.
 */
package api

import app.meeting.dto.Meeting2
import app.meeting.dto.DrSeenMrReportRequest
import app.meeting.dto.MeetingMemoRequest
import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface FinishedMeetingApi {
    @GET("v2/pr/meeting/finished/detail")
    fun getFinishedMeetingDetail(@Query("id") id: String): Observable<Response<Meeting2?>>

    /**
     * The declared return type allows the Observable itself to be null, so Kotlin callers must
     * handle that case before subscribing. The same applies to editMeetingMemo.
     */
    @POST("pr/me/dr_seen_mr_report")
    fun markDrReportSeen(@Body request: DrSeenMrReportRequest): Observable<Response<Unit>?>

    @PUT("pr/meeting/finished/edit_meeting_memo")
    fun editMeetingMemo(@Body request: MeetingMemoRequest): Observable<Response<Unit>?>
}
