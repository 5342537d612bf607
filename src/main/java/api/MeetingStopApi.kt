/*
 * Retrofit service that posts state changes for meetings and meeting frames: approving a frame,
 * stopping a meeting and stopping a frame. Every call returns Response<Void?>, so only the HTTP
 * status tells the caller whether it worked.
 */
package api

import app.meeting.request.DeleteMeetingFrameRequest
import app.meeting.request.MeetingFrameState
import app.meeting.request.MeetingStatusRequest
import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface MeetingStopApi {
    @POST("pr/meeting/frame/approve")
    fun approveFrame(@Body state: MeetingFrameState): Observable<Response<Void?>>

    @POST("pr/meeting/stop")
    fun stopMeeting(@Body request: MeetingStatusRequest): Observable<Response<Void?>>

    @POST("pr/meeting/frame/stop")
    fun stopFrame(@Body request: DeleteMeetingFrameRequest): Observable<Response<Void?>>
}
