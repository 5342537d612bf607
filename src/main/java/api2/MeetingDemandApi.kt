/*
 * Declares a Retrofit GET and PUT on the same path. Reading returns DemandsAndRemarks, while
 * writing takes a MeetingDemandDraft, so the read and write models are different types.
 */
package api2

import app.meeting.dto.DemandsAndRemarks
import app.meeting.model.MeetingDemandDraft
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import io.reactivex.Observable

interface MeetingDemandApi {
    @GET("dr/meeting/setting/demand")
    fun getMeetingDemand(): Observable<Response<DemandsAndRemarks>>

    @PUT("dr/meeting/setting/demand")
    fun updateMeetingDemand(@Body meetingDemand: MeetingDemandDraft): Observable<Response<Unit>>
}
