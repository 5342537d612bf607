/*
 * Groups three nullable strings: a meeting frame id, a text, and a delete option.
 */
package app.meeting.request

class DeleteMeetingFrameRequest(
        var meetingFrameId: String?, var text: String?, var deleteOption: String?)
