package api2

import app.meeting.dto.DemandsAndRemarks
import app.meeting.model.MeetingDemandDraft
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import w7.q_2

interface MeetingDemandApi {
    @GET("dr/meeting/setting/demand")
    fun getMeetingDemand(): q_2<Response<DemandsAndRemarks>>

    /**
     * The read returns one type and the update takes another, so a fetched value cannot be sent
     * back as it is.
     */
    @PUT("dr/meeting/setting/demand")
    fun updateMeetingDemand(@Body meetingDemand: MeetingDemandDraft): q_2<Response<Unit>>
}
