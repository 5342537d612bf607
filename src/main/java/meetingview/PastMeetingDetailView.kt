package meetingview

import callback.BaseView
import java.util.ArrayList
import jp.syvemex.app.domain.model.common.Attachment
import jp.syvemex.app.domain.model.meeting.Meeting
import jp.syvemex.app.domain.model.meeting.MeetingDetail

/**
 * The past meeting's detail screen, as zalvevel.MeetingDetailPresenter drives it: the meeting,
 * its detail (with the id it was loaded for) and the attachments uploaded from the screen.
 */
interface PastMeetingDetailView : BaseView {
    fun showMeeting(meeting: Meeting?)
    fun showMeetingDetail(meetingDetail: MeetingDetail, meetingId: String?)
    fun addAttachments(attachments: ArrayList<Attachment>)
}
