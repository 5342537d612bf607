/*
 * Drives a meeting request screen: init copies intent extras into presenter state, renders the
 * candidate dates and the other fields through the attached view, and asks the approval repository
 * whether meeting requests need internal approval. The new and adjust entry points first load
 * approval options unless approval is known to be unneeded, and the callback then resubmits with
 * isApproval true or shows a warning. Depending on frameId, hasFutureCandidacy and the approval
 * flags, a submission is either posted directly through a use case or wrapped in a ChatRequestBody
 * and sent as an approval message. All Rx subscriptions share one CompositeDisposable, attachView
 * must precede init for rendering to reach the view, and dispose clears subscriptions and drops
 * the view.
 */
package app.meeting3

import android.content.Context
import android.content.Intent
import app.model3.ApprovalSettings as ApproveEntity
import app.model3.PostType
import com.google.firebase.analytics.FirebaseAnalytics
import app.constants.SearchConstants
import entity.EmptyResult
import app.meeting.model2.MeetingRequest as PostMeetingFrame
import app.interactor.ReportSearchService
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.domain.model.User
import jp.syvemex.app.domain.model.chat.request.ChatRequestBody
import jp.syvemex.app.domain.model.meeting.Meeting
import jp.syvemex.app.domain.model.mr.PostMeetingRes
import logging.Logger
import app.meeting.PostMeetingFrameUseCase
import app.meeting.PostMeetingSaveUseCase
import app.meeting.PostMeetingUseCase
import app.usecase2.ChatRepository
import app.util.AppEnvironment
import app.util.DateFormatter
import util.DateUtils2
import app.util.logEventWithParams
import app.meeting.view.MeetingCommonView
import java.util.Calendar
import java.util.Date

class MeetingRequestPresenter(private val context: Context) {
    private var view: MeetingCommonView? = null

    /**
     * These lateinit collaborators must be assigned before init or any submit, otherwise the first
     * access throws UninitializedPropertyAccessException.
     */
    lateinit var adjustRequestUC: PostMeetingUseCase
    lateinit var newRequestUC: PostMeetingFrameUseCase
    lateinit var pastRequestUC: PostMeetingSaveUseCase
    lateinit var approveUseCase: ChatRepository
    lateinit var stopRequestSpecifiedUseCase: ReportSearchService
    lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * Set in setupArgs from the start time of the last candidate; when true, submissions that need
     * approval go to the approval message paths instead of a direct post.
     */
    var hasFutureCandidacy: Boolean = false
        private set


    private var screenType: String? = null
    /**
     * Replaced in setupArgs by the POST_MEETING extra, or by a fresh instance when that extra is
     * absent; every submission path sends this same object.
     */
    var meetingRequest: PostMeetingRes = PostMeetingRes()
        private set
    private var drugIdNames: String? = null
    private var purposeName: String? = null
    private var subPurposeName: String? = null
    /**
     * A non-null value sends submitNewRequest down the frame path, ahead of any approval check.
     */
    var frameId: String? = null
        private set
    private var userType: Int? = null
    private var onlineMeeting: Boolean = false
    var backScreen: Boolean? = false
        private set
    var isDocument: Boolean = false
        private set
    var meetingMode: Int? = null
        private set
    var meeting: Meeting? = null
        private set
    var isPresentation: Boolean = false
        private set
    private var description: String? = ""
    private val disposables = CompositeDisposable()
    /**
     * Starts false, so until loadApproveStatus succeeds every submit goes through the approval
     * check.
     */
    private var noApprovalNeeded: Boolean = false


    /**
     * Lazyでユーザ情報を取得
     */
    private val userLazy = lazy {
        // The `!!` throws if there is no current user at first access; after the first successful
        // access the lazy keeps returning that same value.
        AppEnvironment.getApplication().currentUser!!
    }

    fun getUser(): User {
        return userLazy.value
    }

    fun attachView(view: MeetingCommonView) {
        this.view = view
    }

    /**
     *   新規会議登録
     */
    fun requestNewRequest() {
        // Until getApproveSuccess sets the flag, approval options are loaded first; the
        // "NEW_REQUEST" tag is handed back to getFunctionsSuccess so it knows which submit to
        // resume.
        if (!noApprovalNeeded) {
            approveUseCase.loadApproveOptions(getUser().officeId.orEmpty(), disposables, ::getFunctionsSuccess, ::getFunctionsError, "NEW_REQUEST")
        } else {
            //  承認条件ないとapi叩かせない
            submitNewRequest(true)
        }
    }

    /**
     *  新規会議登録
     */
    fun submitNewRequest(isApproval: Boolean) {
        firebaseAnalytics.logEventWithParams("fa_ap1118_appli_menkai_shinsei")
        // Called on the shared request before branching, so all three paths below send the object
        // as it stands after this call.
        meetingRequest.fakeDataIsNull()

        // 訪問OnlineログインIDありのとき
        if (frameId != null) {
            // postMeetingFrame makes its own approval decision from isApproval, so this branch
            // skips the future-candidacy check.
            postMeetingFrame(isApproval)
        } else if (!noApprovalNeeded && hasFutureCandidacy && isApproval) {
            sendMeetingFrame()
        } else {
            // 会議登録リクエスト
            newRequestUC.postMeeting(meetingRequest)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe {
                        view?.setButtonEnabled(true)
                    }
                    .doFinally {
                        view?.setButtonEnabled(false)
                    }
                    .subscribe({
                        view?.showNoConnection()
                    }, { ex ->
                        view?.handleError(ex)
                    }).addTo(disposables)
        }
    }


    /**
     * 過去会議登録
     */
    fun requestPastRequest() {
        meetingRequest.fakeDataIsNull()

        // Past requests skip both the approval options call and the approval message path.
        pastRequestUC.postMeeting(meetingRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    view?.setButtonEnabled(true)
                }
                .doFinally {
                    view?.setButtonEnabled(false)
                }
                .subscribe({
                    view?.showRetry()
                }, { ex ->
                    view?.handleError(ex)
                }).addTo(disposables)
    }


    /**
     *   会議リクエストADJUST
     */
    fun adjustRequest() {
        if (!noApprovalNeeded) {
            // Same gate as requestNewRequest, but the "ADJUST_REQUEST" tag makes the callback
            // resume approveRequest.
            approveUseCase.loadApproveOptions(getUser().officeId.orEmpty(), disposables, ::getFunctionsSuccess, ::getFunctionsError, "ADJUST_REQUEST")
        } else {
            approveRequest(true)
        }
    }


    /**
     * リクエスト申請
     */
    fun approveRequest(isApproval: Boolean) {
        meetingRequest.fakeDataIsNull()

        // 未来の日時あり
        if (!noApprovalNeeded && hasFutureCandidacy && isApproval) {
            // Unlike sendMeetingFrame, this path also reports a status change for the loaded
            // meeting alongside the message.
            sendRequestWithPending()
        } else {
            adjustRequestUC.postMeeting(meetingRequest)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe {
                        view?.setButtonEnabled(true)
                    }
                    .doFinally {
                        view?.setButtonEnabled(false)
                    }
                    .subscribe({
                        view?.showRefreshed()
                    }, { ex ->
                        view?.handleError(ex)
                    }).addTo(disposables)
        }
    }

    /*
        申請待ち状態でリクエスト登録
     */
    private fun sendRequestWithPending() {
        val request = ChatRequestBody().apply {
            type = PostType.MEETING_REQUEST_TYPE.toString()
            // The labelled this reaches the presenter's request, and postMeeting is that same
            // object, so overwriting purposeName with purposeProduct stays in presenter state
            // after the call.
            val postMeeting = this@MeetingRequestPresenter.meetingRequest
            postMeeting.purposeName = postMeeting.purposeProduct
            meetingRequest = postMeeting
        }
        sendPostRequest(request)
    }

    /**
     * 社内承認待ち状態で会議リクエストを登録
     */
    private fun sendMeetingFrame() {
        val request = ChatRequestBody().apply {
            type = PostType.MEETING_REQUEST_TYPE.toString()
            val postMeeting = this@MeetingRequestPresenter.meetingRequest
            postMeeting.purposeName = postMeeting.purposeProduct
            meetingRequest = postMeeting
        }
        sendApproveRequest(request)
    }

    /**
     * 訪問Online枠の登録
     */
    private fun postMeetingFrame(isApproval: Boolean) {
        // Only the first candidate is used; a null list or null time falls back to the current
        // time, while a non-null empty list makes get(0) throw.
        val startDate = meetingRequest.candidacyTimes?.get(0)?.startTime ?: Date()
        val endDate = meetingRequest.candidacyTimes?.get(0)?.endTime ?: Date()

        // Arguments up to webMeetingUrl are positional, so their order must match the
        // PostMeetingFrame constructor.
        val frame = PostMeetingFrame(
                meetingRequest.purposeDrugIds?.toMutableList(),
                meetingRequest.purposeProduct,
                meetingRequest.purpose,
                frameId,
                meetingRequest.comment,
                meetingRequest.meetingMode,
                meetingRequest.visitNumber,
                meetingRequest.phoneNo ?: "",
                meetingRequest.webMeetingType,
                meetingRequest.webMeetingUrl,
                startTime = DateFormatter.getDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ").format(startDate),
                endTime = DateFormatter.getDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ").format(endDate),
                titlePresentation = meetingRequest.titlePresentation,
                isServeLunch = meetingRequest.isServeLunch,
                type = if (isPresentation) "PRESENTATION" else "MEETING"
        )

        // 承認が必要な場合は申請として送信する
        if (!noApprovalNeeded && isApproval) {
            // The approval path adds the doctor office user id and an office id taken from mr,
            // empty when mr is null, and returns before the direct frame post.
            val request = ChatRequestBody()
            request.type = PostType.MEETING_FRAME_TYPE.toString()
            frame.drOfficeUserId = meetingRequest.dr?.drOfficeUserId
            frame.drOfficeId = meetingRequest.mr?.mrOfficeId ?: ""
            request.meetingFrame = frame
            sendApproveRequest(request)
            return
        }

        newRequestUC.postMeetingFrame(frame)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                view?.setButtonEnabled(true)
            }
            .doFinally {
                view?.setButtonEnabled(false)
            }
            .subscribe({
                view?.showNoConnection()
            }, { error ->
                view?.handleError(error)
            }).addTo(disposables)
    }

    fun dispose() {
        // clear rather than dispose keeps the composite usable, so a reused presenter can still
        // add subscriptions.
        disposables.clear()

        view = null
    }

    //////////////////////////////タイトル、日時表示用//////////////////////////////////
    private fun formatStartDate(timeList: List<PostMeetingRes.CandidacyTimes>, index: Int): String =
        DateFormatter.formatDate(timeList[index].startTime, context.getString(R.string.MONTH_DATE_FORMAT)) + SearchConstants.space

    /**
     * Joins the start and end times, both formatted with the TIME_FORMAT resource, with a
     * full-width tilde.
     */
    private fun formatTimeRange(timeList: List<PostMeetingRes.CandidacyTimes>, index: Int): String =
        DateFormatter.formatDate(timeList[index].startTime, context.getString(R.string.TIME_FORMAT)) +
                SearchConstants.fullWidthTilde +
                DateFormatter.formatDate(timeList[index].endTime, context.getString(R.string.TIME_FORMAT))

    /**
     * Callers pass indexes from 1, because index 0 would read timeList[-1]; an index past the end
     * returns false, and a null start time throws through `!!`.
     */
    private fun isSameDayAsPrevious(index: Int, timeList: List<PostMeetingRes.CandidacyTimes>): Boolean {
        if (index > timeList.size - 1) return false
        val current = timeList[index].startTime!!
        val last = timeList[index - 1].startTime!!
        return DateUtils2.isSameDay(current, last)
    }

    fun init(intentExtras: Intent?) {
        // With no intent, every field keeps its default and the approval status is never loaded,
        // so noApprovalNeeded stays false.
        intentExtras ?: return

        frameId = intentExtras.getStringExtra("FRAME_ID")
        screenType = intentExtras.getStringExtra("SCREEN_TYPE")
        meeting = intentExtras.getParcelableExtra("MEETING_DATA")
        backScreen = intentExtras.getBooleanExtra("BACK_SCREEN", false)
        isDocument = intentExtras.getBooleanExtra("IS_DOCUMENT", false)
        isPresentation = intentExtras.getBooleanExtra("IS_PRESENTATION", false)
        description = intentExtras.getStringExtra("DESCRIPTION")

        // Reaches the screen only if attachView ran first, which also holds for every render call
        // setupArgs makes.
        view?.showSubtitle(screenType.orEmpty())

        setupArgs(intentExtras)

        // Runs last and asynchronously, so a submit made before its result arrives still goes
        // through the approval options call.
        loadApproveStatus()
    }

    // 承認APIの結果を受け取る
    private fun loadApproveStatus() {
        approveUseCase.loadApproveRepos(disposables, ::getApproveSuccess, ::getApproveErr)
    }

    private fun getApproveSuccess(data: ApproveEntity) {
        // Example: approvers non-empty and approvePostTypes containing MEETING_REQUEST_TYPE sets
        // needsApproval, keeps noApprovalNeeded false and hides the content; empty approvers or a
        // list without that type leaves approval unneeded and shows it.
        var needsApproval = false

        // 以下の条件が全て満たされたら「申請しない」は解除
        if (!data.approvers.isNullOrEmpty()) {
            val postTypes = data.approvePostTypes
            if (postTypes != null && postTypes.any { it == PostType.MEETING_REQUEST_TYPE.toString() }) {
                needsApproval = true
            }
        }
        noApprovalNeeded = !needsApproval

        // コンテンツの表示・非表示処理
        view?.setContentVisible(!needsApproval)
    }

    private fun getApproveErr(error: Throwable) {
        // On failure the content is shown but noApprovalNeeded is left false, so submits keep
        // loading approval options.
        view?.setContentVisible(true)
        Logger.logError(error)
    }

    /**
     * A true showAlert stops the submission at a warning; otherwise the tagged submit resumes with
     * isApproval true, and an unknown tag does nothing.
     */
    private fun getFunctionsSuccess(showAlert: Boolean, requestType: String) {
        if (showAlert) {
            view?.showWarning(requestType)
        } else if (requestType == "NEW_REQUEST") {
            submitNewRequest(true)
        } else if (requestType == "ADJUST_REQUEST") {
            approveRequest(true)
        }
    }

    private fun getFunctionsError(error: Throwable) {
        view?.handleError(error)
    }


    /**
     *   リクエスト申請
     */
    private fun sendPostRequest(request: ChatRequestBody) {
        // zip emits only after both sources emit, and an error from either reaches handleError;
        // the report reads fields from meeting, which are null when MEETING_DATA was absent.
        io.reactivex.Observable.zip(
            approveUseCase.sendMessageWithAttachment(request),
            // ステータス変更の報告
            stopRequestSpecifiedUseCase.searchReports(
                meeting?.id,
                AppEnvironment.getString2(R.string.AP1007_LBL_6),
                meeting?.requestFromDr,
                meeting?.status?.ordinal
            ),
            BiFunction { _: EmptyResult, _: EmptyResult -> EmptyResult() }
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                view?.showProgressDialog(true)
            }
            .doFinally {
                view?.showProgressDialog(false)
            }
            .subscribe({
                view?.hideKeyboard()
            }, { error ->
                view?.handleError(error)
            })
            .addTo(disposables)
    }

    /**
     * 社内承認待ち状態で会議リクエストを登録
     */
    private fun sendApproveRequest(request: ChatRequestBody) {
        // Sends only the message, with no status report, while a progress dialog is shown.
        approveUseCase.sendMessageWithAttachment(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                view?.showProgressDialog(true)
            }
            .doFinally {
                view?.showProgressDialog(false)
            }
            .subscribe({
                view?.hideKeyboard()
            }, { error ->
                view?.handleError(error)
            })
            .addTo(disposables)
    }


    private fun setupArgs(intentExtras: Intent) {
        // リクエスト
        meetingRequest = intentExtras.getParcelableExtra<PostMeetingRes>("POST_MEETING") ?: PostMeetingRes()
        drugIdNames = intentExtras.getStringExtra("DRUG_ID_NAMES")
        // 目的メイン
        purposeName = intentExtras.getStringExtra("PURPOSE_NAME")
        // 目的サブ
        subPurposeName = intentExtras.getStringExtra("SUB_PURPOSE_NAME")

        // 担当区分
        userType = intentExtras.getIntExtra("USER_TYPE", -1)

        // オンライン(リモートorオンサイト)
        onlineMeeting = (meetingRequest.meetingMode == 0)
        meetingMode = meetingRequest.meetingMode

        // 候補日
        val timeList: List<PostMeetingRes.CandidacyTimes>? = meetingRequest.candidacyTimes
        if (timeList != null) {
            val dateBuilder = StringBuilder()  // 日付表示用
            val timeBuilder = StringBuilder() // 時間表示用

            // 1件目は重複チェックなし
            dateBuilder.append(formatStartDate(timeList, 0) + '\n')
            timeBuilder.append(formatTimeRange(timeList, 0) + '\n')

            // Example: three slots with the second on the same day as the first give a date column
            // of date, blank, date and a time column of three ranges, so the rows line up.
            for (i in 1 until timeList.size) {
                // 日付については重複するものがあれば空行をあける
                if (isSameDayAsPrevious(index = i, timeList)) {
                    dateBuilder.append('\n')
                } else {
                    dateBuilder.append(formatStartDate(timeList, i) + '\n')
                }

                // 時間表示は日付関係なく追加
                timeBuilder.append(formatTimeRange(timeList, i) + '\n')
            }
            // 未来日時選択があるかを記録する
            hasFutureCandidacy = (timeList.last().startTime?.time ?: 0L) > Calendar.getInstance().timeInMillis
            view?.showPair(dateBuilder.toString(), timeBuilder.toString())
        }


        // Runs whether or not candidates exist, so the other fields render even without dates.
        bindMeeting()
    }

    private fun bindMeeting() {
        view?.setLabel(onlineMeeting, meetingRequest.webMeetingType)
        view?.showCode(meetingRequest.phoneNo)

        // 登録場所
        bindPlace()

        // タイトル
        bindTitle()

        bindPurpose()

        // 説明欄
        bindDescription()

        // presentationチェックボックス
        view?.setCheckedState(onlineMeeting && isPresentation)

        // The attendee count is shown only for online meetings.
        if (onlineMeeting) {
            bindVisitNumber()
        }

        // screenType chooses the comment fields: an adjust request shows both comments, history
        // shows the requester, and any other value binds none.
        when (screenType) {
            "NEW_REQUEST" -> {
                bindComment()
            }

            "ADJUST_REQUEST" -> {
                bindCommentPartner()
                bindComment()
            }

            "HISTORY_REQUEST" -> {
                bindRequestFrom()
            }
        }
    }

    // 登録場所
    private fun bindPlace() {
        view?.showTaggedMessage(meetingRequest.place, onlineMeeting)
    }

    // タイトル
    private fun bindTitle() {
        // Examples: purposeName "A" with a presentation titled "T" gives "A\nT"; a blank purpose
        // with that presentation gives "T"; a blank purpose without a presentation gives "ー".
        val title = if (purposeName.isNullOrBlank() &&
                (meeting?.titlePresentation.isNullOrBlank() || meeting?.isPresentation() != true)) {
            "ー"
        } else {
            val presentationTitle = if (meeting?.isPresentation() == true) {
                (if (purposeName.isNullOrBlank()) "" else "\n") + meeting?.titlePresentation.orEmpty()
            } else {
                ""
            }
            purposeName.orEmpty() + presentationTitle
        }

        view?.showTitle(title)
    }

    private fun bindPurpose() {
        // Adjust screens show only the sub-purpose; other screens concatenate purposeProduct and
        // drugIdNames with no separator.
        val purposeLabel = if (screenType == "ADJUST_REQUEST") {
            subPurposeName.orEmpty()
        } else {
            var label = ""
            if (!meetingRequest.purposeProduct.isNullOrEmpty()) {
                label += meetingRequest.purposeProduct
            }
            if (!drugIdNames.isNullOrEmpty()) {
                label += drugIdNames
            }
            label
        }

        view?.showSnack(purposeLabel)
    }

    // 同時出席面談者数
    private fun bindVisitNumber() {
        // For visitNumber 3 this yields "3人"; the built string itself is passed to String.format
        // as the format pattern.
        val participants = if (meetingRequest.visitNumber == null) "ー" else String.format(meetingRequest.visitNumber.toString() + "人")
        view?.showName(participants)
    }

    // 説明欄
    private fun bindDescription() {
        view?.showDate(description.orEmpty())
    }

    // コメント
    private fun bindComment() {
        view?.showMessage(meetingRequest.comment.orEmpty())
    }

    // 補助コメント
    private fun bindCommentPartner() {
        view?.showTextWithIcon(meetingRequest.commentPartner, userType)
    }

    private fun bindRequestFrom() {
        view?.showErrorRes(meetingRequest.requestFrom)
    }

    companion object

}
