/*
 * Declares, for a BaseView implementer, showing a Meeting with a MeetingEventType, showing detail
 * with an approve flag, and looking up strings by id.
 */
package app.meeting.view

import callback.BaseView
import app.meeting.model.MeetingEventType
import jp.syvemex.app.domain.model.meeting.Meeting

interface MeetingDetailView: BaseView {
    fun getStringForId(id: Int): String
    fun showMeetingDetail(meeting: Meeting, selectedEvent: MeetingEventType)
    fun showDetail(selectedEvent: MeetingEventType, showApprove: Boolean)
}
