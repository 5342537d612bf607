package app.data.source2

import app.meeting.dto.Meeting2
import app.meeting.dto.MeetingInfoEntity as MeetingDetail
import app.meeting.dto.TimeSlotRequest
import app.meeting.dto.WarningInfo
import result.EmptyResult
import w7.q_2

/**
 * Account reads and writes; isUploaded may be null.
 */
interface AccountApi {
    fun getAccountInfo(status: String?, isUploaded: Boolean?, message: String?, my: String?): q_2<Meeting2>

    fun sendUpdate(request: MeetingDetail): q_2<EmptyResult>

    /**
     * Sending the form returns warning information.
     */
    fun sendForm(infoRequest: TimeSlotRequest): q_2<WarningInfo>

}
