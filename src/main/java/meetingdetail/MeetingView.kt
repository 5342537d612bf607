package meetingdetail

import android.net.Uri
import callback.BaseView
import jp.syvemex.app.domain.model.Room
import jp.syvemex.app.domain.model.meeting.Meeting
import jp.syvemex.app.domain.model.meeting.MeetingRequestOrigin

/**
 * The confirmed meeting screen, as ConfirmedMeetingPresenter drives it: the meeting, its staff's
 * profile, the chat or web meeting room, a change request and the uploaded photo's address.
 */
interface MeetingView : BaseView {
    fun showMeeting(meeting: Meeting)
    fun showAccountLocked()
    fun openStaffDetail(officeUserId: String?, officeId: String?)
    fun openMeetingRequest(requestOrigin: MeetingRequestOrigin)
    fun openRoom(room: Room)

    /** The room of the meeting's web meeting (the chat requested with an attachment). */
    fun openRoomWithAttachment(room: Room)
    fun openUri(uri: Uri)
    fun getStringById(resId: Int): String
}
