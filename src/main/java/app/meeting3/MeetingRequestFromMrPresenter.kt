/*
 * Runs a screen for answering a meeting request. handleIntent takes the chosen meeting from the
 * Intent and loads the full meeting and the session's authority in the background. It sorts the
 * candidate times and preselects the first one that has not ended. View callbacks then edit the
 * mode, phone, visitor count and chosen time in shared fields (meeting, meetingMode, startTime,
 * endTime, modeChanged), and the check, confirmation-text and approval methods read those fields.
 * Call attachView before anything else so results reach the view; detachView drops the view and
 * cancels pending work.
 */
package app.meeting3

import android.content.Intent
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import app.calendar3.CalendarEventLoader
import app.chat.ChatMessageRepository
import app.interactor.MeetingByCodeUseCase
import app.interactor.ModelEntitySaver
import app.interactor.ReportSearchService
import app.interactor.TextUpdateRequester
import app.interactor.WorkingHoursUseCase
import app.adapter.meeting.MeetingRequestAdapter
import app.meeting.model.MeetingInfo
import app.meeting.model.WarningType
import app.meeting.view.MeetingActionView
import app.meeting4.UserAccount
import app.usecase2.OpeningPageUseCase
import app.usecase2.UserInfoUseCase
import app.util.AppEnvironment
import app.util.DateFormatter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.RxExtensions
import jp.syvemex.app.common.extension.applySchedulers
import jp.syvemex.app.domain.model.User
import jp.syvemex.app.domain.model.calendar.CalendarType
import jp.syvemex.app.domain.model.calendar.EventMeetingAccepting
import jp.syvemex.app.domain.model.chat.GetRoomCommand
import jp.syvemex.app.domain.model.common.WebMeetingType
import jp.syvemex.app.domain.model.meeting.CandidacyTime
import jp.syvemex.app.domain.model.meeting.Meeting
import jp.syvemex.app.domain.model.meeting.MeetingRequestOrigin
import java.util.ArrayList
import java.util.Date

/**
 * Implements the adapter's listener, so the override callbacks below are driven by the request
 * list UI, while the public methods are called by the screen itself.
 */
class MeetingRequestFromMrPresenter : MeetingRequestAdapter.MeetingRequestListener {


    // --- Use cases (injected) ---
    lateinit var getInRequestMeetingFromMrUseCase: MeetingByCodeUseCase
    /**
     * Use cases are assigned from outside before use; touching one before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var chatMessageUseCase: ChatMessageRepository
    lateinit var postCheckMeetingTimeUseCase: WorkingHoursUseCase
    lateinit var postMeetingApprovalUseCase: ModelEntitySaver
    lateinit var stopOtherRequestWhenAcceptRequestSpecifiedUseCase: TextUpdateRequester
    lateinit var eventDetailUC: CalendarEventLoader
    lateinit var meetingUseCase: ReportSearchService
    lateinit var openingPageUC: OpeningPageUseCase
    lateinit var getSessionUC: UserInfoUseCase

    // --- State flags ---
    private var acceptRequest = false
    /**
     * The loaded meeting, edited in place by onMessageChanged, onDeleteCandidacy and other
     * callbacks; most reads tolerate null.
     */
    private var meeting: Meeting? = null
    /**
     * Starts as the meeting's own mode (via setMeeting) and is overwritten by onMemoChanged; only
     * the value "WEB_MEETING" selects phone-based handling, and null falls to the visitor branch.
     */
    private var meetingMode: String? = null
    private var view: MeetingActionView? = null
    /**
     * Meeting parcelled in by handleIntent; its frame id or id becomes requestId for the detail
     * load.
     */
    private var chosenMeeting: Meeting? = null
    private var requestId: String? = null
    /**
     * Times of the selected candidate, set by updateSelectedCandidate or onSelectTime, and
     * replaced by the meeting's own dates in submitMeetingTimeCheck when a frame is used.
     */
    private var startTime: Date? = null
    private var endTime: Date? = null
    /**
     * True when the chosen meeting has a non-empty frame id; it switches requestId, the time check
     * and the accept/reject options.
     */
    private var hasMeetingFrame: Boolean = false
    /**
     * Stays at its last value (0 at first) when no candidate ends in the future.
     */
    private var nearestCandidateIndex: Int = 0
    /**
     * Whether the mode picked in onMemoChanged differs from the loaded meeting's mode; sent with
     * approval and stop-others requests.
     */
    private var modeChanged = false
    /**
     * Replaced asynchronously by loadAuthorityDetail; until that finishes, isFunctionAllowed reads
     * this default account.
     */
    private var authorityDetail = UserAccount()
    /**
     * Receives a copy of each sorted candidate time on every successful detail load.
     */
    private val candidacyTimes = ArrayList<CandidacyTime>()

    // --- Lazy values ---
    val currentUser: User by lazy { AppEnvironment.instance.getApplication().getLoginUser()!! }
    /**
     * First access blocks the calling thread until the page observable emits its first item; true
     * only when topTab equals 4.
     */
    private val isTopTabOpening by lazy {
        val page = openingPageUC.fetchPageOrDefault().blockingFirst()
        page.topTab?.equals(4)==true
    }

    /** Disposables to clear on detach */
    private val disposables = CompositeDisposable()

    // -------------------------
    // Public API
    // -------------------------

    fun isAcceptRequest(): Boolean = acceptRequest


    /**
     * Picks the option set with the frame variant when a frame is used or acceptRequest is set,
     * which includes every blocked meeting (see loadMeetingDetail).
     */
    fun getAcceptRejectArrayId(): Int =
        if (hasMeetingFrame || acceptRequest) {
            R.array.ap1005_accept_or_reject_with_use_frame_true
        } else {
            R.array.ap1005_accept_or_reject_with_use_frame_false
        }

    fun getChosenMeeting(): Meeting? = chosenMeeting

    fun getMeetingMode(): String? = meetingMode

    /**
     * Re-deriving meetingMode here discards any mode picked earlier through onMemoChanged.
     */
    fun setMeeting(meeting: Meeting?) {
        this.meeting = meeting
        meetingMode = meeting?.meetingMode
    }

    fun getMeeting(): Meeting? = meeting


    /**
     * Returns null when input is acceptable, else the message to show. Web mode needs a non-empty
     * phone; other modes need at least one visitor, with a null count treated as 0, so 0 visitors
     * yields the people message.
     */
    fun validateInput(): String? =
        if (meetingMode.equals("WEB_MEETING")) {
            if (meeting?.phoneNo.isNullOrEmpty()) {
                view?.getActionLabel(R.string.AP1126_VALIDATION_PHONE_NUMBER)
            } else null
        } else {
            if ((meeting?.visitorsNum ?: 0) < 1) {
                view?.getActionLabel(R.string.AP1135_VALIDATE_PEOPLE)
            } else null
        }


    fun formatMeetingDateRange(meeting: Meeting): String =
        formatDateRange(meeting.startDate, meeting.endDate)

    /**
     * With a frame, the meeting's own dates and frame id are checked; without one, the empty frame
     * id and the selected candidate's times are sent. The returned warning goes to showActionItem,
     * which presumably leads to buildWarningMessage.
     */
    fun submitMeetingTimeCheck() {
        val frameId = if (hasMeetingFrame) {
            startTime = meeting?.startDate
            endTime = meeting?.endDate
            meeting?.meetingFrameId
        } else ""

        val disposable = postCheckMeetingTimeUseCase
            .fetchWorkingHours(meeting?.id, frameId, startTime, endTime)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.showProgressDialog(true) }
            .doFinally { view?.showProgressDialog(false) }
            .subscribe(
                { warning -> view?.showActionItem(warning) },
                { e -> view?.showError(e) }
            )
        // Registering the subscription lets detachView cancel it if the screen leaves mid-request.
        RxExtensions.addTo(disposable,disposables)
    }

    fun attachView(view: MeetingActionView) {
        this.view = view
    }

    /**
     * Returns silently when there is no staff or the staff's office user id is null or empty.
     */
    fun openChatRoom() {
        val staff = meeting?.staff ?: return
        if (TextUtils.isEmpty(staff.officeUserId)) return
        createChatRoom(meeting?.staff?.officeUserId)
    }

    /**
     * The trimmed place must be at most 20 characters: "  Room A  " counts as 6 and passes. A null
     * meeting returns false without showing the dialog.
     */
    fun isPlaceValid(): Boolean {
        val m = meeting ?: return false
        // A missing place is measured as empty.
        val place = m.place.orEmpty()
        val isValid = place.trim().length <= 20
        if (!isValid) view?.showActionDialog()
        return isValid
    }

    /**
     * No "MEETING_CHOSE" extra sends the screen back. Otherwise, for example, frame id "F1" gives
     * hasMeetingFrame true and requestId "F1"; an empty frame id uses the meeting id instead.
     */
    fun handleIntent(data: Intent?) {
        chosenMeeting = data?.getParcelableExtra("MEETING_CHOSE")
        if (chosenMeeting != null) {
            hasMeetingFrame = !TextUtils.isEmpty(chosenMeeting!!.meetingFrameId)
            requestId = if (hasMeetingFrame) chosenMeeting!!.meetingFrameId else chosenMeeting!!.id
            loadMeetingDetail(hasMeetingFrame)
        } else {
            view?.screenBack()
        }
    }

    /**
     * An existing room always allows opening. Otherwise opening is refused when the message is not
     * visible, the staff has not received messages, and authority 13 is missing; it is also
     * refused when the meeting is blocked. A null meeting passes both checks and returns true.
     */
    fun canOpenRoom(): Boolean {
        val m = meeting
        if (m?.existedRoom == true) return true
        if (m != null && !(m.visibleMessage ?: false) && !(m.staff?.receivedMessage ?: false) && !isFunctionAllowed()) {
            return false
        }
        if (isMeetingBlocked(m)) return false
        return true
    }

    /**
     * CompositeDisposable.clear disposes every tracked subscription yet leaves the container
     * usable after a later attachView.
     */
    fun detachView() {
        view = null
        disposables.clear()
    }


    /**
     * Builds the confirmation body: the staff-name line, an optional red notice, the date range,
     * and the phone line (web mode) or visitor line. NONE returns a plain String; the other
     * handled types return a SpannableString whose notice is colored red. With no view it returns
     * "".
     */
    fun buildWarningMessage(warningType: WarningType): Any {
        val drName = meeting?.staff?.name

        // Needs an attached view: the !! after this block throws when getActionLabel cannot be
        // reached.
        val place = if (!TextUtils.isEmpty(meeting?.place)) {
            String.format(view?.getActionLabel(R.string.AP1005_place)!!, meeting?.place)
        } else {
            view?.getActionLabel(R.string.AP1005_place_not_setting)
        }!!

        val visitorText = String.format(view?.getActionLabel(R.string.AP1005_visitor_number_dialog)!!, meeting?.visitorsNum)
        val phoneText = String.format(view?.getActionLabel(R.string.AP1005_phone_dialog)!!, meeting?.phoneNo)
        // Requires meeting and its useFrame to be non-null. Framed meetings show their own dates,
        // others show the selected candidate times.
        val formattedDateRange = if (meeting?.useFrame!!) {
                                            formatMeetingDateRange(meeting!!)
                                        } else {
                                            formatDateRange(startTime, endTime)
                                        }

        var visibleText = if (meetingMode.equals("WEB_MEETING")) {
                               phoneText
                           } else {
                               visitorText
                           }

         view?.let { _ ->
            when (warningType) {
                WarningType.NONE -> {
                    val baseText = String.format(
                        view!!.getActionLabel(R.string.AP1005_LBL_7),
                        drName
                    )

                    // Layout is "<name line>\n\n <range> \n<phone or visitors>", with no colored
                    // part.
                    return baseText + "\n\n " + formattedDateRange + " \n" + visibleText
                }

                WarningType.CONFLICT_OTHER_CONFIRMED -> {
                    val conflictNotice = view!!.getActionLabel(R.string.AP1005_LBL_8)

                    val baseText = String.format(
                        view!!.getActionLabel(R.string.AP1005_LBL_7),
                        drName
                    )
                  // Conflict layouts insert the notice on its own line between the name line and
                  // the range; the notice text is what colorizeParts looks up and colors.
                  val formattedText = baseText + "\n\n" + conflictNotice + "\n" + formattedDateRange + " \n" + visibleText.toString()

                   return colorizeParts(
                       view?.getActionCount(R.color.ap1005_color_red)!!, formattedText, conflictNotice
                   )
                }

                WarningType.CONFLICT_TO_REQUEST -> {

                    val conflictNotice = view!!.getActionLabel(R.string.AP1005_LBL_9)

                    val baseText = String.format(
                        view!!.getActionLabel(R.string.AP1005_LBL_7),
                        drName
                    )

                    val formattedText = baseText + "\n\n" +  conflictNotice  + "\n" +  formattedDateRange +" \n"+ visibleText.toString()
                    return colorizeParts(
                        view?.getActionCount(R.color.ap1005_color_red)!!, formattedText,  conflictNotice
                    )
                }

                WarningType.CONFLICT_TO_EVENT-> {
                    val conflictNotice = view!!.getActionLabel(R.string.AP1005_LBL_CONFLICT_TO_EVENT)

                    val baseText = String.format(
                        view!!.getActionLabel(R.string.AP1005_LBL_7),
                        drName
                    )

                    // Same as the other conflicts except that no space precedes the newline after
                    // the range.
                    val formattedText = baseText + "\n\n" +  conflictNotice  + "\n" +  formattedDateRange +"\n"+ visibleText.toString()
                    return colorizeParts(
                        view?.getActionCount(R.color.ap1005_color_red)!!, formattedText,  conflictNotice
                    )
                }

                WarningType.REQUEST_IN_PAST-> {

                    val conflictNotice = view!!.getActionLabel(R.string.AP1005_LBL_REQUEST_IN_PAST)

                    val baseText = String.format(
                        view!!.getActionLabel(R.string.AP1005_LBL_7),
                        drName
                    )

                    val formattedText = baseText + "\n\n" +  conflictNotice  + "\n" +  formattedDateRange +" \n"+ visibleText.toString()
                    return colorizeParts(
                        view?.getActionCount(R.color.ap1005_color_red)!!, formattedText,  conflictNotice
                    )
                }

            }
        }
        return ""
    }

    /**
     * Sends the approval built from requestId, the selected times, and the place, phone and
     * visitor count edited on the meeting. The mode is taken from the meeting itself, while
     * modeChanged reports a switch made through onMemoChanged. The frame id is always sent empty.
     */
    fun submitApproval() {
        val visitorCount = meeting?.visitorsNum
        val webPair = view?.getActionOptions()

        val meetingInfo = MeetingInfo().apply {
            this.requestId = this@MeetingRequestFromMrPresenter.requestId
            this.startTime = this@MeetingRequestFromMrPresenter.startTime
            this.endTime = this@MeetingRequestFromMrPresenter.endTime
            this.place = meeting?.place
            this.frameId = ""
            this.visitorNumber = visitorCount.toString()
            this.phoneNo = meeting?.phoneNo
            this.changeMeetingMode = modeChanged
            this.meetingMode = meeting?.meetingMode
            // The view supplies a pair: its first value is mapped through WebMeetingType.getName
            // and its second is sent as the URL.
            this.webMeetingType = WebMeetingType.getName(webPair?.first)
            this.webMeetingUrl = webPair?.second
        }
        // The success value is ignored; only its arrival triggers the view call.
        val disposable = postMeetingApprovalUseCase
            .save(meetingInfo)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.showProgressDialog(true) }
            .doFinally { view?.showProgressDialog(false) }
            .subscribe(
                { _ -> view?.showActionError() },
                { e -> view?.showError(e) }
            )
        RxExtensions.addTo(disposable,disposables)
    }

    /**
     * Without a frame id nothing is fetched. For an accepting event, exactly one request triggers
     * acceptAndStopOthers, none does nothing (a null list counts as none), and two or more show
     * the unavailable notice. Any other event type is ignored.
     */
    fun loadAcceptingEvent() {
        val frameId = meeting?.meetingFrameId
        if (TextUtils.isEmpty(frameId)) return

        val disposable = eventDetailUC
            .fetchEvents(frameId, CalendarType.MEETING_ACCEPTING)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.showProgressDialog(true) }
            .doFinally { view?.showProgressDialog(false) }
            .subscribe(
                { evt ->
                    if (evt is EventMeetingAccepting) {
                        when (evt.requests?.size?: 0) {
                            1 -> acceptAndStopOthers()
                            0 -> {}
                            else -> view?.showUnavailable()
                        }
                    }
                },
                { e -> view?.showError(e) }
            )
         RxExtensions.addTo(disposable,disposables)
    }

    // -------------------------
    // View callbacks
    // -------------------------

    override fun onSubmit() {
        view?.showActionEmpty()
    }

    /**
     * Compared with the loaded meeting's mode, not the previous pick, so switching away and then
     * back sets modeChanged to false again.
     */
    override fun onMemoChanged(mode: String) {
        modeChanged = meeting?.meetingMode != mode
        meetingMode = mode
        view?.showActionLink(mode)
    }

    override fun onDeleteCandidacy(deleteIndex: Int) {
        meeting?.visitorsNum = deleteIndex
    }

    /**
     * Does nothing when the meeting has no staff; otherwise it hands the staff's user and office
     * ids to the view.
     */
    override fun onEditMeeting(meeting: Meeting) {
        if (meeting == null) return
        val staff = meeting.staff ?: return
        view?.showActionPair(staff.officeUserId, staff.officeId)
    }

    override fun onMessageChanged(input: String) {
        // The typed phone number is stored on the meeting and later read by validateInput,
        // buildWarningMessage, submitApproval and buildRequestOrigin.
        meeting?.phoneNo = input
    }

    /**
     * timePosition must be a valid index into the meeting's candidate list or this throws; the
     * view is still notified when no meeting is loaded.
     */
    override fun onSelectTime(timePosition: Int) {
        meeting?.let {
            startTime = it.candidacyTimes[timePosition].startTime
            endTime = it.candidacyTimes[timePosition].endTime
        }
        view?.showActionMessage(timePosition)
    }

    override fun onCancel() {
        view?.hideActionView()
    }

    /**
     * Shows nothing unless every id and the name checked in checkRequiredInfo are present.
     */
    fun sendRequestOrigin() {
        if (checkRequiredInfo()) {
            view?.showRequestOrigin(buildRequestOrigin())
        }
    }

    // -------------------------
    // Private helpers
    // -------------------------

    /** Loads the session authority, then the requested meeting, and selects the nearest upcoming candidate. */
    private fun loadMeetingDetail(hasMeetingFrame: Boolean) {
        // The authority load runs alongside the meeting load and is not awaited, so early
        // canOpenRoom calls may still see the default account.
        loadAuthorityDetail()
        val disposable = getInRequestMeetingFromMrUseCase
            .fetchMeetingByCode(
                requestId, hasMeetingFrame, chosenMeeting!!.mr?.officeUserId, chosenMeeting?.id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.showProgressDialog(true) }
            .doFinally { view?.showProgressDialog(false) }
            .subscribe(
                { meeting ->
                    setMeeting(meeting)
                    // Blocked meetings force acceptRequest to true regardless of the staff
                    // setting.
                    acceptRequest = meeting.staff?.acceptRequest ?: false

                    if (isMeetingBlocked(meeting)) acceptRequest = true

                    // Sorting in place on the meeting's own list keeps view positions,
                    // onSelectTime indexes and nearestCandidateIndex all referring to the same
                    // order.
                    if (meeting.candidacyTimes.size > 1) {
                        meeting.candidacyTimes.sortWith(CandidacyTimeComparator())
                    }

                    for (ct in meeting.candidacyTimes) {
                        candidacyTimes.add(
                            CandidacyTime(ct.startTime, ct.endTime)
                        )
                    }

                    // this.meeting was just set to the emitted meeting, so this is the sorted
                    // list.
                    updateSelectedCandidate(this.meeting?.candidacyTimes)
                    view?.showMeetingAction(
                        meeting,
                        nearestCandidateIndex
                    )
                },
                { e -> view?.showError(e) }
            )
         RxExtensions.addTo(disposable,disposables)
    }

    /** Stops the other requests when this one is accepted, then refreshes the view */
    private fun acceptAndStopOthers() {
        // Without an attached view no label is available and no request is sent.
        val label = view?.getActionLabel(R.string.AP1007_LBL_5) ?: return
        val disposable = stopOtherRequestWhenAcceptRequestSpecifiedUseCase
            .updateText(
                meeting?.meetingFrameId,
                meeting?.id,
                label,
                meetingMode,
                modeChanged,
                meeting?.mr?.mobilePhoneNo
            )
            .compose(applySchedulers())
            .doOnSubscribe { view?.showProgressDialog(true) }
            .doFinally { view?.showProgressDialog(false) }
            .subscribe(
                { view?.showActionSuccess() },
                { e -> view?.showError(e) }
            )
        RxExtensions.addTo(disposable,disposables)
    }

    /** Fetches the chat room with the given staff member and shows it */
    private fun createChatRoom(drUserId: String?) {
        // The callbacks remove this subscription from the composite once it finishes; the null
        // checks cover a callback that reads the variable before it is assigned.
        if (drUserId == null) return
        val filter = GetRoomCommand().apply {
            this.drUser = drUserId
            prUser = currentUser.officeUserId
        }
        var disposable: Disposable? = null
        // A null current-user id is sent as the empty string.
        disposable = chatMessageUseCase.fetchRoom(currentUser.officeUserId ?: "", filter)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.showProgressDialog(true) }
            .doFinally { view?.showProgressDialog(false) }
            .subscribe(
                { room ->
                    view?.showProgressDialog(false)
                    room?.let { view?.showRoom(it) }
                    disposable?.let { disposables.remove(it) }
                },
                { e ->
                    view?.showError(e)
                    disposable?.let { disposables.remove(it) }
                }
            )
                disposable.let { it?.let { it1 -> disposables.add(it1) } }
    }

    /** Find next upcoming candidate index from candidacyTimes */
    private fun findFirstFutureCandidate(times: ArrayList<CandidacyTime>?) {
        // Picks the first candidate whose end is after now. With ends at 09:00, 11:00 and 13:00
        // and the clock at 10:00, the index becomes 1. A null endTime throws, and a null list
        // leaves the index unchanged.
        val now = Date()
        if (times != null) {
            var i = 0
            for (ct in times) {
                if (ct.endTime!!.after(now)) {
                    nearestCandidateIndex = i
                    break
                }
                i++
            }
        }
    }

    /** Apply nearest candidate to start/end times */
    private fun updateSelectedCandidate(times: ArrayList<CandidacyTime>?) {
        findFirstFutureCandidate(times)
        // A null list throws here; an empty list leaves startTime and endTime as they were.
        if (times!!.size > 0) {
            startTime = times[nearestCandidateIndex].startTime
            endTime = times[nearestCandidateIndex].endTime
        }
    }

    /** Whether the meeting is locked or restricted on either side */
    private fun isMeetingBlocked(m: Meeting?): Boolean {
        // Any one of these nine flags blocks the meeting; a null meeting or all flags false or
        // null yields false.
        if (m?.staff?.statusLocked == true) return true
        if (m?.staff?.statusLockMr == true) return true
        if (m?.statusOfDr?.statusRestrictMeeting == true) return true
        if (m?.statusOfDr?.statusRestrictHospital == true) return true
        if (m?.staff?.statusRestrictMeeting == true) return true
        if (m?.staff?.statusRestrictHospital == true) return true
        if (m?.staff?.statusCancelHandlingHospital == true) return true
        if (m?.statusOfDr?.statusNoMeetingRole == true) return true
        if (m?.statusOfMr?.statusCancelHandlingHospital == true) return true
        return false
    }

    /** Whether function authority 13 is granted; allowed when no detail is present */
    private fun isFunctionAllowed(): Boolean {
        val arr = authorityDetail.functionauthorityDetail
        // With no detail list loaded, the function counts as allowed.
        return if (arr != null) arr.contains(13) else true
    }

    /** Build MeetingRequestOrigin for submit */
    private fun buildRequestOrigin(): MeetingRequestOrigin {
        // typeMeeting is 1 in web mode and 0 otherwise. The phone falls back to the other party's
        // phone, and a missing visitor count becomes -1. drOfficeUserId comes from the chosen
        // meeting rather than the loaded one.
        val origin = MeetingRequestOrigin()
        origin.dr = meeting?.staff?.officeUserId
        origin.drOfficeId = meeting?.staff?.officeId
        origin.mr = meeting?.mr?.officeUserId
        origin.mrOfficeId = meeting?.mr?.officeId
        origin.requestId = meeting?.id
        origin.name = meeting?.staff?.name
        origin.visibleMeeting = true
        origin.drOfficeUserId = chosenMeeting?.staff?.officeUserId
        origin.typeMeeting = if (meetingMode.equals("WEB_MEETING")) 1 else 0
        origin.phoneNo = meeting?.phoneNo ?: meeting?.mr?.mrPhoneNo
        origin.visitorNumber = meeting?.visitorsNum?: -1
        return origin
    }

    // -------------------------
    // Utils
    // -------------------------

    /** Formats a date range as "<date> <start><separator><end>" */
    private fun formatDateRange(start: Date?, end: Date?): String {
        // Either date missing yields "". Otherwise the result is "<date> 09:00<separator>10:30",
        // with the separator taken from the DISTANCE_TIME string.
        if (start == null || end == null) return ""
        val parts = formatDateParts(start, end)
        val datePart = parts.first
        val startTimePart = parts.second
        val endTimePart = parts.third
        val distanceTimeLabel = view?.getActionLabel(R.string.DISTANCE_TIME)
        return "$datePart $startTimePart$distanceTimeLabel$endTimePart"
    }

    /** Format the 3 fragments used by date range UI */
    private fun formatDateParts(start: Date, end: Date): Triple<String, String, String> {
        val formatter = DateFormatter
        // Requires an attached view for the month-day pattern.
        val monthDayFormat = view?.getActionLabel(R.string.MONTH_DATE_FORMAT)!!
        val datePart = formatter.createFormat(monthDayFormat).format(start)
        // Both times use 24-hour HH:mm; the end's date is not shown, so a range spanning midnight
        // prints only the start date.
        val startTimePart = formatter.createFormat("HH:mm").format(start)
        val endTimePart = formatter.createFormat("HH:mm").format(end)
        return Triple(datePart, startTimePart, endTimePart)
    }

    /** Colors each given part of the text */
    private fun colorizeParts(
        color: Int,
        base: String,
        vararg parts: String
    ): SpannableString {
        // Colors only the first occurrence of each part. Each part must occur in base, because
        // indexOf returning -1 would give setSpan an invalid range.
        val spannable = SpannableString(base)
        for (part in parts) {
            spannable.setSpan(
                ForegroundColorSpan(color),
                base.indexOf(part),
                base.indexOf(part) + part.length,
                0
            )
        }
        return spannable
    }

    /** Check minimal required fields before sending origin */
    private fun checkRequiredInfo(): Boolean {
        // Requires a meeting with staff and other-party user and office ids, a meeting id, and a
        // non-empty other-party name.
        val m = meeting ?: return false
        val okStaff = m.staff?.officeUserId != null &&
                m.staff?.officeId != null &&
                m.mr?.officeUserId != null &&
                m.mr?.officeId != null &&
                m.id != null &&
                !m.mr?.name.isNullOrEmpty()
        return okStaff
    }

    /** Loads the session's function authority details */
    private fun loadAuthorityDetail() {
        // No progress dialog is shown for this load; a successful result replaces authorityDetail.
        val disposable = getSessionUC.getUserInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { userInfo -> authorityDetail = userInfo },
                { e -> view?.showError(e) }
            )
                RxExtensions.addTo(disposable,disposables)
    }

    // -------------------------
    // Comparator
    // -------------------------

    class CandidacyTimeComparator<T> : Comparator<T> {
        /**
         * Casts both sides to CandidacyTime, so other element types throw ClassCastException.
         * compareValues orders a null startTime before any date, giving ascending start order.
         */
        override fun compare(left: T, right: T): Int {
            return compareValues(
                (left as CandidacyTime).startTime,
                (right as CandidacyTime).startTime
            )
        }
    }
}
