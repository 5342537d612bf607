/*
 * Retrofit service for meeting requests coming from a doctor: it checks a proposed time slot,
 * approves the request and loads it. Nothing in this interface ties the time check to the
 * approval, so a caller that wants the WarningInfo must call checkDrRequestTime before
 * approveDrRequest.
 */
package api

import app.meeting.dto.MeetingInfoEntity as MeetingDetail
import app.meeting.dto.Meeting2
import app.meeting.dto.TimeSlotRequest
import app.meeting.dto.WarningInfo
import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface DrRequestApi {
    @POST("pr/meeting/inrequest/from_dr/check_time")
    fun checkDrRequestTime(@Body request: TimeSlotRequest): Observable<Response<WarningInfo>>

    /**
     * The body type MeetingDetail is app.meeting.dto.MeetingInfoEntity under an import alias,
     * unrelated to app.meeting.model.MeetingDetail in MrReportApi. Response<Void?> carries no
     * body.
     */
    @POST("pr/meeting/inrequest/from_dr/approval")
    fun approveDrRequest(@Body request: MeetingDetail): Observable<Response<Void?>>

    /**
     * All four query values are nullable, and Retrofit omits any that is null, so only the
     * non-null ones reach the server.
     */
    @GET("v2/pr/meeting/inrequest/from_dr")
    fun getDrRequest(
        @Query("id") id: String?,
        @Query("useFrame") useFrame: Boolean?,
        @Query("officeUserId") officeUserId: String?,
        @Query("meetingRequestId") meetingRequestId: String?,
    ): Observable<Response<Meeting2?>>
}
