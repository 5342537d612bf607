/*
 * Retrofit service that sends a report for a meeting by PUT and records a new meeting by POST,
 * both answering with EmptyResult.
 */
package api

import app.meeting.model.MeetingDetail
import app.meeting.model.MeetingRecord
import io.reactivex.Observable
import result.EmptyResult
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT

interface MrReportApi {
    /**
     * MeetingDetail here is app.meeting.model.MeetingDetail, not the aliased dto type used in
     * DrRequestApi.
     */
    @PUT("pr/meeting/put_mr_report")
    fun putMrReport(@Body meeting: MeetingDetail): Observable<Response<EmptyResult>>

    @POST("pr/meeting/put_new_meeting")
    fun putNewMeeting(@Body meeting: MeetingRecord): Observable<Response<EmptyResult>>
}
