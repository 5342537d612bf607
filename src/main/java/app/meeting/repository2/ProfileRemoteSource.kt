package app.meeting.repository2

import api.InRequestApi
import app.data.source2.OfficeDetailApi
import app.meeting.dto.Meeting2
import w7.q_2

class ProfileRemoteSource : OfficeDetailApi {

    lateinit var api: InRequestApi

    /**
     * A null officeId is forwarded as is to the in-request lookup.
     */
    override fun getOfficeDetail(officeId: String?): q_2<Meeting2> =
            api.getInRequestFromMe(officeId)
                    .map {
                        it.body()
                    }
}
