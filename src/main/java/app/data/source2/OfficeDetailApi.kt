package app.data.source2

import app.meeting.dto.Meeting2
import w7.q_2

/**
 * Fetches a Meeting2 by username.
 */
interface OfficeDetailApi  {
    fun getOfficeDetail(username: String?): q_2<Meeting2>

}
