/*
 * Holds the state of a meeting report screen (chosen drugs, doctor profile, purpose, position,
 * busy flag) and sends a deferred report, either straight through the report-later service or as a
 * visit-request chat message when approval is required. loadDrProfileFromIntent reads the doctor
 * and starts the approval-status fetch, whose result sets isNoApprovalRequired. submitReportLater
 * stores the record and either sends it at once or first loads approval options. Every Rx
 * subscription goes into one CompositeDisposable, and results reach the view on the main thread
 * only while a view is attached.
 */
package zalvevel

import android.content.Intent
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import app.model3.ApprovalSettings as ApproveEntity
import app.model3.PostType
import app.interactor.ReportLaterService as ReportLaterUseCase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.common.extension.setVisible
import jp.syvemex.app.domain.model.User
import jp.syvemex.app.domain.model.chat.request.ChatRequestBody
import jp.syvemex.app.domain.model.meeting.Dr
import jp.syvemex.app.domain.model.meeting.Drug
import app.meeting.model.DrQuestion2
import app.meeting.model.MeetingRecord
import app.drugsearch.scroll.ZalveVelView
import app.usecase2.ChatRepository as ChatUseCase
import app.util.AppEnvironment
import app.util.DateFormatter

/**
 * Presenter layer for the meeting report flow.
 */
class ZalveVelPresenter {

    private var view: ZalveVelView? = null
    /**
     * Shared by every subscription, including those handed to approveUseCase. Once detachView
     * disposes it, RxJava disposes anything added later at once, so the presenter cannot be reused
     * after detaching.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    lateinit var reportLaterUseCase: ReportLaterUseCase

    lateinit var approveUseCase: ChatUseCase

    private val selectedDrugs = ArrayList<Drug>()
    private var drProfile: jp.syvemex.app.domain.model.meeting.Dr? = null
    private var purpose: jp.syvemex.app.domain.model.meeting.MeetingPurpose.Purpose? = null
    private var isProcessing: Boolean = false
    private var position: Int = 0
    private var reportLaterRequest: MeetingRecord? = null
    /**
     * Starts true, so until getApproveSuccess runs, submitReportLater sends directly.
     * getApproveErr never changes it.
     */
    private var isNoApprovalRequired: Boolean = true

    // Lazy-loaded user
    val currentUser: User by lazy { AppEnvironment.getApplication().getLoginUser()!! }

    fun attachView(view: ZalveVelView) {
        this.view = view
    }

    fun detachView() {
        disposables.dispose()
        view = null
    }

    /**
     * The view is only notified and is expected to read the new value back through the getters.
     */
    fun setProcessing(processing: Boolean) {
        this.isProcessing = processing
        view?.onProcessingChanged()
    }

    fun setPosition(position: Int) {
        this.position = position
        view?.onPositionChanged()
    }

    fun getPosition(): Int = position

    fun getDrProfile(): jp.syvemex.app.domain.model.meeting.Dr? = drProfile

    fun getPurpose(): jp.syvemex.app.domain.model.meeting.MeetingPurpose.Purpose? = purpose

    /**
     * Returns the live list, so changes made by the caller show up in getDrugIds and getDrugNames.
     */
    fun getSelectedDrugs(): ArrayList<Drug> = selectedDrugs

    fun isProcessing(): Boolean = isProcessing

    fun isNoApprovalRequired(): Boolean = isNoApprovalRequired

    /**
     * A negative hour or minute yields null. Otherwise the calendar day of date is kept, hour and
     * minute replace its time, and the result is printed in UTC with a numeric offset. For
     * example, 10:30 on a device at UTC+9 prints as 01:30 of that day with "+0000".
     */
    fun formatDateTime(date: Date, hour: Int, minute: Int): String? {
        if (hour >= 0 && minute >= 0) {
            val calendar = Calendar.getInstance()
            calendar.time = date
            calendar.set(Calendar.HOUR_OF_DAY, hour)
            calendar.set(Calendar.MINUTE, minute)
            calendar.set(Calendar.SECOND, 0)
            val samsung = DateFormatter.createDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH)
            samsung.timeZone = TimeZone.getTimeZone("UTC")
            return samsung.format(calendar.time)
        }
        return null
    }

    fun getDrugIds(): List<String> {
        // Drugs with a null id are dropped, so the result can be shorter than the selection.
        return selectedDrugs.mapNotNull { it.id }
    }

    fun getDrugNames(): String {
        return buildString {
            selectedDrugs.forEachIndexed { idx, drug ->
                append(drug.name)
                // The separator goes only between names: A, B and C give "A、B、C", and an empty
                // selection gives "".
                if (idx < selectedDrugs.size - 1) append("、")
            }
        }
    }

    fun loadDrProfileFromIntent(intent: Intent?) {
        // A null intent or a missing extra gives null. The view still receives it, and the
        // approval fetch still runs.
        drProfile = intent?.getParcelableExtra<Dr>("dr_profile")
        view?.showDrProfile(drProfile)
        fetchApproveStatus()
    }

    // Report Later flow
    fun sendReportLater(isApproved: Boolean) {
        // Sends directly when no approval is needed or the caller declines approval; otherwise the
        // record is sent as a visit request. Nothing is sent before submitReportLater has stored a
        // record.
        if (isNoApprovalRequired || !isApproved) {
            reportLaterRequest?.let { req ->
                reportLaterUseCase.reportLater(req)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { view?.showProgressDialog(true) }
                    .doFinally { view?.showProgressDialog(false) }
                    .subscribe({ view?.onReportLaterSuccess() }, { view?.showError(it) })
                    .addTo(disposables)
            }

        } else {
            reportLaterRequest?.let {
                sendVisitRequest(it)
            }
        }
    }

    fun submitReportLater(reportLaterMeetingRequest: MeetingRecord) {
        this.reportLaterRequest = reportLaterMeetingRequest
        if (!isNoApprovalRequired) {
            // A null officeId is sent as an empty string. The answer returns through
            // getFunctionsSuccess or getFunctionsError.
            approveUseCase.loadApproveOptions(currentUser.officeId ?: "", disposables,
                ::getFunctionsSuccess,
                ::getFunctionsError, "")
        } else {
            // The flag is true here, so the direct branch runs whatever is passed.
            sendReportLater(true)
        }
    }

    /**
     * A false result (no approval choice) sends the report for approval; a true result leaves the
     * choice to the view, which is expected to call sendReportLater again.
     */
    private fun getFunctionsSuccess(resultVisit: Boolean, visitMessage: String) {
        if (resultVisit) {
            view?.onFunctionsEnabled()
        } else {
            // Because isNoApprovalRequired is false on this path, passing true routes to
            // sendVisitRequest.
            sendReportLater(true)
        }
    }

    private fun getFunctionsError(it: Throwable) {
        view?.showError(it)
    }

    private fun sendVisitRequest(reportLaterMeetingRequest: MeetingRecord) {
        // The report record travels inside a chat body whose type is the visit-request post type.
        val body = ChatRequestBody().apply {
            this.type = PostType.VISIT_REQUEST_TYPE.toString()
            this.visitRequest = reportLaterMeetingRequest
        }
        approveUseCase.sendMessageWithAttachment(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { view?.onVisitRequestSuccess() },
                { view?.showError(it) })
            .addTo(disposables)
    }

    // Approve flow
    private fun fetchApproveStatus() {
        approveUseCase.loadApproveRepos(disposables,
            ::getApproveSuccess, ::getApproveErr)
    }

    private fun getApproveSuccess(data: ApproveEntity) {
        // Approval counts as needed only if the approver list is non-empty and the post types
        // include the meeting report type. Null lists count as not needed, so approvers [x] with
        // null post types means no approval.
        val approverNeeded = data.approvers?.isNotEmpty() == true &&
            data.approvePostTypes?.any { it == PostType.MEETING_REPORT_TYPE.toString() } == true
        isNoApprovalRequired = !approverNeeded
        view?.updateApprovalState(!approverNeeded)
    }

    private fun getApproveErr(e: Throwable) {
        // On failure the view is told no approval is needed, but isNoApprovalRequired keeps its
        // previous value.
        view?.updateApprovalState(true)
        timber.log.Timber.e(e)
    }

    fun parseReportDates(reportLater: MeetingRecord): Pair<Date, Date> {
        // Uses the same pattern and zone as formatDateTime, so its strings parse back. A string in
        // any other form makes parse throw.
        val samsung = DateFormatter.createDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH).apply { timeZone = TimeZone.getTimeZone("UTC") }
        val startDate = samsung.parse(reportLater.startDate)
        val endDate = samsung.parse(reportLater.endDate)
        return Pair(startDate, endDate)
    }

    fun applyPurposeLayout(selectedPurpose: jp.syvemex.app.domain.model.meeting.MeetingPurpose.Purpose?, layoutSelectDrug: LinearLayout, tvSelectPurpose: TextView, tvSelectDrug: TextView, editSupplementPurpose: EditText, editInvestigation: EditText) {
        // Hidden first, so a null purpose leaves the section hidden and the stored purpose
        // unchanged.
        layoutSelectDrug.setVisible(false)
        if (selectedPurpose != null) {
            purpose = selectedPurpose
            tvSelectPurpose.text = selectedPurpose.text
            layoutSelectDrug.setVisible(true)
            // Each known type shows one input and clears the others. Only "DRUG" keeps
            // selectedDrugs, and an unknown type hides the section again.
            when (selectedPurpose.productType) {
                "DRUG" -> {
                    editInvestigation.setVisible(false)
                    tvSelectDrug.setVisible(true)
                    editSupplementPurpose.setVisible(false)
                    editInvestigation.setText("")
                    editSupplementPurpose.setText("")
                }
                "PRODUCT" -> {
                    editInvestigation.setVisible(false)
                    editSupplementPurpose.setVisible(true)
                    tvSelectDrug.setVisible(false)
                    editInvestigation.setText("")
                    tvSelectDrug.text = ""
                    selectedDrugs.clear()
                }
                "INVESTIGATIONAL_DRUG" -> {
                    editInvestigation.setVisible(true)
                    editSupplementPurpose.setVisible(false)
                    tvSelectDrug.setVisible(false)
                    tvSelectDrug.text = ""
                    editSupplementPurpose.setText("")
                    selectedDrugs.clear()
                }
                else -> {
                    layoutSelectDrug.setVisible(false)
                    tvSelectDrug.text = ""
                    editSupplementPurpose.setText("")
                    editInvestigation.setText("")
                    selectedDrugs.clear()
                }
            }
        }
    }

    fun countUnansweredQuestions(listAnswer: List<DrQuestion2>): Int {
        return listAnswer.count {
            // Counts questions with non-blank text, a blank or whitespace-only answer, and
            // answerLater equal to 1. Blank questions are never counted.
            it.question.trim().isNotEmpty() && it.answer.trim().isEmpty() && it.answerLater == 1
        }
    }

    companion object
}
