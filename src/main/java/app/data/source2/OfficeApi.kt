package app.data.source2

import app.meeting.dto.Meeting2
import w7.q_2

interface OfficeApi {
    /**
     * Looks up one Meeting2 by the given string.
     */
    fun getOffice(s: String?): q_2<Meeting2>

}
