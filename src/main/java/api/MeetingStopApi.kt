package api

import app.meeting.request.DeleteMeetingFrameRequest
import app.meeting.request.MeetingFrameState
import app.meeting.request.MeetingStatusRequest
import io.reactivex.Observable as Observable2
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * All three return Void? bodies, so only the response status is meaningful.
 */
interface MeetingStopApi {
    @POST("pr/meeting/frame/approve")
    fun approveFrame(@Body state: MeetingFrameState): Observable2<Response<Void?>>

    @POST("pr/meeting/stop")
    fun stopMeeting(@Body request: MeetingStatusRequest): Observable2<Response<Void?>>

    @POST("pr/meeting/frame/stop")
    fun stopFrame(@Body request: DeleteMeetingFrameRequest): Observable2<Response<Void?>>
}
