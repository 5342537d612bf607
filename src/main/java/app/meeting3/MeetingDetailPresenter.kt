/*
 * Shows one meeting's details on a MeetingInfoView and runs the remote actions tied to it: loading
 * the meeting and refreshing its participants' account status, saving a memo, marking a report as
 * seen, looking up an MR office permission, and opening a chat room with the staff member. Each
 * action is an Rx chain collected in one CompositeDisposable, and most chains toggle the view's
 * progress dialog around the request. Attach the view before starting any action. detachView
 * cancels pending work and drops the view. loadMeeting also caches meeting, mr and the session,
 * which canOpenChat, startChatWithStaff and webMeetingRoomRequest read later.
 */
package app.meeting3

import app.chat.ChatMessageRepository
import app.chat.attachment.MrOfficeInteractor
import app.group.GroupUserRepository
import app.interactor.MeetingService
import app.meeting.dto.DrSeenMrReportRequest
import app.meeting.dto.MeetingMemoRequest
import app.meeting.view.MeetingInfoView
import app.meeting4.UserAccount
import app.result.EmptyResult
import app.usecase2.UserInfoUseCase
import app.util.AppEnvironment
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import jp.syvemex.app.common.error.UnsubscribeException
import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.common.extension.singleTransformer
import jp.syvemex.app.domain.model.Mr
import jp.syvemex.app.domain.model.MrUserPermission
import jp.syvemex.app.domain.model.Room
import jp.syvemex.app.domain.model.User
import jp.syvemex.app.domain.model.chat.GetRoomCommand
import jp.syvemex.app.domain.model.meeting.Meeting
import jp.syvemex.app.domain.model.webmeeting.WMRoomRQ

class MeetingDetailPresenter {

    @Inject
    lateinit var chatMessageUseCase: ChatMessageRepository
    @Inject
    lateinit var getFinishedMeetingDetailUC: MeetingService
    @Inject
    lateinit var getFirUserInfoUC: GroupUserRepository
    @Inject
    internal lateinit var getZalleNo: MrOfficeInteractor
    @Inject
    lateinit var getSessionUC: UserInfoUseCase

    /**
     * Holds every subscription started here; detachView clears it, cancelling work still in
     * flight.
     */
    private val disposables = CompositeDisposable()
    /**
     * Stays an empty account until loadSession succeeds, so hasFunctionAuthority reads this
     * default account before then.
     */
    private var session: UserAccount = UserAccount()
    /**
     * Resolved once, on first access, from the application's logged-in user; it throws if no user
     * is logged in at that moment.
     */
    val loginUser: User by lazy { loadLoginUser() }
    var mr: Mr? = null
        private set
    var meeting: Meeting? = null
        private set
    private var sent: Boolean = false

    /**
     * Built once on first read and never recomputed, so reading it before loadMeeting has set
     * meeting leaves id null for this presenter's lifetime.
     */
    val webMeetingRoomRequest: WMRoomRQ by lazy {
        val webMeetingRoomRequest = WMRoomRQ()
        webMeetingRoomRequest.roomType = 1
        webMeetingRoomRequest.id = meeting?.id
        webMeetingRoomRequest
    }
    /**
     * && binds tighter than ||, so an existing room always allows chat; otherwise a reachable
     * staff member is also needed with no restriction. A null visibleMessage counts as visible.
     * Example: existedRoom false, visibleMessage null, staff.statusLocked true gives false.
     */
    fun canOpenChat(): Boolean = meeting?.existedRoom == true
            || (meeting?.visibleMessage != false
            || meeting?.staff?.receivedMessage == true
            || hasFunctionAuthority())
            && !isStatusRestricted()

    fun isSent(): Boolean = sent

    /**
     * The sent flag is set only on success. Errors are printed and passed to the view, and isSent
     * stays false.
     */
    fun sendMessage(meetingId: String?) {
        // doFinally hides the progress dialog after success, error or disposal alike.
        getFinishedMeetingDetailUC.fetchMeetingByParam(DrSeenMrReportRequest(meetingId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { showProgressOnStart(it) }
                .doFinally { hideProgressAfterChatStart() }
                .subscribe({ markSent(it) }, { printError(it) })
                .addTo(disposables)
    }

    private var view: MeetingInfoView? = null

    private fun hideProgressAfterMrLoad() {
        view?.showProgressDialog(false)
    }

    fun attachView(view: MeetingInfoView) {
        this.view = view
    }

    /**
     * Does nothing when meeting, staff or officeUserId is null, for example before loadMeeting has
     * completed.
     */
    fun startChatWithStaff() {
        meeting?.staff?.officeUserId?.let {
            createChatRoom(it)
        }
    }

    fun detachView() {
        // clear() disposes pending requests but leaves the container usable, so the presenter can
        // be attached and used again.
        disposables.clear()
        view = null
    }

    /**
     * 面談を読み込みます
     */
    fun loadMeeting(id: String) {
        // The session load runs alongside the meeting fetch and is not awaited, so canOpenChat may
        // still see the default session for a while.
        loadSession()

        // A blank id stops here after the session load has started, so no meeting is fetched and
        // no progress is shown.
        if (id.isBlank()) return
        // The fetched meeting is stored, its participants are refetched to copy their account
        // status, and only then is showMeeting called.
        getFinishedMeetingDetailUC.fetchMeeting(id)
                .flatMap { onMeetingFetched(it) }
                .compose(singleTransformer())
                .doOnSubscribe { showProgressOnDetail(it) }
                .subscribe({ onMeetingDetailLoaded(it) }, { onMeetingDetailError(it) })
                .addTo(disposables)
    }

    fun loadZalleNo(mrId: String, officeId: String) {
        // Passes the MR's permission to showMeetingInfo; the progress dialog is hidden whatever
        // the outcome.
        getZalleNo.getMrOfficeByMrId(mrId, officeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { hideProgressAfterMrLoad() }
                .subscribe(
                        { onZalleNoLoaded(it) },
                        { onZalleNoError(it) })
                .addTo(disposables)
    }

    private fun onZalleNoLoaded(permission: MrUserPermission) {
        view?.showMeetingInfo(permission)
    }

    private fun onZalleNoError(e: Throwable) {
        view?.showProgressDialog(false)
    }

    private fun loadSession() {
        getSessionUC.userInfo
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ setSession(it) }, { onSessionError(it) })
                .addTo(disposables)
    }

    private fun setSession(account: UserAccount) {
        session = account
    }

    private fun onSessionError(e: Throwable) {
        view?.showError(e)
    }

    /**
     * True when the detail list contains 13 or is null. Example: null gives true, and [2, 5] gives
     * false.
     */
    private fun hasFunctionAuthority(): Boolean =
            session.functionauthorityDetail?.contains(13) != false

    /**
     * Any one of the four lock flags set to true restricts; a null meeting, staff or status counts
     * as not restricted.
     */
    private fun isStatusRestricted(): Boolean = when {
        meeting?.staff?.statusLocked == true -> true
        meeting?.staff?.statusLockMr == true -> true
        meeting?.statusOfDr?.statusRestrictMeeting == true -> true
        meeting?.statusOfDr?.statusRestrictHospital == true -> true
        else -> false
    }

    private fun showProgressOnStart(disposable: Disposable) {
        view?.showProgressDialog(true)
    }

    private fun hideProgressAfterChatStart() {
        view?.showProgressDialog(false)
    }

    private fun markSent(result: EmptyResult) {
        sent = true
    }

    private fun printError(e: Throwable) {
        e.printStackTrace()
        view?.showError(e)
    }

    private fun createChatRoom(drId: String?) {
        if (drId == null) return

        val command = GetRoomCommand()
        command.drUser = drId
        // The staff member is sent as drUser and the logged-in user as prUser; a missing login
        // officeUserId becomes an empty string in the call below.
        command.prUser = loginUser.officeUserId

        // Declared before assignment so both callbacks can capture it and remove it when done;
        // their null checks cover the case where it is not yet assigned.
        var subscription: Disposable? = null
        subscription = chatMessageUseCase.fetchRoom(
                loginUser.officeUserId ?: "",
                command)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { showProgressOnRoomCreate(it) }
                .doFinally { hideProgressOnRoomRequest() }
                .subscribe(
                        { onChatRoomCreated(it, subscription) },
                        { onChatRoomError(subscription, it) })
        // Added so detachView can cancel an in-flight request; remove() in the callbacks disposes
        // it and drops it from the container.
        disposables.add(subscription)
    }

    private fun showProgressOnRoomCreate(disposable: Disposable) {
        view?.showProgressDialog(true)
    }

    private fun hideProgressOnRoomRequest() {
        view?.showProgressDialog(false)
    }

    private fun onChatRoomCreated(room: Room?, subscription: Disposable?) {
        // A null room shows nothing and raises no error.
        room?.let { view?.showRoom(it) }
        subscription?.let { disposables.remove(it) }
    }

    private fun onChatRoomError(subscription: Disposable?, e: Throwable) {
        view?.showError(e)
        subscription?.let { disposables.remove(it) }
    }

    /**
     * 面談を保存します
     */
    fun saveMeetingEntity(entity: MeetingMemoRequest) {
        getFinishedMeetingDetailUC.fetchMeetingByEntity(entity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { showProgressOnSave(it) }
                .doFinally { hideProgressAfterSave() }
                .subscribe(
                        { onMeetingUpdated(it) },
                        { onUpdateError(it) })
                .addTo(disposables)
    }

    private fun showProgressOnSave(disposable: Disposable) {
        view?.showProgressDialog(true)
    }

    private fun hideProgressAfterSave() {
        view?.showProgressDialog(false)
    }

    /**
     * 担当者と面談のアカウントの状態を設定します
     * @param users 担当者のリスト
     * @param meeting 面談
     * @param results 取得した担当者のアカウントの状態
     */
    private fun applyStaffAccountStatus(
            users: List<User?>,
            meeting: Meeting,
            results: Array<Any?>
    ): Meeting {
        // zip pairs by position, and onMeetingFetched fills users and observables in the same
        // order, so results[i] belongs to users[i]. Example: staff and mr present, mediator absent
        // gives users [staff, mr] and results [staffRemote, mrRemote]. A result that is not a User
        // throws ClassCastException.
        users.zip(results) { user, result -> user?.accountStatus = (result as User).accountStatus }
        return meeting
    }

    private fun onMeetingFetched(meeting: Meeting): ObservableSource<Meeting>? {
        // meeting and mr are stored before any remote call, so they stay set even if the
        // participant fetches later fail.
        this.meeting = meeting
        val observables = mutableListOf<Observable<User>>()
        val users = mutableListOf<User?>()
        // put staff when initialize
        meeting.staff?.officeUserId?.also {
            observables.add(getFirUserInfoUC.getUserFromRemote(it))
            users.add(meeting.staff)
        }

        // put mr when initialize
        this.mr = meeting.mr
        meeting.mr?.officeUserId?.also {
            observables.add(getFirUserInfoUC.getUserFromRemote(it))
            users.add(meeting.mr)
        }

        // put mediator when initialize
        meeting.mediator?.officeUserId?.also {
            observables.add(getFirUserInfoUC.getUserFromRemote(it))
            users.add(meeting.mediator)
        }

        // put canceler when initialize
        meeting.canceler?.officeUserId?.also {
            observables.add(getFirUserInfoUC.getUserFromRemote(it))
            users.add(meeting.canceler)
        }

        // put accepter when initialize
        meeting.accepter?.officeUserId?.also {
            observables.add(getFirUserInfoUC.getUserFromRemote(it))
            users.add(meeting.accepter)
        }

        // With no participant carrying an officeUserId, the throw inside flatMap becomes the
        // chain's error, so onMeetingDetailError runs and showMeeting does not.
        if (observables.isEmpty())
            throw UnsubscribeException()

        // Emits once each source has produced an item; an error from any participant fetch fails
        // the whole load.
        return Observable.zip(observables) { results -> results }
                .map { applyStaffAccountStatus(users, meeting, it) }
    }

    private fun showProgressOnDetail(disposable: Disposable) {
        view?.showProgressDialog(true)
    }

    private fun onMeetingDetailLoaded(meeting: Meeting) {
        view?.showMeeting(meeting)
    }

    private fun onMeetingDetailError(e: Throwable) {
        // Hides the progress dialog that showProgressOnDetail opened.
        view?.showProgressDialog(false)
        view?.showError(e)
    }

    private fun onMeetingUpdated(result: EmptyResult) {
        // Asks the view to reload after a successful save.
        view?.onLoad()
    }

    private fun onUpdateError(e: Throwable) {
        view?.showError(e)
        view?.showProgressDialog(false)
    }

    companion object {
        /**
         * Throws when getLoginUser returns null.
         */
        private fun loadLoginUser(): User = AppEnvironment.instance.application.getLoginUser()!!
    }
}
