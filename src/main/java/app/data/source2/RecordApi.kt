package app.data.source2

import app.attachment.RoomMember
import app.meeting.dto.DoctorList
import result.EmptyResult
import w7.q_2

/**
 * Record listing and submission.
 */
interface RecordApi {
    fun getListPage(page: Int, size: Int): q_2<List<RoomMember>>

    fun submitResult(userId: String, state: String, enabled: Boolean): q_2<EmptyResult>

    /**
     * limit, isInvite and search may be null; page and r_limit are passed as strings.
     */
    fun getDetailRecord(limit: String?, personated: Int, etc: String, isInvite: String?, py: String, search: String?, page: String, r_limit: String): q_2<DoctorList>

}
