/*
 * Extends MeetingFrameView with one call that shows a MeetingDetail, so implementers must provide
 * both sets of members.
 */
package app.meeting.view

import app.meeting4.MeetingDetail

interface MeetingRequestView : MeetingFrameView {
    fun showMeetingRequest(meetingRequest: MeetingDetail)
}
