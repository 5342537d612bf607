package jp.syvemex.app.domain.model.common

import app.search2.MeetingRoom

/**
 * The address of a web meeting that a doctor joins or that a meeting request offers. Written from
 * its callers: the meeting-URL use case builds it from the server's MeetingRoom, and the URL
 * list reads its address and its type (-1 when none is picked).
 */
class WebMeetingUrl {
    var webMeetingUrl: String? = null
    var webMeetingType: Int = 0

    /** The chat room of the meeting, as the meeting room gives it; empty when it has none. */
    var roomId: String = ""

    /** Held on the app's own web meeting (WebMeetingType.CALMELIO, number 0). */
    val isCalmelioMeeting: Boolean
        get() = webMeetingType == WebMeetingType.CALMELIO.ordinal

    companion object CREATOR {
        /** The server sends the type by its name; none or an unknown one reads as 0. */
        fun convertFromEntity(entity: MeetingRoom): WebMeetingUrl = WebMeetingUrl().apply {
            webMeetingUrl = entity.webMeetingUrl
            webMeetingType = WebMeetingType.getValue(entity.webMeetingType).coerceAtLeast(0)
            roomId = entity.roomId ?: ""
        }
    }
}
