/*
 * Collects mutable meeting frame details, namely request id, frame id, text, mode, and time and
 * place fields.
 */
package app.meeting.request

class MeetingFrameState(var requestId: String?, var frameId: String?, var text: String?) {
    /**
     * These defaults apply unless a caller assigns new values: mode off and 0, phone null, and the
     * other strings empty rather than null.
     */
    var changeMeetingMode: Boolean = false
    var meetingMode: Int = 0
    var phoneNo: String? = null
    var startTime: String? = ""
    var endTime: String? = ""
    var place: String? = ""
    var visitorNumber: String? = ""

}
