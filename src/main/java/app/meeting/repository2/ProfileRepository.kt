package app.meeting.repository2

import api.ConfirmedMeetingApi
import app.data.source2.OfficeApi
import app.meeting.dto.Meeting2
import w7.q_2
import javax.inject.Inject

class ProfileRepository : OfficeApi {
    @Inject
    lateinit var api: ConfirmedMeetingApi

    /**
     * A null officeId is passed through unchanged to the request.
     */
    override fun getOffice(officeId: String?): q_2<Meeting2> =
            api.getConfirmedMeeting(officeId).map {
                it.body()
            }
}
