/*
 * Drives a confirmed-meeting screen through an attached MeetingView: loadMeeting fetches a
 * meeting, refreshes each participant's account status from remote user lookups, stores the result
 * and hands it to the view. Later calls read that stored meeting to choose between chat,
 * staff-detail, request and lock states, so until a load succeeds they act on null and mostly do
 * nothing or return false. Every Rx subscription runs its work on the IO scheduler or inside the
 * loaders, shows results on the main thread, and is held in one CompositeDisposable that
 * detachView clears.
 */
package zalvevel

import app.meeting4.UserAccount
import app.calendar3.CalendarEventLoader
import app.chat.ChatMessageRepository as ChatMessageUseCase
import app.group.GroupUserRepository
import app.interactor.MeetingLoader
import app.interactor.MeetingRepositoryHolder
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Date
import jp.syvemex.app.R
import jp.syvemex.app.common.error.UnsubscribeException
import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.common.extension.unsubscribeTransformer
import jp.syvemex.app.domain.model.User
import jp.syvemex.app.domain.model.chat.GetRoomCommand
import jp.syvemex.app.domain.model.meeting.Meeting
import jp.syvemex.app.domain.model.meeting.MeetingRequestOrigin
import meetingdetail.MeetingView
import app.usecase2.UserInfoUseCase
import app.util.AppEnvironment
import app.util.DateFormatter

class ConfirmedMeetingPresenter {

    /**
     * Every UI call goes through a safe call, so results that arrive with no view attached are
     * dropped.
     */
    private var view: MeetingView? = null

    /**
     * These lateinit dependencies must be assigned before any method that uses them runs, or
     * Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var meetingUseCase: MeetingRepositoryHolder

    lateinit var getSessionUC: UserInfoUseCase

    lateinit var getConfirmedMeetingUseCase: MeetingLoader

    lateinit var eventDetailUC: CalendarEventLoader

    lateinit var getFirUserInfoUC: GroupUserRepository

    lateinit var chatMessageUseCase: ChatMessageUseCase

    /**
     * Set only by a successful loadMeeting, so it stays null until the first load finishes.
     */
    var meeting: Meeting? = null
        private set
    var filterText: String? = null
    var visibleFlag: Boolean = false
    var statusFlag: Boolean = false
    /**
     * Holds a blank UserAccount until subscribeSession delivers, so permission checks made before
     * then read the default.
     */
    private var userInfo: UserAccount = UserAccount()
    /**
     * Resolved once, on first read of currentUser, and cached for the life of the presenter.
     */
    private val currentUserLazy = lazy { loadCurrentUser() }
    /**
     * clear() rather than dispose() is used on detach, which leaves this container able to accept
     * subscriptions after a later attach.
     */
    private val disposables = CompositeDisposable()
    var webMeetingType: String = ""
        private set
    var webMeetingUrl: String = ""
        private set

    val currentUser: User
        get() = currentUserLazy.value

    fun attachView(view: MeetingView) {
        this.view = view
    }

    /**
     * With no meeting, staff or officeUserId, sendMessage returns before any request is made.
     */
    fun requestChat(blnAttach: Boolean = false) {
        val officeUser = meeting?.staff
        sendMessage(officeUser?.officeUserId, blnAttach)
    }

    fun notifyMeetingRequest() {
        if (!hasCompleteParticipants()) return
        val requestOrigin = buildRequestOrigin()
        view?.openMeetingRequest(requestOrigin)
    }

    /**
     * Yields seven entries: "10"…"60" each followed by the minute unit string, then the extra
     * label last.
     */
    fun buildMinuteOptions(): List<String> {
        val minutes = mutableListOf<String>()
        repeat(6) { index ->
            minutes.add(index, "${(index + 1) * 10}${view?.getStringById(R.string.COMMON_UNIT_MINUTE)}")
        }
        minutes.add(view?.getStringById(R.string.AP1003_LBL_6) ?: "")
        return minutes
    }

    fun detachView() {
        disposables.clear()
        view = null
    }

    fun refreshStaffInfo() {
        val staff = meeting?.staff
        if (staff?.accountLock == true) {
            view?.showAccountLocked()
        } else {
            view?.openStaffDetail(staff?.officeUserId, staff?.officeId)
        }
    }

    /**
     * For a start at 09:00 and an end at 09:30 this gives the month-date text, a space, "09:00",
     * the DISTANCE_TIME string, then "09:30".
     */
    fun formatDateRangeText(from: Date?, to: Date?): String {
        if (from == null || to == null) return ""
        val (ymd, start, end) = formatMeetingTimes(from, to)
        return "$ymd $start${view?.getStringById(R.string.DISTANCE_TIME)}$end"
    }

    /**
     * Resolves the path to a download URI and opens it. doFinally hides the progress dialog on
     * success and on error.
     */
    fun uploadPhoto(path: String) {
        val sub = eventDetailUC.getDownloadUri(path)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.showProgressDialog(true) }
            .doFinally { view?.showProgressDialog(false) }
            .subscribe({
                view?.showProgressDialog(false)
                view?.openUri(it)
            }, {
                view?.showError(it)
            })
        sub.addTo(disposables)
    }

    /**
     * An existing room allows chat whatever the locks. Otherwise a visibleMessage of exactly false
     * blocks chat unless the staff flag receivedMessage is true or the user has the permission. A
     * null visibleMessage skips that check. Every other path depends only on the lock flags.
     */
    fun isChatAvailable(): Boolean {
        if (meeting?.existedRoom == true) return true
        if (meeting?.visibleMessage == false) {
            if (meeting?.staff?.receivedMessage != true && !hasFunctionPermission()) {
                return false
            }
        }
        return !isStatusLocked()
    }

    /**
     * Any one of the four flags being true locks. A missing staff or statusOfDr counts as
     * unlocked.
     */
    fun isStatusLocked(): Boolean {
        return when {
            meeting?.staff?.statusLocked == true -> true
            meeting?.staff?.statusLockMr == true -> true
            meeting?.statusOfDr?.statusRestrictMeeting == true -> true
            meeting?.statusOfDr?.statusRestrictHospital == true -> true
            else -> false
        }
    }

    /**
     * The branch reads the previously stored meeting, so the first load always takes loadMeeting
     * and blnLoadSurvey only matters on reloads of a presentation.
     */
    fun loadMeeting(meetingId: String?, blnLoadSurvey: Boolean = false) {
        subscribeSession()
        val meetingSource = if (meeting?.isPresentation() == true) {
            getConfirmedMeetingUseCase.loadMeetingWithFlag(meetingId, blnLoadSurvey)
        } else {
            getConfirmedMeetingUseCase.loadMeeting(meetingId)
        }

        // staffList and userList grow together, so index i of the zipped results belongs to
        // userList[i].
        val sub = meetingSource
            .flatMap { meetingResult ->
                val staffList = mutableListOf<ObservableSource<User>>()
                val userList = mutableListOf<User?>()
                meetingResult.staff?.officeUserId?.let { id ->
                    staffList.add(getFirUserInfoUC.getUserFromRemote(id))
                    userList.add(meetingResult.staff)
                }
                meetingResult.mr?.officeUserId?.let { id ->
                    staffList.add(getFirUserInfoUC.getUserFromRemote(id))
                    userList.add(meetingResult.mr)
                }
                meetingResult.mediator?.officeUserId?.let { id ->
                    staffList.add(getFirUserInfoUC.getUserFromRemote(id))
                    userList.add(meetingResult.mediator)
                }
                meetingResult.canceler?.officeUserId?.let { id ->
                    staffList.add(getFirUserInfoUC.getUserFromRemote(id))
                    userList.add(meetingResult.canceler)
                }
                meetingResult.accepter?.officeUserId?.let { id ->
                    staffList.add(getFirUserInfoUC.getUserFromRemote(id))
                    userList.add(meetingResult.accepter)
                }
                // Observable.zip over an empty list would complete without emitting, so the chain
                // errors here instead.
                if(staffList.isEmpty()){
                    throw UnsubscribeException()
                }
                // Copy each participant's account status from the fetched user info
                Observable.zip(staffList) { results -> results }
                    .map { results ->
                        userList.zip(results) { user, result ->
                            user?.accountStatus = (result as User).accountStatus
                        }
                        // The same meetingResult, now carrying the updated account statuses,
                        // continues down the chain.
                        meetingResult
                    }
            }
            .compose(unsubscribeTransformer())
            .doOnSubscribe { view?.showProgressDialog(true) }
            .doFinally { view?.showProgressDialog(false) }
            .subscribe({
                meeting = it
                // Null web-meeting fields are stored as empty strings.
                webMeetingType = it.webMeetingType ?: ""
                webMeetingUrl = it.webMeetingUrl ?: ""
                view?.showMeeting(it)
            }, {
                view?.showError(it)
            })
        sub.addTo(disposables)
    }

    /**
     * Fetches the chat room between the current user and the target, then opens it with or without
     * attachment.
     */
    private fun sendMessage(member: String?, blnAttach: Boolean) {
        val targetOfficeUserId = member ?: return

        val command = GetRoomCommand().apply {
            prUser = currentUser.officeUserId
            drUser = targetOfficeUserId
        }

        // The subscription removes itself from the container when it ends. It runs on the IO
        // scheduler, so the assignment finishes before either callback reads it.
        var disposable: Disposable? = null
        disposable = chatMessageUseCase.fetchRoom(currentUser.officeUserId ?: "", command)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.showProgressDialog(true) }
            .doFinally { view?.showProgressDialog(false) }
            .subscribe({
                view?.showProgressDialog(false)
                if (it != null) {
                    if (blnAttach) {
                        view?.openRoomWithAttachment(it)
                    } else {
                        view?.openRoom(it)
                    }
                }
                disposable?.let { sub -> disposables.remove(sub) }
            }, {
                view?.showError(it)
                disposable?.let { sub -> disposables.remove(sub) }
            })
        disposables.add(disposable!!)
    }

    /**
     * Throws if no user is logged in, on the first read of currentUser.
     */
    private fun loadCurrentUser(): User = AppEnvironment.instance.application.getLoggedInUser()!!

    private fun buildRequestOrigin(): MeetingRequestOrigin {
        val requestOrigin = MeetingRequestOrigin()
        requestOrigin.dr = meeting?.staff?.id
        requestOrigin.drOfficeId = meeting?.staff?.officeId
        requestOrigin.mr = meeting?.mr?.id
        requestOrigin.mrOfficeId = meeting?.mr?.officeId
        requestOrigin.requestId = meeting?.id
        requestOrigin.name = meeting?.staff?.name
        requestOrigin.visibleMeeting = true
        // Any other meetingMode, including null, maps to 0.
        requestOrigin.typeMeeting = if (meeting?.meetingMode == "WEB_MEETING") 1 else 0
        requestOrigin.phoneNo = meeting?.phoneNo
        // A missing visitor count becomes 0.
        requestOrigin.visitorNumber = meeting?.visitorsNum ?: 0
        requestOrigin.webMeetingType = meeting?.webMeetingType
        requestOrigin.webMeetingUrl = meeting?.webMeetingUrl
        requestOrigin.drOfficeUserId = meeting?.staff?.officeUserId
        return requestOrigin
    }

    private fun formatMeetingTimes(start: Date, end: Date): Triple<String, String, String> {
        // Needs an attached view, since a null view makes the !! throw.
        val formatter = DateFormatter.createDateFormat(view?.getStringById(R.string.MONTH_DATE_FORMAT)!!)
        val displayDate = formatter.format(start)
        val startTime = DateFormatter.createDateFormat("HH:mm").format(start)
        val endTime = DateFormatter.createDateFormat("HH:mm").format(end)
        return Triple(displayDate, startTime, endTime)
    }

    private fun hasFunctionPermission(): Boolean {
        // A null authority list counts as permitted.
        return userInfo.functionauthorityDetail?.contains(13) ?: true
    }

    /**
     * All five ids must be present and the mr name non-empty, otherwise notifyMeetingRequest
     * returns silently.
     */
    private fun hasCompleteParticipants(): Boolean {
        return meeting?.staff?.id != null &&
            meeting?.staff?.officeId != null &&
            meeting?.mr?.id != null &&
            meeting?.mr?.officeId != null &&
            meeting?.id != null &&
            !meeting?.mr?.name.isNullOrEmpty()
    }

    /**
     * Runs alongside the meeting load with no progress dialog. userInfo may still hold the default
     * when the meeting arrives.
     */
    private fun subscribeSession() {
        val sub = getSessionUC.getUserInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                userInfo = it
            }, {
                view?.showError(it)
            })
        sub.addTo(disposables)
    }
}
