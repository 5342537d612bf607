package app.data.source2

import app.meeting.dto.DrSeenMrReportRequest
import app.meeting.dto.Meeting2
import app.meeting.dto.MeetingMemoRequest
import result.EmptyResult
import w7.q_2

/**
 * User operations; posts return only an empty result.
 */
interface UserApi {
    fun postUser(request: DrSeenMrReportRequest): q_2<EmptyResult>

    /**
     * Fetches a Meeting2 for an office id.
     */
    fun getUser(officeId: String): q_2<Meeting2>

    fun postUserSettings(request: MeetingMemoRequest): q_2<EmptyResult>



}
