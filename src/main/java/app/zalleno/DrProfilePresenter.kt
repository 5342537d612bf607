/*
 * Loads a doctor's profile and the data around it through RxJava, and turns the results into the
 * actions the view offers for that doctor: call, message and request meeting. refreshProfile
 * starts the session, doctor-profile and current-user permission requests. When the profile
 * arrives, it fans out to the aspiration, staff and office-user requests. Each of those handlers
 * stores its result in a field and calls updateActions, which rebuilds the whole action list from
 * the stored state, so the replies may arrive in any order. All subscriptions share one
 * CompositeDisposable that detachView clears, and results reach the view only while one is
 * attached.
 */
package app.zalleno

import app.chat.ChatMessageRepository
import app.chat.attachment.MeetingProfileUseCase
import app.chat.attachment.MrOfficeInteractor
import app.chat.attachment.StaffUseCase
import app.meeting4.UserAccount
import app.office.repo.OfficeUserChecker
import app.usecase2.OfficeUserUseCase
import app.usecase2.UserInfoUseCase
import app.util.AppEnvironment
import app.view.contract.ZalleNoView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.common.extension.applySchedulers
import jp.syvemex.app.domain.model.MrUserPermission
import jp.syvemex.app.domain.model.Room
import jp.syvemex.app.domain.model.Staff
import jp.syvemex.app.domain.model.User
import jp.syvemex.app.domain.model.chat.GetRoomCommand
import jp.syvemex.app.domain.model.meeting.DrProfile
import jp.syvemex.app.domain.model.meeting.frame.MeetingAspiration
import jp.syvemex.app.domain.model.webmeeting.WMRoomRQ
import jp.syvemex.app.presentation.fragment.common.DrProfileContainerFragment.ProfileAction

class DrProfilePresenter {

    companion object {}

    /**
     * These lateinit use cases must be assigned before any load or chat method runs; reading one
     * unassigned throws UninitializedPropertyAccessException.
     */
    lateinit var getDrProfile: MeetingProfileUseCase
    lateinit var chatMessageUseCase: ChatMessageRepository
    lateinit var getZalleNo: MrOfficeInteractor
    lateinit var getSessionUC: UserInfoUseCase
    lateinit var listenerUserInfoUC: OfficeUserUseCase
    lateinit var getStaffUC: StaffUseCase
    internal lateinit var dataHelper: OfficeUserChecker
    /**
     * Every callback reaches the view through a safe call, so a result that arrives after
     * detachView is stored but not shown.
     */
    private var view: ZalleNoView?= null
    private var loaded: Boolean = false
    /**
     * Set only in onDrProfileLoaded; setAuthorityDetail checks it so that a session reply arriving
     * first does not build actions from the default empty DrProfile.
     */
    private var profileLoaded: Boolean = false

    /**
     * Only getAcceptRequest and setAcceptRequest read or write this; the action logic uses
     * acceptRequestFlag instead.
     */
    private var acceptRequest:Boolean? = false

    /**
     * Updated from the aspiration only when its acceptRequest is non-null, so a null keeps the
     * earlier value, which starts as false.
     */
    private var acceptRequestFlag: Boolean = false

    /**
     * Starts true, so until an aspiration arrives a meeting request depends only on meeting
     * visibility.
     */
    private var hasFrameInOneYear = true

    private var staff = Staff()

    /**
     * Set from the hasOfficeUser reply; REQUEST_MEETING is offered only while this is true.
     */
    private var requestEnabled: Boolean = false
    private var authorityDetail:UserAccount = UserAccount()

    private val disposables = CompositeDisposable()

    var drProfile: DrProfile = DrProfile()
        private set(value) {
            field = value
        }

    var profileState: MrUserPermission = MrUserPermission()
        private set(value) {
            field = value
        }

    var meetingAspiration: MeetingAspiration = MeetingAspiration()
        private set(value) {
            field = value
        }
    var position = 0

    /**
     * Computed on first access and cached, so a later change of logged-in user is not seen; the !!
     * throws if no user is logged in at that moment.
     */
    val currentUser: User by lazy {
        AppEnvironment.application.loggedInUser!!
    }

    /**
     * A null funcAuthority on the user becomes 0.
     */
    private val funcAuthority: Int by lazy {
        currentUser.funcAuthority ?: 0
    }

    /**
     * Built once, from whatever drProfile holds at first access; reading it before a profile with
     * officeUserId has loaded throws in buildWebMeetingRoom, and later profile loads do not change
     * it.
     */
    val wmRoomRequest : WMRoomRQ by lazy {
        buildWebMeetingRoom()
    }

    fun attachView(view: ZalleNoView) {
        this.view = view
    }

    fun detachView() {
        // clear disposes the running requests but leaves the composite usable, so the presenter
        // can be attached and loaded again.
        disposables.clear()
        this.view = null
    }

    fun isLoaded() : Boolean {
        return loaded
    }

    fun startChat() {
        if (drProfile.officeUserId != null)
            createRoom(drProfile.officeUserId)
    }

    fun callPhone() {
        // The phone number goes to the view through showMessage; a null number is shown as an
        // empty string.
        view?.showMessage(drProfile.mobilePhoneNo.orEmpty())
    }

    fun getFuncAuthority3(): Int {
        return funcAuthority
    }

    fun openRequest(localRequestClass: Int){
        view?.showDrProfileUser(drProfile, currentUser, localRequestClass)
    }

    /** Whether the doctor takes meeting requests (the profile shows meetings and requests are not flagged accepted). */
    fun canRequestMeeting(): Boolean = isMeetingVisible(acceptRequestFlag)

    // Account status 1, or a job type other than J0029 / J0022
    fun isDrAvailable(): Boolean {
        return drProfile.accountStatus == 1 || (drProfile.jobType != "J0029" && drProfile.jobType != "J0022")
    }

    private fun createRoom(officeUserId: String?) {
        if (officeUserId == null) {
            return
        }
        val command = GetRoomCommand()
        command.drUser = officeUserId
        command.prUser = currentUser.officeUserId
        // The callbacks capture this var, which is assigned only when subscribe returns, so they
        // null-check it before removing it from the composite.
        var disposable: Disposable? = null
        // A current user without an officeUserId is passed as an empty string, while
        // command.prUser stays null.
        disposable = chatMessageUseCase.fetchRoom(currentUser.officeUserId ?: "", command)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { c: Disposable -> this.showProgressOnCreate(c) }
                .doFinally { this.hideProgressOnCreate() }
                .subscribe({ room ->
                    this.onRoomCreated(disposable, room)
                }, { error -> this.handleRoomError(disposable, error) })
        // subscribe always returns a Disposable, so the !! holds here.
        disposables.add(disposable!!)
    }

    private fun showProgressOnCreate(c: Disposable) {
        view?.showProgressDialog(true)
    }

    private fun hideProgressOnCreate() {
        view?.showProgressDialog(false)
    }

    // The room subscription removes itself from the composite once it has finished
    private fun onRoomCreated(disposable: Disposable?, room: Room?) {
        if (room != null) {
            view?.openRoom(room)
        }
        // The dialog is hidden even when no room came back; doFinally hides it again.
        view?.showProgressDialog(false)
        if (disposable != null) {
            disposables.remove(disposable)
        }
    }

    private fun handleRoomError(disposable: Disposable?, error: Throwable) {
        view?.handleError(error)
        if (disposable != null) {
            disposables.remove(disposable)
        }
    }

    fun loadCurrentUserProfile() {
        val user = AppEnvironment.application.loggedInUser
        if (user != null)
        {
            // Runs only with a logged-in user, but the !! still throws if that user has no id or
            // officeId.
            val disposable = getZalleNo.getMrOfficeByMrId(user.id!!, user.officeId!!)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { disposable: Disposable -> this.showProgressOnSubscribe(disposable) }
                    .subscribe({ this.setProfileState(it) }, { error -> this.handleProfileError(error) })
            disposable.addTo(disposables)
        }
    }

    private fun showProgressOnSubscribe(disposable: Disposable) {
        view?.showProgressDialog(true)
    }

    /**
     * The private setter of profileState already compiles to setProfileState(MrUserPermission), so
     * this method needs a different JVM name to avoid a signature clash.
     */
    @JvmName("applyProfileState")
    private fun setProfileState(permission: MrUserPermission) {
        profileState = permission
        view?.showProgressDialog(false)
    }

    private fun handleProfileError(error: Throwable) {
        view?.handleError(error)
        view?.showProgressDialog(false)
    }

    fun refreshProfile(officeUserId: String) {
        // The session, profile and permission requests run at the same time. loadStaff requests
        // the session again once the profile arrives, so each refresh fetches it twice.
        loadSessionState()
        val disposable = getDrProfile.fetchDrProfile(officeUserId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { c -> this.showProgressOnAspiration(c) }
                .subscribe({ profile -> this.onDrProfileLoaded(officeUserId, profile) }, { error -> this.handleProfileLoadError(error) })
        disposable.addTo(disposables)
        loadCurrentUserProfile()
    }

    private fun showProgressOnAspiration(c: Disposable) {
        view?.showProgressDialog(true)
    }

    /**
     * The aspiration, staff and office-user requests all key off this profile and may finish in
     * any order; each one ends in updateActions.
     */
    private fun onDrProfileLoaded(officeUserId: String?, profile: DrProfile) {
        drProfile = profile
        profileLoaded = true
        loadAspiration(profile)
        loadStaff(officeUserId)
        loadUserInfo(officeUserId)
        view?.showDrProfile(profile)
    }

    private fun handleProfileLoadError(error: Throwable) {
        view?.handleError(error)
        view?.showProgressDialog(false)
    }

    private fun loadUserInfo(officeUserId: String?) {
        // Unlike the other loaders this has no subscribeOn, so the work runs on whatever thread
        // hasOfficeUser uses; a null id is sent as an empty string.
        val disposable = listenerUserInfoUC.hasOfficeUser(officeUserId?:"")
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { c -> showProgressOnLoad(c) }
                .doFinally { this.loadUserInfoDone() }
                .subscribe(
                    { hasUser ->  applyRequestState(hasUser)},
                    { error -> handleLoadError(error) }
                )
        disposable.addTo(disposables)
    }

    private fun showProgressOnLoad(c: Disposable) {
        view?.showProgressDialog(true)
    }

    private fun loadUserInfoDone() {
        view?.showProgressDialog(false)
    }

    private fun applyRequestState(hasUser: Boolean) {
        requestEnabled = hasUser
        updateActions(drProfile, acceptRequestFlag, hasFrameInOneYear)
    }

    private fun handleLoadError(error: Throwable) {
        view?.showProgressDialog(false)
        view?.handleError(error)
    }

    fun getAcceptRequest(): Boolean?{
        return acceptRequest
    }

    fun setAcceptRequest(acceptRequest:Boolean?){
        this.acceptRequest = acceptRequest
    }

    private fun loadAspiration(profile: DrProfile) {
        // When officeId or id is blank, no aspiration is fetched and meetingAspiration,
        // acceptRequestFlag and hasFrameInOneYear keep their earlier values.
        if (!profile.officeId.isNullOrBlank() && !profile.id.isNullOrBlank()) {
            val disposable = getDrProfile.fetchMeetingAspiration(profile.officeId ?: "", profile.id ?: "")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally { this.hideProgressOnAspiration() }
                    .subscribe({ aspiration -> this.onAspirationLoaded(profile, aspiration) }, { error -> this.handleAspirationError(error) })
            disposable.addTo(disposables)
        }
    }

    private fun hideProgressOnAspiration() {
        view?.showProgressDialog(false)
    }

    private fun loadStaff(officeUserId: String?) {
        loadSessionState()
        if (officeUserId != null) {
            val disposable = getStaffUC.getStaff(officeUserId)
                    .compose(applySchedulers())
                    .doOnSubscribe { c -> showProgressOnStaff(c) }
                    .doFinally { this.hideProgressOnStaff() }
                    .subscribe(
                            { staff -> onStaffLoaded(staff) },
                            { error -> handleStaffError(error) }
                    )
            disposable.addTo(disposables)
        }
    }

    private fun showProgressOnStaff(c: Disposable) {
        view?.showProgressDialog(true)
    }

    private fun hideProgressOnStaff() {
        view?.showProgressDialog(false)
    }

    private fun loadSessionState() {
        val disposable = getSessionUC.userInfo
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { userAccount ->  setAuthorityDetail(userAccount)},
                        { error -> handleSessionError(error) }
                )
        disposable.addTo(disposables)
    }

    private fun setAuthorityDetail(acc: UserAccount) {
        authorityDetail = acc
        // For example, if the session reply lands before the profile, only authorityDetail is
        // stored; the MESSAGE check that reads it runs when a later handler calls updateActions.
        if (profileLoaded) updateActions(drProfile, acceptRequestFlag, hasFrameInOneYear)
    }

    private fun handleSessionError(error: Throwable) {
        view?.handleError(error)
    }

    private fun onAspirationLoaded(profile: DrProfile, aspiration: MeetingAspiration) {
        meetingAspiration = aspiration
        // An empty department list gets one blank SpecializedDepartment so the view receives at
        // least one entry; a null list skips showAspiration altogether.
        if(drProfile.specializedDepartment!=null && drProfile.specializedDepartment!!.size == 0){
            drProfile.specializedDepartment?.add(User.SpecializedDepartment())
        }
        drProfile.specializedDepartment?.let { departments ->
            view?.showAspiration(aspiration, departments)
        }
        aspiration.acceptRequest?.let { it ->
            acceptRequestFlag = it
        }
        // Stored so that later recomputations from the staff and office-user handlers use the same
        // value.
        hasFrameInOneYear = aspiration.hasFrameInOneYear()
        updateActions(profile, acceptRequestFlag, hasFrameInOneYear)
    }

    private fun onStaffLoaded(newStaff: Staff) {
        staff = newStaff
        updateActions(drProfile, acceptRequestFlag, hasFrameInOneYear)
    }

    private fun handleStaffError(error: Throwable) {
        view?.showProgressDialog(false)
        view?.handleError(error)
    }

    // True when the staff's QR invitation restriction is 3 or 0
    private fun isQrInvitationAllowed(): Boolean {
        return staff.qrInvitationFunctionRestriction == 3 || staff.qrInvitationFunctionRestriction == 0
    }

    private fun handleAspirationError(error: Throwable) {
        view?.handleError(error)
        view?.showProgressDialog(false)
    }

    private fun buildWebMeetingRoom(): WMRoomRQ {
        val room = WMRoomRQ()
        room.roomType = 0
        // Both ids are forced with !!, so a missing officeUserId on either user throws here.
        room.members =  listOf(currentUser.officeUserId!!, drProfile.officeUserId!!)
        // For a name "A" and office "B", the receiver text is "A (B)"; a null name or office is
        // concatenated as the text "null".
        room.receiverData = drProfile.name + " (" + drProfile.office + ")"
        return room
    }

    private fun isMeetingVisible(isAcceptRequestFlag: Boolean): Boolean {
        // A null visibleMeeting counts as not visible.
        val profileVisibility = drProfile.visibleMeeting != null && drProfile.visibleMeeting!!
        val fallbackVisibility = !isAcceptRequestFlag
        // For example, visibleMeeting true with acceptRequestFlag false gives true, while
        // acceptRequestFlag true hides meetings whatever the profile says.
        return profileVisibility && fallbackVisibility
    }

    private fun updateActions(profile: DrProfile, isAcceptRequestFlag: Boolean, hasFrameInOneYear: Boolean) {
        val actions = ArrayList<ProfileAction>()
        if (profile.visiblePhone != null && profile.visiblePhone!!) {
            actions.add(ProfileAction.CALL)
        }
        if (canSendMessage()) {
            actions.add(ProfileAction.MESSAGE)
        }
        val isMeetingVisible = isMeetingVisible(isAcceptRequestFlag)
        // Visibility and the one-year frame are alternatives. With visibleMeeting true,
        // acceptRequestFlag true and hasFrameInOneYear false, meetings are hidden but a request is
        // still allowed, subject to the two checks below.
        val canOpenRequest =isMeetingVisible || !hasFrameInOneYear
        if(canOpenRequest) {
            // Both the office-user reply and the staff QR restriction must allow it. Before the
            // staff reply, the default Staff is used.
            if (requestEnabled && isQrInvitationAllowed()) {
                actions.add(ProfileAction.REQUEST_MEETING)
            }
        }
        // Actions are always listed in the order CALL, MESSAGE, REQUEST_MEETING, and the whole
        // list is replaced each time.
        view?.showDrProfiles(actions, profile.webMeeting)
    }

    // Without an existing room or a received message, sending needs function authority 13
    // (or no authority list at all) or an invitation restriction of 1 or 2
    private fun canSendMessage(): Boolean {
        // Null when the account has no authority list; canSendMessage treats that as allowed.
        val isAllowSendMessage = authorityDetail.functionauthorityDetail?.contains(13)
        val sendMsgOnlyDr = meetingAspiration.qrInvitationFunctionRestriction == 1 || meetingAspiration.qrInvitationFunctionRestriction == 2

        if (meetingAspiration.existedRoom == true) {
            return true
        }else{
            if (meetingAspiration.receivedMessage == true) {
                return true
            } else if (isAllowSendMessage == null) {
                return true
            } else if (isAllowSendMessage) {
                return true
            }
            // Reached only when there is no room or received message and the authority list exists
            // without 13.
            if(sendMsgOnlyDr == true){
                return  true
            }
            return false
        }
    }
}
