package app.meeting3

import android.content.Intent
import app.meeting.view.MeetingRequestView
import app.meeting4.MeetingScheduleBuilder
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.common.WebMeetingType
import jp.syvemex.app.domain.model.meeting.Meeting
import jp.syvemex.app.domain.model.meeting.MeetingRequestOrigin
import jp.syvemex.app.domain.model.mr.PostMeetingRes
import jp.syvemex.app.presentation.adapter.ScheduleItemAdapter

/**
 * The adjustment of a meeting request (AdjustRequestMeetingFragment): the meeting being adjusted
 * comes in as [meeting]; new candidate times, place, comment and phone number
 * go on to the confirm screen as an "ADJUST_REQUEST".
 */
class PostMeetingPresenter : BaseRequestMeetingPresenter<MeetingRequestView>() {

    private var phoneNo: String = ""

    /** The meeting being adjusted (its details come with the day's schedule, as showMeetingRequest). */
    var meeting: Meeting? = null

    val requestOrigin: MeetingRequestOrigin
        get() = mMeetingRequestOriginBundle

    /** No meeting to adjust was handed in. */
    val isNewMeeting: Boolean
        get() = meeting == null

    /** The meeting type the request started with (0: in person); typeMeeting may change after. */
    val typeMeeting2: Int
        get() = mMeetingRequestOriginBundle.typeMeeting

    fun setPhoneNo(phoneNo: String) {
        this.phoneNo = phoneNo
    }

    fun validateSchedule(
        candidacyTimes: ArrayList<ScheduleItemAdapter.ScheduleItem>,
        place: String?,
        purposeProduct: String?,
        comment: String?
    ): Int = validateSchedule(candidacyTimes, place, purposeProduct, comment, null)

    /** The first failing check's message, or -1 when the request can go on. */
    override fun validateSchedule(
        candidacyTimes: ArrayList<ScheduleItemAdapter.ScheduleItem>,
        place: String?,
        purposeProduct: String?,
        comment: String?,
        meetingTitle: String?
    ): Int {
        this.selectedSlots = candidacyTimes
        this.place = place
        this.comment = comment
        this.meetingTitle = meetingTitle
        return when {
            selectedSlots.isEmpty() -> R.string.AP1018_VALIDATION_1_1
            isCommentTooLong() -> R.string.AP1018_VALIDATION_6
            else -> -1
        }
    }

    override fun loadDayInfo(): io.reactivex.Observable<MeetingScheduleBuilder?> {
        return getMeetingScheduleUseCase.requestDrMr(
            selectedCalendar.time,
            mMeetingRequestOriginBundle.dr ?: "",
            mMeetingRequestOriginBundle.drOfficeId ?: "",
            mMeetingRequestOriginBundle.mr ?: "",
            mMeetingRequestOriginBundle.mrOfficeId ?: ""
        ).onErrorReturn { null }
    }

    override fun launchMeetingRequest(intent: Intent, webMeetingPair: Pair<Int, String>) {
        val request = PostMeetingRes().apply {
            orgRequestId = meeting?.id
            requestId = meeting?.id
            mr = mMeetingRequestOriginBundle.asMr()
            dr = mMeetingRequestOriginBundle.asDr(!canRequest)
            candidacyTimes = selectedSlots.map(ScheduleItemAdapter.ScheduleItem::toCandidacyTimes)
            place = this@PostMeetingPresenter.place
            comment = this@PostMeetingPresenter.comment
            purpose = meeting?.purpose
            phoneNo = this@PostMeetingPresenter.phoneNo
            // Type 3 is a web meeting on another service: its type and URL go with it.
            if (typeMeeting == 3) {
                meetingMode = 1
                webMeetingType = WebMeetingType.getName(webMeetingPair.first, true)
                webMeetingUrl = webMeetingPair.second
            } else {
                meetingMode = typeMeeting
                webMeetingType = "CALMELIO"
                webMeetingUrl = ""
                visitNumber = selectedIndex
            }
        }
        intent.putExtra("SCREEN_TYPE", "ADJUST_REQUEST")
        intent.putExtra("POST_MEETING", request)
        intent.putExtra("PURPOSE_NAME", meeting?.purpose)
        intent.putExtra("SUB_PURPOSE_NAME", meeting?.purposeSub)
    }
}
