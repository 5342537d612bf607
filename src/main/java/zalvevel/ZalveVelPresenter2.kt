/*
 * Presenter that loads a finished meeting and its detail, reads the approval settings, and turns
 * the question list and detail text into one report request. loadDrStatus fetches the detail and
 * then the approval settings, which set noApprovalNeeded and update the view. validateQuestions
 * must return 0 before submitting, because only then is approveRequest filled. onSubmitClicked
 * then either reports directly or, when approval is needed, checks the approve options and may
 * send the report as a chat post instead. Every subscription joins one CompositeDisposable, which
 * detachView disposes.
 */
package zalvevel

import app.interactor.MeetingService
import app.interactor.ReportLaterService
import app.interactor.ScheduleUseCase
import app.meeting.model.DrQuestion2
import app.meeting.model.MeetingDetail as ZalveVelRequest
import app.model3.ApprovalSettings as ApproveEntity
import app.model3.PostType
import app.usecase2.ChatRepository as ApproveUseCase
import app.util.AppEnvironment
import app.util.DateFormatter
import app.view.ZalveVelView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.common.extension.booleanToInt
import jp.syvemex.app.domain.model.User
import jp.syvemex.app.domain.model.chat.request.ChatRequestBody
import jp.syvemex.app.domain.model.meeting.Meeting
import jp.syvemex.app.domain.model.meeting.MeetingDetail
import android.widget.EditText

class ZalveVelPresenter2 {
    private var view: ZalveVelView? = null
    var visibleForDoctorOnly = false
        set(value) {
            field = value
            view?.onVisibleForDoctorOnlyChanged()
        }
    // true while meeting reports can be submitted without going through an approver
    private var noApprovalNeeded = true
    /**
     * Once detachView disposes this container, RxJava also disposes any subscription added to it
     * afterwards.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()
    lateinit var useCase: ScheduleUseCase
    lateinit var reportUseCase: ReportLaterService
    lateinit var getFinishedMeetingDetailUseCase: MeetingService
    lateinit var approveUseCase: ApproveUseCase
    private var meeting: Meeting = Meeting()
    /**
     * One request object is reused and changed in place by every successful validation, then read
     * by both submit paths.
     */
    private var approveRequest: ZalveVelRequest = ZalveVelRequest()
    var meetingDetail: MeetingDetail = MeetingDetail()
        private set

    /**
     * Forced non-null: the first access throws if no user is logged in.
     */
    val user: User by lazy { AppEnvironment.instance.application.getLoginUser()!! }

    fun attachView(v: ZalveVelView) {
        view = v
    }

    fun detachView() {
        disposables.dispose()
        view = null
    }

    fun loadMeeting(meetingId: String) {
        // A blank id fetches nothing, and no progress dialog is shown or hidden.
        if (meetingId.isBlank()) return

        val subscription = getFinishedMeetingDetailUseCase.fetchMeeting(meetingId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { view?.showProgressDialog(false) }
                .subscribe({
                    meeting = it
                    view?.showMeeting(it)
                }, { e ->
                    view?.showError(e)
                })
        subscription.addTo(disposables)
    }

    fun loadDrStatus(id: String) {
        val subscription = useCase.fetchDetailById(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view?.showProgressDialog(true) }
                .doFinally { view?.showProgressDialog(false) }
                .subscribe({ meetingResponse ->
                    meetingDetail = MeetingDetail.convertFromEntity(meetingResponse)
                    view?.showMeetingDetail(meetingDetail)
                    // Approval settings are loaded only after the detail loads, so
                    // noApprovalNeeded keeps its default true until then.
                    observeApproveStatus()
                }, {
                    view?.showError(it)
                    view?.showProgressDialog(false)
                })
        subscription.addTo(disposables)
    }

    /**
     * A missing doctor status or a null lock flag counts as not locked.
     */
    fun isStatusLocked() = meeting.statusOfDr?.statusLocked == true


    /**
     * A missing drInfo gives null, which differs from 8, so the account counts as active.
     */
    fun isDrAccountActive(): Boolean = meetingDetail.drInfo?.accountStatus != 8

    fun isEditable(meeting: Meeting): Boolean {

        // A null requestFromDr means not editable. For a doctor's request only a mediator is
        // required. Otherwise both accepter and staff must exist, the accepter must not be the
        // current user, and staff must differ from the accepter.
        val isRequestFromDr = meeting.requestFromDr ?: return false

        if (isRequestFromDr == true) return meeting.mediator != null

        val accepter = meeting.accepter ?: return false
        val staff = meeting.staff ?: return false

        return accepter.officeUserId != user.officeUserId && staff.officeUserId != accepter.officeUserId
    }

    private fun countUnansweredQuestions(list: List<DrQuestion2>): Int {
        var countAnswerLater = 0

        for (q in list) {
            // Counts questions that have text, have a blank answer and are flagged answerLater ==
            // 1. For example, with ("Q1", "", 1), ("Q2", "yes", 1) and ("", "", 1), only the first
            // is counted, giving 1.
            if (q.question.trim().length > 0 && q.answer.trim().length == 0 && q.answerLater == 1) {
                countAnswerLater++
            }
        }

        return countAnswerLater
    }

    /**
     * Returns a string resource id for the first problem found, or 0 when valid. Questions are
     * checked in list order, and both checks run on each question before moving to the next.
     */
    fun validateQuestions(listQuestion: List<DrQuestion2>, editDetail: EditText): Int {
        if (listQuestion.size > 0) {
            for (q in listQuestion) {
                // A question with text but no answer, not marked for a later answer, fails. A
                // blank question that has an answer or an answer-later flag fails with the second
                // message.
                if (!q.question.trim().toString().isBlank() && q.answer.trim().toString().isBlank() && q.answerLater == 0) return R.string.ap1130_lbl_20
                if (q.question.trim().toString()
                                .isBlank() && (!q.answer.trim().toString().isBlank() || q.answerLater == 1)
                ) return R.string.ap1130_lbl_meeting_time_validate_6
            }
        }

        // The detail text is only checked after every question passes, so a question error is
        // reported first.
        if (editDetail.text.toString().trim().toString().isEmpty()) return R.string.ap1130_lbl_meeting_time_validate_7

        // The request is filled only on success, so a failed validation leaves the previous
        // contents in place.
        fillApproveRequest(listQuestion, editDetail)

        return 0
    }

    private fun fillApproveRequest(listQuestion: List<DrQuestion2>, editDetail: EditText) {
        approveRequest.apply {
            countAnswerLater = countUnansweredQuestions(listQuestion)
            detail = editDetail.text.toString()
            // Lists are cleared before refilling so repeated validation does not duplicate
            // entries.
            drugsIds.clear()
            drugsIds.addAll(collectDrugIds())
            drQuestions.clear()
            drQuestions.addAll(listQuestion)
            // A missing mrReport leaves these flags null instead of converting them.
            hadReactionReport = meetingDetail.mrReport?.hadReactionReport?.let { booleanToInt(it) }
            hadUnapprovedDrug = meetingDetail.mrReport?.hadUnapprovedDrug?.let { booleanToInt(it) }
            localDocuments.clear()
            localDocuments.addAll(meetingDetail.mrReport?.localDocuments ?: ArrayList())
            productName = meetingDetail.productName
            productType = meetingDetail.productType
            reactionReportDetail = meetingDetail.mrReport?.reactionReportDetail
            unapprovedDrugDetail = meetingDetail.mrReport?.unapprovedDrugDetail
            // The qualifier is needed because the request has its own visibleForDoctorOnly field,
            // which here receives the presenter's flag as an int.
            visibleForDoctorOnly = booleanToInt(this@ZalveVelPresenter2.visibleForDoctorOnly)
            visitorHistoriesId = meetingDetail.id
        }
    }

    private fun collectDrugIds(): MutableList<String> {
        val ids = mutableListOf<String>()
        meetingDetail.drugsList.forEach {
            // Drugs without an id are skipped.
            it.drugId?.let { id -> ids.add(id) }
        }
        return ids
    }

    private fun observeApproveStatus() {

        approveUseCase.loadApproveRepos(disposables, {
            getApproveSuccess(it)
        }, {
            getApproveErr(it)
        })
    }

    private fun getApproveErr(it: Throwable) {
        // A failed settings load is reported to the view as no approval needed, while
        // noApprovalNeeded itself is left unchanged.
        view?.updateApproveState(true)
        timber.log.Timber.e(it)
    }

    private fun getApproveSuccess(approveEntity: ApproveEntity) {
        // Reset on each result. It becomes false only when the approvers list is non-empty and
        // approvePostTypes contains the meeting-report type. An empty approvers list or null post
        // types keeps it true.
        noApprovalNeeded = true
        approveEntity.approvers?.let { approvers ->
            if (!approvers.isEmpty()) {
                approveEntity.approvePostTypes?.let {
                    noApprovalNeeded = !it.any { it == PostType.MEETING_REPORT_TYPE.toString() }
                }
            }
        }
        view?.updateApproveState(noApprovalNeeded)
    }

    private fun getFunctionsSuccess(success: Boolean, message: String) {
        // When options are not available, submitReport(true) runs, which sends the approval post
        // whenever approval is needed.
        if (success) view?.onFunctionsAvailable()
        else submitReport(true)
    }

    private fun getFunctionsError(e: Throwable) {
        view?.showError(e)
    }

    private fun approveMeeting() {
        val post = ChatRequestBody()
        val meetingStart = DateFormatter.getFormat().parse(meetingDetail.meetingStart)
        val meetingEnd = DateFormatter.getFormat().parse(meetingDetail.meetingEnd)

        post.type = PostType.MEETING_REPORT_TYPE.toString()

        // Document and drug ids are copied into the fields the chat post expects. The meeting
        // times are re-formatted with a zone offset.
        approveRequest.shareDocumentIds = approveRequest.localDocuments
        approveRequest.drugIds = approveRequest.drugsIds
        approveRequest.drOfficeUserId = meetingDetail.drInfo?.officeUserId
        approveRequest.startTime = DateFormatter.getFormatter("yyyy-MM-dd'T'HH:mm:ssZZ").format(meetingStart)
        approveRequest.endTime = DateFormatter.getFormatter("yyyy-MM-dd'T'HH:mm:ssZZ").format(meetingEnd)

        post.meetingReports = approveRequest

        val subscription = approveUseCase.sendMessageWithAttachment(post)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view?.onApproveRequestSent()
                }) { view?.showError(it) }
        subscription.addTo(disposables)
    }

    fun submitReport(isFromApprove: Boolean) {
        // A direct report is sent when no approval is needed or when the caller is not on the
        // approval path. Only an approval-path call with approval needed goes to approveMeeting.
        if (noApprovalNeeded or !isFromApprove) {
            val subscription = reportUseCase.reportLaterByJob(approveRequest)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { view?.showProgressDialog(true) }
                    .doFinally { view?.showProgressDialog(false) }
                    .subscribe({
                        view?.onReportSubmitted()
                    }, { view?.showError(it) })
            subscription.addTo(disposables)
        } else approveMeeting()
    }

    fun onSubmitClicked() {
        // A missing office id is passed as an empty string.
        if (!noApprovalNeeded) approveUseCase.loadApproveOptions(user.officeId
                ?: "", disposables, { success, message ->
            getFunctionsSuccess(success, message)
        }, {
            getFunctionsError(it)
        }, "")
        else submitReport(true)
    }

    companion object
}
