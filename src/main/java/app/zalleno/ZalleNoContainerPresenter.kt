/*
 * Loads one office member's profile for the current user, adds web-meeting access, account status,
 * restriction and contract data to it, and then pushes it to the attached view with a fixed set of
 * meeting actions. The data flows from loadMeetingProfile through getMrOfficeByMrId and
 * fetchWebMeetingAccess, then through an optional date-based status lookup, and ends in
 * applyProfile. applyProfile stores mZalleNo, which roomRequest and every click handler read. All
 * subscriptions share one composite that detachView disposes. After that, RxJava disposes anything
 * added to it at once.
 */
package app.zalleno

import app.chat.ChatMessageRepository
import app.chat.attachment.MrOfficeInteractor
import app.chat.attachment.ProfileDetailUseCase
import app.di.factory.EslCardUseCase
import app.group.GroupUserRepository
import app.meeting4.PrefectureGroup
import app.office.repo.OfficeUserChecker
import app.util.AppEnvironment
import app.view.contract.ZalleNoContainerView
import app.content.change.Quad
import app.logging.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.common.extension.applySchedulers
import jp.syvemex.app.domain.model.MrUserPermission
import jp.syvemex.app.domain.model.User
import jp.syvemex.app.domain.model.UserRestriction
import jp.syvemex.app.domain.model.chat.GetRoomCommand
import jp.syvemex.app.domain.model.reception.MeetingContract
import jp.syvemex.app.domain.model.webmeeting.WMRoomRQ
import jp.syvemex.app.presentation.fragment.common.ZalleNoContainerFragment
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.disposables.Disposable

class ZalleNoContainerPresenter {
    private var view: ZalleNoContainerView? = null

    /**
     * All six dependencies must be assigned before any load or click method runs, or Kotlin throws
     * on first access.
     */
    lateinit var getZalleNo: MrOfficeInteractor
    lateinit var getRestrictedOfUserUC: ProfileDetailUseCase
    lateinit var getFirUserInfoUC: GroupUserRepository
    lateinit var getFirWMUserUC: OfficeUserChecker
    lateinit var chatMessageUseCase: ChatMessageRepository
    lateinit var eslCardUserCase: EslCardUseCase

    /**
     * Only applyProfile assigns this, so the click handlers throw if they run before a profile has
     * loaded.
     */
    lateinit var mZalleNo: MrUserPermission
    var loading = false
    var webMeetingFlag: Boolean? = false

    /**
     * Holds every subscription this presenter makes, including the ones checkMemberAndSubscribe
     * removes itself.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    fun attachView(view: ZalleNoContainerView) {
        this.view = view
    }

    fun detachView() {
        disposables.dispose()
        view = null
    }

    /**
     * Resolved once from the application's login user and cached, so a later login change is not
     * seen here.
     */
    val currentUser: User by lazy { readCurrentUser() }
    /**
     * Falls back to 0 when the user has no authority value.
     */
    val funcAuthority by lazy { readFuncAuthority() }
    /**
     * Built on first access from mZalleNo, so reading it before applyProfile has set the profile
     * throws; later profile loads do not rebuild it.
     */
    val roomRequest: WMRoomRQ by lazy { buildRoomRequest() }

    fun loadMeetingProfile(uniqId: String?, mrOfficeId: String?, date: String?) {
        // Both ids are required, but date is optional. A missing id skips the load without
        // touching the view.
        if (uniqId.isNullOrEmpty() || mrOfficeId.isNullOrEmpty()) return

        // The loading indicator turns on at subscription. Success hands off to
        // loadProfileAndApply, which turns it off, and any failure in the zipped lookups goes to
        // handleRoomError.
        getZalleNo.getMrOfficeByMrId(uniqId, mrOfficeId)
            .flatMap({ zalleNo -> fetchWebMeetingAccess(zalleNo) })
            .compose(applySchedulers())
            .doOnSubscribe({ showLoadingStart() })
            .subscribe({ result -> loadProfileAndApply(date, result.first, result.second) }, ::handleRoomError)
            .addTo(disposables)
    }

    private fun loadProfileAndApply(date: String?, profile: MrUserPermission, isWebMeeting: MeetingContract?) {
        // An empty date applies the profile at once with no group. Otherwise the status for that
        // date is fetched first.
        if (date.isNullOrEmpty()) {
            view?.showLoading(false)
            applyProfile(profile, null, isWebMeeting)
            return
        }

        val disposable = getZalleNo
            .getMrOfficeStatus(date)
            .compose(applySchedulers())
            .doFinally({ view?.showLoading(false) })
            .subscribe({ group ->
                applyProfile(profile, group, isWebMeeting)
            }, { e ->
                applyProfile(profile, null, isWebMeeting)
                view?.handleError(e)
            })

        disposable.addTo(disposables)
    }

    private fun applyProfile(profile: MrUserPermission, group: PrefectureGroup?, isWebMeeting: MeetingContract?) {
        // mZalleNo is set first because the web-meeting status callback reads it through
        // roomRequest.
        mZalleNo = profile
        view?.showZalleNoTitle(profile.mrData?.name ?: "")
        view?.showZalleNoDetail(profile, group)

        view?.showZalleNo(profile)
        // Each profile load adds one more status subscription to the composite.
        subscribeWebMeetingStatus(profile.mrData?.officeUserId!!)
        showProfileActions(profile)
    }

    private fun handleRoomError(e: Throwable) {
        view?.handleError(e)
        view?.showLoading(false)
    }

    private fun fetchWebMeetingAccess(
        profile: MrUserPermission
    ): ObservableSource<Pair<MrUserPermission, MeetingContract?>> {
        // zip waits until all four sources have emitted, then pairs their items in order. An error
        // from any of them fails the whole chain.
        val meetingAccess = getFirWMUserUC.checkUserPair(profile.mrData?.officeUserId!!, currentUser.officeUserId!!)
        val profileDetail = getFirUserInfoUC.getUsersOrEmpty(listOf(profile.mrData?.officeUserId!!)).map { it.first() }
        val restrictUser = getRestrictedOfUserUC.fetchProfileDetail(currentUser.officeUserId, profile.mrData?.officeUserId)
        val eslCard = eslCardUserCase.loadMeetingContract(profile.mrData?.officeUserId)


        return Observable.zip(
            meetingAccess,
            profileDetail,
            restrictUser,
            eslCard,
            { t1: Boolean, t2: User, t3: UserRestriction, t4: MeetingContract -> Quad(t1, t2, t3, t4) }
        ).map { quad ->
                    profile.mrData?.webMeeting = quad?.first ?: false
                    profile.mrData?.accountStatus = quad?.second?.accountStatus
                    profile.restrictedOfUser = quad?.third
                    Pair(profile, quad?.fourth)
                }
    }

    private fun showProfileActions(profile: MrUserPermission) {
        // The view always gets all four actions and decides their state from notPermission() and
        // the web-meeting flag.
        val actions = ArrayList<ZalleNoContainerFragment.MeetingAction>()
        actions.add(ZalleNoContainerFragment.MeetingAction.CALL)
        actions.add(ZalleNoContainerFragment.MeetingAction.MESSAGE)
        actions.add(ZalleNoContainerFragment.MeetingAction.REQUEST_MEETING)
        actions.add(ZalleNoContainerFragment.MeetingAction.WEB_MEETING)
        view?.let {
            val hasContract = profile.notPermission()
            val webMeeting = profile.mrData?.webMeeting
            it.showMrProfiles(actions, hasContract, webMeeting)
        }
    }

    private fun readCurrentUser(): User {
        return AppEnvironment.instance.application.getLoginUser()!!
    }

    private fun readFuncAuthority(): Int {
        return currentUser.funcAuthority ?: 0
    }

    private fun buildRoomRequest(): WMRoomRQ {
        val request = WMRoomRQ().apply {
            roomType = 0
            // Members go in the order current user, then profile owner. A name "A" and office "B"
            // give receiverData "A (B)", and a null part prints as "null".
            members = arrayListOf(currentUser.officeUserId!!, mZalleNo.mrData?.officeUserId!!)
            receiverData = "${mZalleNo.mrData?.name} (${mZalleNo.mrData?.office})"
        }
        return request
    }

    private fun subscribeWebMeetingStatus(mrId: String) {
        val disposable = getFirWMUserUC.checkUserRelation(mrId, currentUser.officeUserId!!)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ status ->
                logWebMeetingFlag(status)
            }, { Logger.e(it) })

        disposable.addTo(disposables)
    }

    private fun logWebMeetingFlag(status: Boolean?) {
        Logger.d("Here $status")
        // Only an exact true enables web meetings, so null and false both give false. The first
        // call here also builds roomRequest from the current mZalleNo.
        roomRequest.webMeeting = status == true
    }

    private fun showLoadingStart() {
        view?.showLoading(true)
    }

    fun onCallClicked() {
        // Nothing happens when the profile has no office user id.
        mZalleNo.mrData?.officeUserId?.let { officeId ->
            checkMemberAndSubscribe(officeId)
        }
    }

    fun onPhoneClicked() {
        view?.showMrMessage(mZalleNo.mrData!!.mobilePhoneNo!!)
    }

    fun onProfileActionClicked(action: Int) {
        view?.showZalleNoUser(mZalleNo, currentUser, action)
    }

    private fun checkMemberAndSubscribe(officeUserId: String?) {
        officeUserId ?: return

        val request = GetRoomCommand()
        request.drUser = currentUser.officeUserId
        request.prUser = officeUserId
        // the subscription removes itself from the composite once it ends
        var x: Disposable? = null

        // A missing current user id is sent as an empty string.
        val disposable = chatMessageUseCase.fetchRoom(currentUser.officeUserId ?: "", request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe{ view?.showLoading(true) }
            .doFinally { view?.showLoading(false) }
            .subscribe ( {room ->
                room?.let {
                    view?.openMrRoom(it)
                }
                view?.showLoading(false)
                x?.let { disposables.remove(it) }
            },{ e ->
                view?.handleError(e)
                x?.let { disposables.remove(it) }
            })

        // The work runs on io and results are delivered on the main thread, so this assignment
        // normally happens before either callback reads x.
        x = disposable

        disposables.add(disposable)
    }
}
