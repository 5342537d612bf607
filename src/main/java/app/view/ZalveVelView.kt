package app.view

import callback.BaseView
import jp.syvemex.app.domain.model.meeting.Meeting
import jp.syvemex.app.domain.model.meeting.MeetingDetail

/**
 * The meeting report screen, as zalvevel.ZalveVelPresenter2 drives it: the finished meeting and
 * the doctor's detail, whether the report needs approval, and each step of sending it.
 */
interface ZalveVelView : BaseView {
    fun showMeeting(value: Meeting)
    fun showMeetingDetail(value: MeetingDetail)

    /** The "visible to the doctor only" flag changed. */
    fun onVisibleForDoctorOnlyChanged()

    /** Whether the report goes out without approval (no approver takes meeting reports). */
    fun updateApproveState(noApprovalNeeded: Boolean)

    /** Approval options are on for the office: the user picks whether to ask for approval. */
    fun onFunctionsAvailable()
    fun onApproveRequestSent()
    fun onReportSubmitted()
}
