/*
 * Drives a meeting screen through a MeetingView, which is held only between attachView and
 * detachView, so view callbacks that arrive after detaching are dropped. loadMeeting fetches the
 * meeting, then fetches remote user info for every participant that has an officeUserId, copies
 * each one's account status back onto the meeting, and stores the meeting and its web-meeting
 * fields before showing it. The session info loaded alongside feeds canEnterRoom. Every
 * subscription is collected in one CompositeDisposable, which detachView disposes.
 */
package zalvevel

import android.content.Intent
import app.calendar3.CalendarEventLoader
import app.chat.ChatMessageRepository as ChatMessageUseCase
import app.group.GroupUserRepository
import app.interactor.MeetingByIdUseCase
import app.interactor.ReportSearchService
import app.meeting4.UserAccount
import app.usecase2.OpeningPageUseCase
import app.usecase2.UserInfoUseCase
import app.util.AppEnvironment
import app.view.MeetingView
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import jp.syvemex.app.common.error.UnsubscribeException
import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.common.extension.schedulerTransformer
import jp.syvemex.app.domain.model.User
import jp.syvemex.app.domain.model.chat.GetRoomCommand
import jp.syvemex.app.domain.model.meeting.Meeting
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * 面談のPresenter
 */
class MeetingPresenter {
    @Inject
    lateinit var stateUseCase: ReportSearchService
    @Inject
    lateinit var getInRequestMeetingFromMeUseCase: MeetingByIdUseCase
    @Inject
    lateinit var chatMessageUseCase: ChatMessageUseCase
    @Inject
    lateinit var eventDetailUC: CalendarEventLoader
    @Inject
    lateinit var getSessionUC: UserInfoUseCase
    @Inject
    lateinit var getFirUserInfoUC: GroupUserRepository
    @Inject
    lateinit var openingPageUC: OpeningPageUseCase

    private var view: MeetingView? =null

    var meeting: Meeting? = null
        private set

    private var sessionInfo = UserAccount()
    /**
     * The first read blocks the calling thread until the opening-page source emits.
     */
    private val isTopTabMeeting: Boolean by lazy { checkTopTabMeeting()}

    /**
     * Throws on first access if there is no logged-in user.
     */
    val currentUser: User by lazy {AppEnvironment.instance.application.getLoginUser()!!}

    private var disposables = CompositeDisposable()
    var webMeetingType: String = ""
        private set
    var webMeetingUrl: String = ""
        private set

    fun attachView(view: MeetingView) {
        this.view = view
    }

    fun startChatWithStaff() {
        createChatRoom(meeting?.staff?.officeUserId)
    }


    fun detachView() {
        this.view = null
        // A disposed CompositeDisposable immediately disposes anything added later, so loads
        // started after this call never deliver.
        disposables.dispose()
    }

    private fun createChatRoom(doctorId: String?) {
        // With no staff id, nothing happens and no loading indicator is shown.
        doctorId ?: return
        val command = GetRoomCommand()
        command.drUser = doctorId
        command.prUser = currentUser.officeUserId
        // Declared before assignment so the callbacks can remove their own finished subscription
        // from the composite; remove also disposes it, so repeated chat openings don't pile up
        // entries.
        var disposable : Disposable? = null
        disposable = chatMessageUseCase.fetchRoom(
            currentUser.officeUserId ?: "", command)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe{view?.showLoading(true)}
                .doFinally{view?.showLoading(false)}
                .subscribe(
                {
                    view?.showLoading(false)
                    // The room opens only for a non-null result.
                    it?.let{view?.openRoom(it)}
                    disposable?.let { disposables.remove(it) } },
                {view?.showError(it)
                    disposable?.let { disposables.remove(it) }})
        disposables.add(disposable)
    }

    private fun checkTopTabMeeting() : Boolean {
        val openingPage = openingPageUC.fetchPageOrDefault().blockingFirst()
        // Compares the stored top tab against 4.
        return openingPage.topTab  == 4
    }

    // スタッフ・医師・MRのいずれかにロックや制限がかかっているか
    private fun hasStatusRestriction() : Boolean {
        // True if any flag is true; a null meeting, staff, statusOfDr or statusOfMr counts as
        // false, so with no meeting loaded this returns false.
        return with(meeting) {
            (this?.staff?.statusLocked ?: false) ||
                    (this?.staff?.statusLockMr ?: false) ||
                    (this?.staff?.statusRestrictMeeting ?: false) ||
                    (this?.staff?.statusRestrictHospital ?: false) ||
                    (this?.statusOfDr?.statusInvalid ?: false) ||
                    (this?.statusOfDr?.statusNoMeetingRole ?: false) ||
                    (this?.statusOfDr?.statusRestrictMeeting ?: false) ||
                    (this?.statusOfDr?.statusRestrictHospital ?: false) ||
                    (this?.statusOfMr?.statusCancelHandlingHospital ?: false)
        }
    }

    private fun subscribeSession() {
        getSessionUC.userInfo
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {sessionInfo = it},
                        {view?.showError(it) }
                )
                .addTo(disposables)
    }

    fun canEnterRoom(): Boolean {
        // Null when functionauthorityDetail is null, and then the middle branch below cannot
        // match, because null == false is false.
        val hasRightCountRemain = sessionInfo.functionauthorityDetail?.contains(13)
        return when {
            (meeting?.existedRoom == true) -> true
            // An existing room always allows entry. Otherwise entry is refused only when
            // visibleMessage is explicitly false, staff has not received a message and the
            // authority list lacks 13. For example, visibleMessage null skips this branch and
            // falls through to the restriction check.
            meeting?.visibleMessage == false &&
                    !(meeting?.staff?.receivedMessage ?: false) &&
                    hasRightCountRemain == false -> false
            else -> !hasStatusRestriction()
        }
    }

    fun loadMeeting(meetingId: String?) {
        // Each call adds another session subscription to the composite.
        subscribeSession()
        val disposable = getInRequestMeetingFromMeUseCase.fetchMeeting(meetingId)
            .flatMap {
                // May throw UnsubscribeException when no participant has an id, which lands in the
                // error callback below.
                loadMeetingStaffs(it)
            }
            .compose(schedulerTransformer())
            .doOnSubscribe { view?.showLoading(true) }
            .doFinally { view?.showLoading(false) }
            .subscribe(
                {
                    meeting = it
                    webMeetingType = it.webMeetingType ?: ""
                    webMeetingUrl = it.webMeetingUrl ?: ""
                    view?.showMeeting(it)
                },
                {
                    // Leaves meeting non-null even when loading fails.
                    meeting = Meeting(null)
                    view?.showError(it)
                }
            )
        disposable.addTo(disposables)
    }

    /**
     * The zip combiner passes the result array through unchanged.
     */
    private fun passThroughResults(results: Array<Any>) = results

    // 取得したユーザー情報のアカウント状態を面談の各ユーザーに反映する
    private fun updateAccountStatuses(list: List<User?>, meeting: Meeting, results: Array<Any>) : Meeting {
        // Pairs users and results by position and stops at the shorter list. It mutates the
        // meeting's own User objects in place, and a result that isn't a User throws
        // ClassCastException.
        list.zip(results) { user, result ->
            user?.accountStatus = (result as User).accountStatus
        }
        return meeting
    }

    private fun loadMeetingStaffs(meeting: Meeting): Observable<Meeting> {
        // Parallel lists: each request is added together with its user, in the same order, so
        // index i of the zip results belongs to requestUsers[i].
        val requests: MutableList<Observable<*>> = mutableListOf()
        val requestUsers: MutableList<User?> = mutableListOf()
        meeting.staff?.officeUserId?.let {
            getFirUserInfoUC.getUserFromRemote(it).run {
                requests.add(this)
                requestUsers.add(meeting.staff)
            }
        }
        meeting.mr?.officeUserId?.let {
            getFirUserInfoUC.getUserFromRemote(it).run {
                requests.add(this)
                requestUsers.add(meeting.mr)
            }
        }
        meeting.mediator?.officeUserId?.let {
            getFirUserInfoUC.getUserFromRemote(it).run {
                requests.add(this)
                requestUsers.add(meeting.mediator)
            }
        }
        meeting.canceler?.officeUserId?.let {
            getFirUserInfoUC.getUserFromRemote(it).run {
                requests.add(this)
                requestUsers.add(meeting.canceler)
            }
        }
        meeting.accepter?.officeUserId?.let {
            getFirUserInfoUC.getUserFromRemote(it).run {
                requests.add(this)
                requestUsers.add(meeting.accepter)
            }
        }
        // Thrown inside flatMap, this becomes the stream's error rather than an empty result.
        if (requests.isEmpty()) throw UnsubscribeException()
        // Emits once every request has emitted, and fails if any request fails. For example, if
        // only staff and mr have ids, results[0] updates staff and results[1] updates mr.
        return Observable.zip(requests) { this.passThroughResults(it) }
            .map { this.updateAccountStatuses(requestUsers, meeting, it) }
    }

    fun onStaffTapped() {
        val staff = meeting?.staff
        // Only an explicit true counts as locked; null or false opens the chat, possibly with null
        // ids.
        if (staff?.accountLock == true) {
            view?.showAccountLocked()
        } else view?.openStaffChat(
            staff?.officeUserId,
            staff?.officeId
        )
    }

    fun openEventDetail(path: String) {
        eventDetailUC.getDownloadUri(path)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.showProgressDialog(true) }
            .doFinally { view?.showProgressDialog(false) }
            .subscribe(
                {
                    // Hides the dialog before showing the URI; doFinally hides it again
                    // afterwards.
                    view?.showProgressDialog(false)
                    view?.showEventUri(it)
                },
                {
                    view?.showError(it)
                }
            )
            .addTo(disposables)
    }

    fun handleMeetingIntent(intent: Intent?) {
        // A null intent or missing extra passes null to the view.
        val chosenId = intent?.getStringExtra("MEETING_ID_CHOSE")
        view?.setChosenMeetingId(chosenId)
    }

}
