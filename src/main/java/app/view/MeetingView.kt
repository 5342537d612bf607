package app.view

import android.net.Uri
import callback.BaseView
import jp.syvemex.app.domain.model.Room
import jp.syvemex.app.domain.model.meeting.Meeting

/**
 * The screen of a meeting requested by the user, as zalvevel.MeetingPresenter drives it: the
 * meeting, its staff's chat or profile, the meeting's chat room and its attached file's address.
 */
interface MeetingView : BaseView {
    fun showLoading(loading: Boolean)
    fun showMeeting(meeting: Meeting)
    fun showAccountLocked()
    fun openStaffChat(officeUserId: String?, officeId: String?)
    fun openRoom(room: Room)
    fun showEventUri(uri: Uri)

    /** The meeting chosen on the screen that opened this one (MEETING_ID_CHOSE). */
    fun setChosenMeetingId(meetingId: String?)
}
