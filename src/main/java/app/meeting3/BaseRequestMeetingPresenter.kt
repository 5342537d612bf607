/*
 * Drives a screen for requesting or recording a meeting on a chosen day, with subclasses supplying
 * the day's schedule, validation and launch. handleIntent reads the request origin and chains a
 * profile fetch into a fetch of the meeting frames, and loadSchedule pulls the selected day's
 * schedule and pushes each part to the attached view. changeDate moves selectedCalendar, reloads,
 * and recomputes timeFrame, which then gates the selectability, validation and visibility helpers.
 * Every subscription is added to one CompositeDisposable that detachView disposes, and the view is
 * held as a nullable reference, so results that arrive after detach reach no view.
 */
package app.meeting3

import android.content.Intent
import android.view.View
import app.chat.attachment.MeetingProfileUseCase
import app.interactor.MeetingIFrameService
import app.meeting.view.MeetingRequestView
import app.meeting.view.MeetingFrameView
import app.meeting.view.MeetingTypeView
import app.meeting4.MeetingScheduleBuilder
import app.usecase2.ChatRepository
import app.usecase2.DrMrRequestUseCase
import app.util.AppEnvironment
import app.util.DateFormatter
import app.util.dayDiff
import app.util.isSameDate
import app.util.isSameDay
import app.util.resetTime
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.common.extension.applySchedulers as apiTransformer
import jp.syvemex.app.common.extension.setVisible
import app.model3.ApprovalSettings as ApproveEntity
import app.model3.PostType as ApprovePostType
import jp.syvemex.app.domain.model.User
import jp.syvemex.app.domain.model.common.ChatMeetingUrlRequest
import jp.syvemex.app.domain.model.meeting.Drug
import jp.syvemex.app.domain.model.meeting.MeetingPurpose
import jp.syvemex.app.domain.model.meeting.MeetingRequestOrigin
import jp.syvemex.app.domain.model.meeting.frame.MeetingFrame
import jp.syvemex.app.presentation.adapter.ScheduleItemAdapter
import java.util.Calendar
import java.util.Date

abstract class BaseRequestMeetingPresenter<T : MeetingFrameView>(
) {

    companion object {}

    /**
     * The lateinit use cases below must be assigned before the methods that use them run; reading
     * one earlier throws UninitializedPropertyAccessException.
     */
    lateinit var getMeetingScheduleUseCase: DrMrRequestUseCase

    lateinit var meetingFrameUserCase: MeetingIFrameService

    lateinit var getDrProfile: MeetingProfileUseCase

    lateinit var approveUseCase: ChatRepository

    lateinit var mMeetingRequestOriginBundle: MeetingRequestOrigin

    private val disposables: io.reactivex.disposables.CompositeDisposable by lazy {
        io.reactivex.disposables.CompositeDisposable()
    }

    /**
     * Computed on first access and then fixed, so it keeps the date of that first access even if
     * the presenter outlives midnight.
     */
    private val tomorrow: Calendar by lazy {
        createTomorrow()
    }

    /**
     * Starts on the same day as tomorrow. changeDate shifts it or replaces it, and loadSchedule
     * reads it again to reject stale results.
     */
    val selectedCalendar: Calendar = Calendar.getInstance().apply {
        add(Calendar.DATE, 1)
    }

    var stepDays: Int = 1

    /**
     * -1 means no slot is picked; getSlotTimes, getSlotDate and isSameSlot all check for it before
     * indexing scheduleItems.
     */
    var selectedIndex: Int = -1

    //入力するMeetingのTypeが過去か未来か
    var timeFrame: TimeFrame = TimeFrame.FUTURE
        private set

    val scheduleItems: ArrayList<ScheduleItemAdapter.ScheduleItem> = arrayListOf()

    var backScreen: Boolean? = false
        private set

    var canRequest: Boolean = true
        private set

    /**
     * Keyed by dates truncated to midnight, so any time on the same day finds the same entry.
     */
    private val allDayByDate: MutableMap<Date, Boolean> = mutableMapOf()

    /**
     * Filled only by loadMeetingAspiration and cleared before each of its fetches;
     * selectMeetingFrame searches it by start time.
     */
    private var meetingFrames: ArrayList<MeetingFrame> = arrayListOf()

    private var officeUserId: String = ""

    var numberVisits: Int = 0

    /**
     * Lets only the first loadSchedule subscription show the progress dialog; later reloads update
     * the view without it.
     */
    private var firstLoad: Boolean = true

    var typeMeeting: Int = 0
        set(value) {
            // Assigning the field first means updateMeetingType sees the new value if it reads
            // typeMeeting back.
            field = value
            (view as? MeetingTypeView)?.updateMeetingType()
        }

    //選択したスロット
    var selectedSlots: ArrayList<ScheduleItemAdapter.ScheduleItem> = arrayListOf()

    val currentUser: User? by lazy {
        fetchCurrentUser()
    }

    var sendable: Boolean = false

    var saved = false

    var purpose: MeetingPurpose.Purpose? = null

    var drugs: ArrayList<Drug>? = null

    var calendarTitles: StringBuilder? = null
        private set

    open var dayCalendar: MeetingScheduleBuilder? = null

    open var view: MeetingFrameView? = null

    var place: String? = null

    var comment: String? = null

    var meetingTitle: String? = null

    var remarks: String? = null

    /**
     * 選択日のスケジュール情報を取得する
     */
    abstract fun loadDayInfo(): io.reactivex.Observable<MeetingScheduleBuilder?>

    open fun attachView(
        view: T
    ) {
        this.view = view
    }

    open fun detachView() {
        // Once disposed, a CompositeDisposable disposes anything added later at once, so loads
        // started after detach are cancelled at once.
        disposables.dispose()
        view = null
    }

    abstract fun validateSchedule(
        candidacyTimes: ArrayList<ScheduleItemAdapter.ScheduleItem>,
        place: String?,
        purposeProduct: String?,
        comment: String?,
        meetingTitle: String?,
    ): Int

    abstract fun launchMeetingRequest(
        intent: Intent,
        webMeetingPair: Pair<Int, String>,
    )

    fun stepCount(): Int = stepDays

    fun selectedPosition(): Int = selectedIndex

    fun loadSchedule() {
        // Cleared before the load so isAllDayOrHoliday(null) returns true until the new schedule
        // arrives.
        dayCalendar = null
        // Captured before the async call and compared again on arrival, so a response for a day
        // the user has since left is dropped.
        val requestedDate = truncateTime(selectedCalendar.time)
        loadDayInfo().map { it!! }.compose(apiTransformer())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // 初回読み込み時のみプログレスを表示する
                if (firstLoad) {
                    view?.showProgressDialog(true)
                }
                firstLoad = false
            }
            .doFinally {
                view?.showProgressDialog(false)
            }
            .subscribe({ schedule ->
                if (schedule != null && requestedDate == truncateTime(selectedCalendar.time)) {
                    dayCalendar = schedule
                    // Caches this day's flag so isAllDayOrHoliday can answer for it later without
                    // the schedule.
                    allDayByDate[requestedDate] = dayCalendar?.isAllDayOrHoliday ?: false
                    view?.showFilteredFrames(schedule.getCalendarEventsAllDayDr(), schedule.getCalendarEventsAllDayMr())
                    view?.showFrames(schedule.calendarEvents)
                    view?.showSpecialties(schedule.meetingEvents)
                    view?.showDoctorList(
                        schedule.isAllDayOrHolidayDr,
                        schedule.isAllDayOrHolidayMr,
                        schedule.timeSettingsDr,
                        schedule.timeSettingsMr
                    )
                    view?.showRefreshIndicator()
                    schedule.meeting?.let { (view as? MeetingRequestView)?.showMeetingRequest(it) }
                    view?.showDate(selectedCalendar.time)
                    // Runs after dayCalendar is set, because it reads the all-day events from it.
                    buildAllDayTitles()
                }
            }, { e ->
                timber.log.Timber.e(e)
                view?.showError(e)
            })
            .addTo(disposables)
    }

    /**
     * 日付を移動した場合に過去・未来の区分が変わるかを判定する
     */
    fun willChangeTimeFrame(value: Any): Boolean {
        val now = Date()
        if (value is Boolean) {
            // A Boolean is a one-day step: true moves back a day, false forward. For example, with
            // the selection on tomorrow, timeFrame FUTURE and true, newDate is today, not after
            // now, so the frame would change.
            val newDate = org.joda.time.LocalDate(selectedCalendar.time).plusDays(if (value) -1 else 1).toDate()
            timber.log.Timber.e("New Date : $newDate \n Default Date : $now")
            // The third clause reports a change whenever the target is tomorrow while the frame is
            // still PASS, regardless of direction.
            return (!value && newDate.after(now) && timeFrame == TimeFrame.PASS) ||
                (value && !newDate.after(now) && timeFrame == TimeFrame.FUTURE) ||
                (newDate.isSameDate(org.joda.time.LocalDate(now).plusDays(1).toDate()) && timeFrame == TimeFrame.PASS)
        }
        if (value is Date) {
            return (value.after(now) && timeFrame == TimeFrame.PASS) ||
                (!value.after(now) && timeFrame == TimeFrame.FUTURE) ||
                (value.isSameDate(org.joda.time.LocalDate(now).plusDays(1).toDate()) && timeFrame == TimeFrame.PASS)
        }
        return false
    }

    fun getSlotTimes(index: Int): Triple<Int, Int, Date?>? {
        if (index == -1) {
            return null
        }
        val item = scheduleItems[index]
        // The date is given only when the slot starts on a different day than the selected one;
        // null means the same day.
        val date = if (!item.getStartDate().isSameDate(selectedCalendar.time)) item.getStartDate() else null
        return Triple(item.startTimeMinutes, item.endTimeMinutes, date)
    }

    fun handleIntent(intent: Intent?) {
        mMeetingRequestOriginBundle =
            intent?.getParcelableExtra<MeetingRequestOrigin>("jp.syvemex.app.DATA") ?: MeetingRequestOrigin()
        typeMeeting = mMeetingRequestOriginBundle.typeMeeting
        // Stays null when no intent is given, since the safe call skips getBooleanExtra.
        backScreen = intent?.getBooleanExtra("BACK_SCREEN", false)
        loadDrProfile(
            mMeetingRequestOriginBundle.drOfficeUserId
                ?: intent?.getStringExtra("KEY_DR_OFFICE_USER_ID")
        )
    }

    fun getScreenTitle(template: String = "%d月%d日(%s)"): String {
        // Calendar months count from zero, so March gives 2 and is shown as 3. A Tuesday, March 5
        // formats as "3月5日(" plus the view's Tuesday string plus ")".
        val month = selectedCalendar.get(Calendar.MONTH) + 1
        val day = selectedCalendar.get(Calendar.DATE)
        val dayOfWeek = when (selectedCalendar.get(Calendar.DAY_OF_WEEK)) {
            Calendar.SUNDAY -> view?.getStringById(R.string.COMMON_SUN)
            Calendar.MONDAY -> view?.getStringById(R.string.COMMON_MON)
            Calendar.TUESDAY -> view?.getStringById(R.string.COMMON_TUE)
            Calendar.WEDNESDAY -> view?.getStringById(R.string.COMMON_WED)
            Calendar.THURSDAY -> view?.getStringById(R.string.COMMON_THU)
            Calendar.FRIDAY -> view?.getStringById(R.string.COMMON_FRI)
            Calendar.SATURDAY -> view?.getStringById(R.string.COMMON_SAT)
            else -> ""
        }
        return String.format(template, month, day, dayOfWeek)
    }

    fun loadApproveSettings() {
        // Success updates canRequest, and errors are only logged.
        approveUseCase.loadApproveRepos(disposables, ::getApproveSuccess, ::getApproveErr)
    }

    fun isAllDayOrHoliday(date: Date?): Boolean {
        return if (date == null) {
            // Unknown days count as all-day or holiday: null date with no schedule loaded, or a
            // date never cached, both give true.
            dayCalendar?.isAllDayOrHoliday ?: true
        } else {
            allDayByDate[truncateTime(date)] ?: true
        }
    }

    fun isSelectedSlotsEmpty(): Boolean = selectedSlots.isEmpty()

    fun isCommentBlank(): Boolean = comment.isNullOrBlank()

    // 改行を除いた文字数が上限を超えているか
    fun isCommentTooLong(): Boolean = (comment?.replace("\n", "")?.length ?: -1) > 3000

    /**
     * minutes is minutes since midnight on the selected day, so 930 becomes 15:30; seconds and
     * milliseconds carry over from selectedCalendar.
     */
    fun isAfterNow(minutes: Int): Boolean {
        val calendar = Calendar.getInstance()
        calendar.time = selectedCalendar.time
        calendar.set(Calendar.HOUR_OF_DAY, minutes / 60)
        calendar.set(Calendar.MINUTE, minutes % 60)
        val now = Calendar.getInstance()
        now.time = Date()
        return calendar.after(now)
    }

    fun isSameSlot(index: Int, startMinute: Int, endMinute: Int): Boolean {
        // Compares only start and end minutes, so the same times on another day still match.
        return index != -1 && startMinute == scheduleItems[index].startTimeMinutes &&
            endMinute == scheduleItems[index].endTimeMinutes
    }

    fun isStartTimeSelectable(): Boolean {
        // Only typeMeeting 2 restricts the start time.
        if (typeMeeting != 2) {
            return true
        }
        val now = Calendar.getInstance()
        if (selectedCalendar.dayDiff(now) < 0L) {
            return false
        }
        if (timeFrame == TimeFrame.PASS && scheduleItems.size > 0 && selectedCalendar.isSameDay(now)) {
            val nowMinutes = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE)
            // Within an hour of the first slot's start the start time is locked. For example, at
            // 10:00 (600) a slot starting at 11:00 (660) gives 600 <= 600, so false.
            if (scheduleItems[0].startTimeMinutes - 60 <= nowMinutes) {
                return false
            }
        }
        return true
    }

    fun isEndTimeSelectable(): Boolean {
        // The end-time rule is the mirror case: it applies to every type except 2.
        if (typeMeeting == 2) {
            return true
        }
        val now = Calendar.getInstance()
        if (timeFrame == TimeFrame.PASS && scheduleItems.size > 0) {
            if (selectedCalendar.isSameDay(now)) {
                val nowMinutes = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE)
                // Locked until more than an hour has passed since the first slot ended. For
                // example, at 10:00 (600) a slot ending at 9:30 (570) gives 630 >= 600, so false.
                if (scheduleItems[0].endTimeMinutes + 60 >= nowMinutes) {
                    return false
                }
            }
        }
        return true
    }

    fun getValidationMessageRes(count: Int): Int {
        // Checks run in priority order: type 2 first, then past entries, then more than four
        // items; -1 means no message.
        if (typeMeeting == 2 && count > 0) {
            return R.string.AP1018_LBL_15
        }
        if (timeFrame == TimeFrame.PASS && count > 0) {
            return R.string.AP1018_VALIDATION_2_2
        }
        if (count > 4) {
            return R.string.AP1018_VALIDATION_1_2
        }
        return -1
    }

    fun getSlotDate(index: Int): Date? {
        if (index == -1) {
            return null
        }
        val item = scheduleItems[index]
        return if (!item.getStartDate().isSameDate(selectedCalendar.time)) item.getStartDate() else null
    }

    fun selectMeetingFrame(startTimeMeetingFrame: String) {
        if (meetingFrames.isNotEmpty()) {
            // A frame matches when its start, formatted with that pattern, equals the given string
            // exactly, offset included.
            val frame = meetingFrames.first {
                it.start?.let { start -> DateFormatter.formatDate(start, "yyyy-MM-dd'T'HH:mm:ssZ") } ==
                    startTimeMeetingFrame
            }
            if (!frame.frameId.isNullOrEmpty()) {
                meetingFrameUserCase.fetchIFrame(frame.frameId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe {
                        view?.showProgressDialog(true)
                    }
                    .doFinally {
                        view?.showProgressDialog(false)
                    }
                    .subscribe({ iFrame ->
                        val request = ChatMeetingUrlRequest()
                        request.roomId = ""
                        // officeUserId comes from the profile or aspiration fetch, so it is still
                        // empty if those have not finished.
                        request.drOfficeUserId = officeUserId
                        request.mrOfficeUserId = currentUser?.officeUserId ?: ""
                        val framePlace = iFrame.frameInfo?.place ?: ""
                        val frameMeetingType = iFrame.frameInfo?.frameMeetingType ?: ""
                        view?.openMeetingUrl(frame, request, framePlace, frameMeetingType, frame.type)
                    }, { e ->
                        view?.showError(e)
                    })
                    .addTo(disposables)
            }
        }
    }

    fun changeDate(value: Any) {
        // An Int shifts the day by that many days and a Date replaces it. Any other value leaves
        // the day as it is but still reloads.
        if (value is Int) {
            selectedCalendar.add(Calendar.DATE, value)
        } else if (value is Date) {
            selectedCalendar.time = value
        }
        loadSchedule()
        // A selection at any time later than the current instant counts as FUTURE, and the current
        // time or earlier as PASS.
        timeFrame = if (selectedCalendar.time.after(Date())) TimeFrame.FUTURE else TimeFrame.PASS
        view?.setSearchQuery(getScreenTitle(), selectedCalendar.isSameDay(tomorrow))
        view?.setFabVisible(timeFrame == TimeFrame.FUTURE)
    }

    fun updateViewVisibility(viewRequester: View, viewNumberVisits: View, viewComment: View, viewPlace: View) {
        if (timeFrame == TimeFrame.FUTURE) {
            viewRequester.visibility = View.GONE
            viewNumberVisits.visibility = View.GONE
            viewComment.visibility = View.VISIBLE
            viewPlace.setVisible(false)
            view?.setFabVisible(true)
        } else {
            viewRequester.visibility = View.VISIBLE
            viewComment.visibility = View.GONE
            if (typeMeeting == 0) {
                viewNumberVisits.visibility = View.VISIBLE
            }
            viewPlace.setVisible(true)
            view?.setFabVisible(false)
        }
        // Applied last, so type 2 hides the requester even on the PASS branch that just showed it.
        if (typeMeeting == 2) {
            viewRequester.setVisible(false)
        }
    }

    // 終日予定のタイトルを改行区切りでまとめる
    private fun buildAllDayTitles() {
        val builder = StringBuilder()
        dayCalendar?.getCalendarEventsAllDayDr()?.forEachIndexed { index, event ->
            builder.append(event.title)
            // A newline goes between titles but not after the last, so ["A", "B"] becomes "A\nB";
            // no events leave the builder empty.
            if (index != dayCalendar?.getCalendarEventsAllDayDr()?.size!! - 1) {
                builder.append("\n")
            }
        }
        calendarTitles = builder
    }

    // 時刻部分を切り捨てた日付を返す
    private fun truncateTime(date: Date): Date {
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar.resetTime()
        return calendar.time
    }

    private fun getApproveErr(e: Throwable) {
        timber.log.Timber.e(e)
    }

    private fun getApproveSuccess(entity: ApproveEntity) {
        // Approval is needed only when there is at least one approver and the post types include
        // the meeting request type's string form; null lists count as no.
        val needsApproval = (entity.approvers?.isNotEmpty() ?: false) &&
            entity.approvePostTypes?.any { it == ApprovePostType.MEETING_REQUEST_TYPE.toString() } == true
        canRequest = !needsApproval
    }

    private fun loadMeetingAspiration(officeId: String?, id: String?) {
        if (!officeId.isNullOrBlank() && !id.isNullOrBlank()) {
            // Cleared before the fetch, so selectMeetingFrame finds nothing until the new frames
            // arrive.
            meetingFrames.clear()
            getDrProfile.fetchMeetingAspiration(officeId, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    view?.showProgressDialog(true)
                }
                .doFinally {
                    view?.showProgressDialog(false)
                }
                .subscribe({ aspiration ->
                    officeUserId = aspiration.officeUserId ?: ""
                    aspiration.meetingFrames?.let { meetingFrames.addAll(it) }
                }, { e ->
                    view?.showError(e)
                })
                .addTo(disposables)
        }
    }

    /**
     * Only the first step of the chain: a profile with non-blank officeId and id triggers the
     * aspiration load, which fills meetingFrames.
     */
    private fun loadDrProfile(drOfficeUserId: String?) {
        if (!drOfficeUserId.isNullOrBlank()) {
            getDrProfile.fetchDrProfile(drOfficeUserId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ profile ->
                    officeUserId = profile.officeUserId ?: ""
                    if (!profile.officeId.isNullOrBlank() && !profile.id.isNullOrBlank()) {
                        loadMeetingAspiration(profile.officeId, profile.id)
                    }
                }, { e ->
                    view?.showError(e)
                })
                .addTo(disposables)
        }
    }

    private fun createTomorrow(): Calendar {
        return Calendar.getInstance().apply {
            add(Calendar.DATE, 1)
        }
    }

    private fun fetchCurrentUser(): User? {
        // Evaluated once through the lazy currentUser, so a later change of user is not picked up.
        return AppEnvironment.application.getCurrentUser()
    }

    enum class TimeFrame {
        /**
         * PASS marks a past date and FUTURE a later one; changeDate picks it from the selected
         * time.
         */
        PASS, FUTURE
    }
}
