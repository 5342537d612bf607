/*
 * Holds a meeting id, text, nullable source flag, and an optional status that defaults to null.
 */
package app.meeting.request

class MeetingStatusRequest(
        var meetingId: String?, var text: String?, var requestFromDr: Boolean?, var status: Int? = null)
