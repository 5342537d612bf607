package app.drugsearch.scroll

import app.reception.CheckInResult
import callback.BaseView
import jp.syvemex.app.domain.model.reception.HospitalMeeting
import jp.syvemex.app.domain.model.reception.Meetings

/**
 * The reception's check-in screen, as reception.MeetingCheckInPresenter drives it: the office's
 * meetings of the day, a meeting created from the screen, and the check-in's result.
 */
interface MeetingCheckInView : BaseView {
    fun showMeetings(hospital: HospitalMeeting, meetings: ArrayList<Meetings>, reload: Boolean = false)
    fun showCreatedMeeting(meeting: Meetings, checkInEnabled: Boolean)
    fun showCheckInResult(result: CheckInResult)
}
