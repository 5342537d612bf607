/*
 * Drives a meeting detail screen: it reads the meeting type, meeting or frame id and recurrence
 * scope from an Intent, formats the meeting's time range, and runs one of three stop requests
 * chosen by the type. initFromIntent has to run before anything that reads typeMeeting, and a view
 * has to be attached before formatMeetingTime, because the formatter lookups unwrap view strings
 * with !!. Each stop request shows a progress dialog while it runs, then shows the detail screen
 * with the cached topTabFour flag or shows the error. Every subscription goes into one
 * CompositeDisposable, which detachView clears.
 */
package app.meeting3

import android.content.Intent
import app.meeting.view.MeetingDetailView
import app.util.DateFormatter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.common.extension.applySchedulers
import jp.syvemex.app.domain.model.meeting.Meeting
import app.meeting.model.MeetingEventType as MeetingType
import app.usecase2.OpeningPageUseCase
import app.calendar.share.RecurrenceScope
import app.interactor.ReportSearchService
import app.interactor.TextRequester
import app.interactor.TextUpdateRequester
import java.util.Date

class MeetingActionPresenter {
    /**
     * Nullable so that results arriving after detachView are dropped through the safe calls
     * instead of touching a destroyed screen.
     */
    private var view: MeetingDetailView? = null
    /**
     * The lateinit use cases must be assigned before the matching action runs; otherwise reading
     * them throws UninitializedPropertyAccessException.
     */
    lateinit var stopOtherRequestWhenAcceptRequestSpecifiedUseCase: TextUpdateRequester
    lateinit var stopRequestSpecifiedUseCase: ReportSearchService
    lateinit var stopAllRequestInFrameMeetingUseCase: TextRequester
    lateinit var openingPageUC: OpeningPageUseCase


    /**
     * Set only for types other than MEETING_DETAIL_EVENT, so for that type formatMeetingTime
     * returns "" and updateMeetingView does nothing.
     */
    private var meeting: Meeting? = null
    lateinit var typeMeeting: MeetingType
    /**
     * Set only for MEETING_DETAIL_EVENT, the one type whose action sends frameId.
     */
    private var frameId: String? = null
    private var deleteOption: RecurrenceScope? = null
    private val disposables = CompositeDisposable()
    private var presentationMode = true
    /**
     * Kotlin's default lazy is synchronized, so even if two stop chains touch it at once the
     * opening page is fetched a single time and the result is reused by every showDetail call.
     */
    private val topTabFour by lazy { computeTopTabFour() }

    /**
     * Returns "" unless both fixedStart and fixedEnd are present; the end date is never printed,
     * so a meeting that crosses midnight shows only its start date.
     */
    fun formatMeetingTime(meeting: Meeting?): String {
        var textDate = ""
        val timeFrom = meeting?.fixedStart
        val timeTo = meeting?.fixedEnd

        if (timeFrom != null && timeTo != null) {
            val formattedDateTimes = formatDateTimes(timeFrom, timeTo)
            // Result is start date, a space, start time, separator, end time. If no view is attached the
            // separator appends the text "null".
            textDate = formattedDateTimes.first + " " +
                    formattedDateTimes.second + view?.getStringForId(R.string.DISTANCE_TIME) + formattedDateTimes.third
        }
        return textDate
    }

    /**
     * Returns (start date, start time, end time); each !! throws NullPointerException when no view
     * is attached.
     */
    private fun formatDateTimes(timeFrom: Date, timeTo: Date): Triple<String, String, String> {
        val formattedTimeFrom = DateFormatter.createFormatter(view?.getStringForId(R.string.MONTH_DATE_FORMAT)!!)
            .format(timeFrom)
        val formattedTimeFromInText = DateFormatter.createFormatter(view?.getStringForId(R.string.TIME_FORMAT)!!)
            .format(timeFrom)

        val formattedTimeToInText = DateFormatter.createFormatter(view?.getStringForId(R.string.TIME_FORMAT)!!)
            .format(timeTo)

        return Triple(formattedTimeFrom,formattedTimeFromInText,formattedTimeToInText)
    }

    fun getPresentationMode(): Boolean {
        return presentationMode
    }

    /**
     * Used as a statement, so any type not listed here sends no request at all.
     */
    fun performMeetingAction(contentStop: String) {
        when (typeMeeting) {
            MeetingType.MEETING_CONFIRMED,
            MeetingType.MEETING_STOP_FROM_ME,
            MeetingType.MEETING_STOP_FROM_MR -> stopSpecifiedRequest(contentStop)
            MeetingType.ACCEPT_MEETING_REQUEST_TIME_FRAME -> stopOtherRequestsOnAccept(contentStop)
            MeetingType.MEETING_DETAIL_EVENT -> stopAllRequestsInFrame(contentStop)
        }
    }

    fun setPresentationMode(presentationMode: Boolean) {
        this.presentationMode = presentationMode
    }

    fun updateMeetingView() {
        // The elvis return skips the view call entirely when no meeting was read from the Intent.
        view?.showMeetingDetail(meeting ?: return, typeMeeting)
    }

    fun attachView(view: MeetingDetailView) {
        this.view = view
    }

    fun detachView() {
        view = null
        // clear() disposes in-flight requests but keeps the container usable, so the presenter can
        // be attached again and start new requests.
        disposables.clear()
    }

    /**
     * For example, ACCEPT_MEETING_REQUEST_TIME_FRAME with presentationMode false gives
     * AP1007_LBL_11; any other type with presentationMode true gives AP1007_LBL_7_PRESENTATION.
     */
    fun getActionLabelResId(): Int {
        return when (typeMeeting) {
            MeetingType.ACCEPT_MEETING_REQUEST_TIME_FRAME ->
                if (presentationMode) R.string.AP1007_LBL_11_PRESENTATION else R.string.AP1007_LBL_11
            else ->
                if (presentationMode) R.string.AP1007_LBL_7_PRESENTATION else R.string.AP1007_LBL_7
        }
    }

    // True when the opening page's top tab is 4
    private fun computeTopTabFour(): Boolean {
        // blockingFirst waits on the calling thread; it runs inside the stop request chain before
        // results move to the main scheduler, so a background thread waits until the opening page loads.
        val openingPage = openingPageUC.fetchPageOrDefault().blockingFirst()
        return openingPage.topTab == 4
    }

    private fun stopSpecifiedRequest(contentStop: String) {
        stopRequestSpecifiedUseCase.searchReports(meeting?.id, contentStop, meeting?.requestFromDr, meeting?.status?.ordinal)
            .map { it.also { topTabFour } }
            .compose(applySchedulers())
            .doOnSubscribe { showSpecifiedProgress(it)}
            .doFinally { hideSpecifiedProgress() }
            .subscribe(
                { showSpecifiedResult(it) },
                { handleSpecifiedError(it) }
            ).addTo(disposables)
    }

    private fun hideSpecifiedProgress() {
        view?.showProgressDialog(false)
    }

    /**
     * The response itself is ignored; the screen gets only the type and the already cached
     * topTabFour.
     */
    private fun showSpecifiedResult(it: Any?) {
        val textView = view ?: return
        textView.showDetail(typeMeeting, topTabFour)
    }

    private fun handleSpecifiedError(it: Throwable) {
        val textView = view ?: return
        textView.showError(it)
    }

    private fun showSpecifiedProgress(it: Disposable?) {
        view?.showProgressDialog(true)
    }

    private fun stopOtherRequestsOnAccept(contentStop: String) {
        // Every meeting field is passed through safe calls, so a missing meeting sends nulls
        // rather than throwing here.
        stopOtherRequestWhenAcceptRequestSpecifiedUseCase.updateText(meeting?.meetingFrameId, meeting?.id, contentStop, meeting?.meetingMode, false, meeting?.mr?.mobilePhoneNo)
            .map { it.also { topTabFour } }
            .compose(applySchedulers())
            .doOnSubscribe { showAcceptProgress(it) }
            .doFinally { hideAcceptProgress() }
            .subscribe(
                { showAcceptResult(it) },
                { handleAcceptError(it) }
            ).addTo(disposables)
    }

    private fun hideAcceptProgress() {
        view?.showProgressDialog(false)
    }

    private fun showAcceptResult(it: Any?) {
        val textView = view ?: return
        textView.showDetail(typeMeeting, topTabFour)
    }

    private fun handleAcceptError(it: Throwable) {
        val textView = view ?: return
        textView.showError(it)
    }

    private fun showAcceptProgress(it: Disposable?) {
        view?.showProgressDialog(true)
    }

    private fun stopAllRequestsInFrame(contentStop: String) {
        // deleteOption may be null when the Intent had no RecurrenceScope extra.
        stopAllRequestInFrameMeetingUseCase.sendText(frameId, contentStop, deleteOption.toString())
            .map { it.also { topTabFour } }
            .compose(applySchedulers())
            .doOnSubscribe { showStopAllProgress(it) }
            .doFinally { hideStopAllProgress() }
            .subscribe(
                { showStopAllResult(it) },
                { handleStopAllError(it) }
            ).addTo(disposables)
    }

    private fun hideStopAllProgress() {
        view?.showProgressDialog(false)
    }

    private fun showStopAllResult(it: Any?) {
        val textView = view ?: return
        textView.showDetail(typeMeeting, topTabFour)
    }

    private fun handleStopAllError(it: Throwable) {
        val textView = view ?: return
        textView.showError(it)
    }

    private fun showStopAllProgress(it: Disposable?) {
        view?.showProgressDialog(true)
    }

    /**
     * The non-safe cast throws when the intent is null or lacks TYPE_MEETING; after it succeeds,
     * intent is smart-cast to non-null for the later reads.
     */
    fun initFromIntent(intent: Intent?) {
        typeMeeting = intent?.getSerializableExtra("TYPE_MEETING") as MeetingType
        if (typeMeeting == MeetingType.MEETING_DETAIL_EVENT) {
            frameId = intent.getStringExtra("FRAME_ID_MEETING_DETAIL_EVENT")
        } else {
            meeting = intent.getParcelableExtra("MEETING")
        }
        // The as? cast yields null when the extra is missing or has another type.
        deleteOption = intent.getSerializableExtra("DELETE_OPTION") as? RecurrenceScope
    }
}
