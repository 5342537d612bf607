/*
 * Declares, for a BaseView implementer, showing a Doctor with its related ids and FrameInfo, a
 * Drug list and a primary action, and opening a WebMeetingUrl.
 */
package app.meeting.view

import callback.BaseView
import java.util.ArrayList
import jp.syvemex.app.domain.model.common.WebMeetingUrl
import jp.syvemex.app.domain.model.meeting.Drug
import jp.syvemex.app.domain.model.meeting.frame.Doctor
import jp.syvemex.app.domain.model.meeting.frame.FrameInfo

interface MeetingDoctorView: BaseView {
    /**
     * All four arguments are nullable, so implementers must handle any of them being absent.
     */
    fun showDoctor(doctor: Doctor?, studyId: String?, otpId: String?, frameInfo: FrameInfo?)
    fun showDrugs(listDrugs: ArrayList<Drug>)
    fun showPrimaryAction()
    fun openWebMeeting(webMeetingUrl: WebMeetingUrl)
}
