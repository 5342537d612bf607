/*
 * Declares, for a BaseView implementer, a load hook plus calls that show MrUserPermission, an
 * optional Room and a Meeting.
 */
package app.meeting.view

import callback.BaseView
import jp.syvemex.app.domain.model.MrUserPermission
import jp.syvemex.app.domain.model.Room
import jp.syvemex.app.domain.model.meeting.Meeting

interface MeetingInfoView: BaseView {
    fun onLoad()
    fun showMeetingInfo(mrWaitResult: MrUserPermission)
    fun showRoom(room: Room?)
    fun showMeeting(meeting: Meeting)
}
