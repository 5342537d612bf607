/*
 * Retrofit service that reports web meeting waiting activity by PUT, with MrActivityRequest as the
 * body and an EmptyResult in the reply.
 */
package api

import app.meeting.request.MrActivityRequest
import io.reactivex.Observable
import result.EmptyResult
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PUT

interface WebMeetingWaitingApi {
    @PUT("pr/me/put_web_meeting_waiting_activity")
    fun putWebMeetingWaitingActivity(@Body activity: MrActivityRequest): Observable<Response<EmptyResult>>
}
