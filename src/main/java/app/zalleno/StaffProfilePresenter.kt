/*
 * Presenter for a staff profile screen that loads a staff record, shows it through the attached
 * view and works out which contact actions the current user may take. `loadStaff` fetches the
 * staff and a web-meeting pair flag, binds the result, then fetches user info and calls
 * `updateActions`, which combines the staff flags, `settings`, `isReadRestrictionAppEntrance` and
 * `isRequestMeetingEnabled`. `uploadStaffImage` uploads an icon, stops if the scan response
 * reports infection, and otherwise registers the storage path with two use cases in parallel. Call
 * `attachView` before anything else so callbacks reach the screen, and call `loadStaff` before
 * actions, because `staff` starts as an empty `Staff()`.
 */
package app.zalleno

import android.content.Context
import android.net.Uri
import android.util.Log
import app.chat.ChatMessageRepository as ChatMessageUseCase
import app.constants.HashHelper
import app.view.contract.StaffProfileView
import app.imagecache.CacheStore
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.ArrayList
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.common.extension.applySchedulers
import jp.syvemex.app.domain.model.Staff
import jp.syvemex.app.domain.model.User
import jp.syvemex.app.domain.model.UserRestriction
import jp.syvemex.app.domain.model.chat.GetRoomCommand
import jp.syvemex.app.presentation.fragment.common.StaffProfileFragment.StaffAction
import app.meeting4.PinnedProfileDr as PinnedProfile
import app.meeting4.UserAccount
import app.office.repo.OfficeUserChecker
import app.scan.InfectionStatus
import app.scan.ScanResponse
import app.meeting.model.BlockStatus
import app.meeting.model.FollowStatus
import app.chat.attachment.ProfileDetailUseCase
import app.chat.attachment.StaffUseCase
import app.usecase2.AttachmentUploader
import app.usecase2.OfficeUserImageRegisterUseCase
import app.usecase2.OfficeUserImageUseCase
import app.usecase2.OfficeUserUseCase
import app.usecase2.UserInfoUseCase
import app.util.AppEnvironment
import app.util.AttachmentUtils
import app.util.ImageUtils
import app.util.StoragePaths

class StaffProfilePresenter {

    /**
     * Every lateinit use case must be assigned before the method that uses it runs, or Kotlin
     * throws UninitializedPropertyAccessException.
     */
    lateinit var getStaffUC: StaffUseCase
    lateinit var getFirWMUserUC: OfficeUserChecker
    lateinit var uploadFileUC: AttachmentUploader
    lateinit var updateAvatarMongoDbUseCase: OfficeUserImageRegisterUseCase
    lateinit var updateAvatarFirebaseDatabaseUseCase: OfficeUserImageUseCase
    lateinit var chatMessageUseCase: ChatMessageUseCase
    lateinit var listenerUserInfoUC: OfficeUserUseCase
    /**
     * Nullable so that `detachView` can clear it; every callback goes through `view?.`, so results
     * arriving after detach are dropped.
     */
    private var view: StaffProfileView? = null
    lateinit var getSessionUC: UserInfoUseCase
    lateinit var getRestrictedOfUserUC: ProfileDetailUseCase

    private var visibilityFlag: Boolean = false
    /**
     * Set from the `fetchUserProfile` result; it is the extra gate for the REQUEST_MEETING action.
     */
    private var isRequestMeetingEnabled = false
    /**
     * Seeded from the loaded staff in `bindStaff`, changed through `setPinned`, and sent to the
     * server by `updatePinned`.
     */
    private var pinned: Boolean = false
    /**
     * Holds every subscription this presenter starts, so `detachView` can cancel them all at once.
     */
    private val compositeDisposable = io.reactivex.disposables.CompositeDisposable()

    companion object

    /**
     * Resolved on first access and cached afterwards; throws NullPointerException if there is no
     * current user or it has no office user id.
     */
    private val officeUserId by lazy {
        AppEnvironment.application.getCurrentUser()?.officeUserId!!
    }

    private val officeId by lazy {
        AppEnvironment.application.getCurrentUser()?.officeId!!
    }
    /**
     * Stays at the default until `changeRestriction` succeeds; `isShareInfoEnabled` and
     * `isMeetingAvailable` read it.
     */
    private var isReadRestrictionAppEntrance = UserRestriction()
    /**
     * Replaced by `subscribeUserSettings`; only `canMessage` reads it.
     */
    private var settings = UserAccount()
    private var staff = Staff()
    val user: User by lazy { AppEnvironment.application.getCurrentUser()!! }

    private fun getFirWMUserStatus(userId: String, userPath: String) =

        updateAvatarFirebaseDatabaseUseCase.uploadOfficeUserImage(userId, userPath)

    private fun getUpdateUserStatus(staffUserId: String, userPath: String) =

        updateAvatarMongoDbUseCase.uploadImage(staffUserId, userPath)

    private fun handlePinnedError(e: Throwable) {
        view?.handleError(e)
    }

    /**
     * A null id is sent as an empty string. On success the actions are rebuilt from the `staff`
     * field; `doFinally` hides the loading indicator that `loadStaff` showed.
     */
    private fun subscribeUserInfo(userId: String?) {
        listenerUserInfoUC.fetchUserProfile(userId ?: "")
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                view?.showLoading(false)
            }
            .subscribe({ enabled ->
                isRequestMeetingEnabled = enabled.accountValidAbsolutely
                updateActions(staff)
            }, { e ->
                handleUserInfoError(e)
            })
            .addTo(compositeDisposable)
    }

    private fun handleUserInfoError(e: Throwable) {
        view?.showLoading(false)
        view?.handleError(e)
    }

    /**
     * The `!!` operators throw when the staff has no office ids, for example before `loadStaff`
     * has filled `staff`.
     */
    private fun uploadFileRequest(staffImage: Uri) =
        uploadFileUC.uploadUserIcon(staffImage, staff.officeUserId!!, staff.officeId!!)

    /**
     * The storage path is built from the current user's ids, not from the staff's ids.
     */
    private fun checkVirusAndUpload(response: ScanResponse): io.reactivex.ObservableSource<InfectionStatus> {
        return if (response.infected == true) {
            io.reactivex.Observable.just(InfectionStatus(true))
        } else {
            val userPath = StoragePaths.staffFullPath(officeUserId, officeId)
            // `zip` waits for one item from each registration before emitting "not infected"; an
            // error from either one fails the whole chain and ends in `handleUploadError`.
            io.reactivex.Observable.zip(getUpdateUserStatus(officeUserId, userPath),
            getFirWMUserStatus(officeUserId, userPath)
            ) { _, _ -> notInfectedResult() }
        }
    }

    private fun notInfectedResult(): InfectionStatus {
        return InfectionStatus(false)
    }

    /**
     * Sends the current `pinned` value. Success needs no UI change, and errors go to the view.
     */
    fun updatePinned() {
        getStaffUC.getPinnedProfile(PinnedProfile(staff.officeId, pinned, staff.id))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ }, { handlePinnedError(it) })
            .addTo(compositeDisposable)
    }

    fun uploadStaffImage(data: Uri, path: String?, file: File?) {
        // `defer` delays `uploadFileRequest` until subscription, so the `!!` on the staff ids
        // fails inside the stream and reaches `handleUploadError` instead of throwing at the call
        // site.
        io.reactivex.Observable.defer { uploadFileRequest(data) }
            .subscribeOn(AppEnvironment.backgroundScheduler)
            .observeOn(AppEnvironment.backgroundScheduler)
            .flatMap { checkVirusAndUpload(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                view?.showLoading(true)
            }
            .doFinally {
                view?.showLoading(false)
                if (path != null) {
                    ImageUtils.deleteFile(AppEnvironment.application.applicationContext, File(path))
                }
                if (file != null) {
                    ImageUtils.deleteFile(AppEnvironment.application.applicationContext, file)
                }
            }
            .subscribe({ handleVirusCheck(it) }, { handleUploadError(it) })
            .addTo(compositeDisposable)
    }

    /**
     * Only stores the restriction; it does not rebuild the actions, so they change only on the
     * next `updateActions`.
     */
    fun changeRestriction(userId: String?) {
        getRestrictedOfUserUC.fetchProfileDetail(userId, user.officeUserId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                view?.showLoading(true)
            }
            .doFinally {
                view?.showLoading(false)
            }
            .subscribe({ applyEntryInfo(it) }, { handleEntryError(it) })
            .addTo(compositeDisposable)
    }

    private fun applyEntryInfo(entry: UserRestriction) {
        isReadRestrictionAppEntrance = entry
    }

    private fun handleEntryError(error: Throwable) {
        view?.handleError(error)
    }

    /**
     * The image cache is cleared so the new avatar is not served from a stale entry. The view then
     * receives the storage path in place of the staff's image URL.
     */
    private fun handleVirusCheck(a: InfectionStatus) {
        if (a.isInfected) {
            view?.showDialogUploadFileVirus()
        } else {
            CacheStore.clearAll()
            val userUpdateId = StoragePaths.staffFullPath(
                officeUserId,
                officeId
            )
            view?.showStaffDetails(staff.officeUserId!!, userUpdateId, staff.lastName.orEmpty())
            view?.showStaffLoaded()
        }
    }

    private fun handleUploadError(ex: Throwable) {
        Log.e("error", ex.toString())
        ex.printStackTrace()
        view?.handleError(ex)
    }

    /**
     * Settings arriving after `updateActions` has run do not trigger another rebuild of the
     * actions.
     */
    private fun subscribeUserSettings() {
        getSessionUC.getUserInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ userSettings ->
                settings = userSettings
            }, {
                view?.handleError(it)
            })
            .addTo(compositeDisposable)
    }

    /**
     * Does nothing until a staff with an office user id is loaded.
     */
    fun startChat(isStaffChat: Boolean = false) {
        if (staff.officeUserId != null) {
            createChatRoom(staff.officeUserId, isStaffChat)
        }
    }

    private fun createChatRoom(officeUserId: String?, isStaffChat: Boolean) {
        if (officeUserId == null) return
        val getRoomCmd = GetRoomCommand().apply {
            drUser = officeUserId
            prUser = this@StaffProfilePresenter.user.officeUserId
        }

        // Declared before the assignment so both callbacks can remove their own subscription from
        // the composite once the room request finishes.
        var disposable: io.reactivex.disposables.Disposable? = null
        disposable = chatMessageUseCase.fetchRoom(user.officeUserId ?: "", getRoomCmd)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                view?.showProgressDialog(true)
            }
            .doFinally {
                view?.showProgressDialog(false)

            }
            .subscribe({ room ->
                if (room != null) {
                    if (isStaffChat) {

                        view?.openStaffChat(room)
                    } else {
                        view?.openStaffRoom(room)
                    }
                }
                disposable?.let { compositeDisposable.remove(it) }

            }, { error ->
                view?.handleError(error)
                disposable?.let { compositeDisposable.remove(it) }

            })
        compositeDisposable.add(disposable)
    }

    fun getMailAddress(): String? {
        return staff.mailAddress
    }

    fun getPhoneNo(): String? {
        return staff.mobilePhoneNo
    }

    fun getImageUrl(): String? {
        return staff.imageUrl
    }


    fun getLastName(): String? {
        return staff.lastName
    }

    fun isVisibilityFlag(): Boolean {
        return visibilityFlag
    }

    fun isPinned(): Boolean {
        return pinned
    }

    fun setVisibilityFlag(r: Boolean) {
        this.visibilityFlag = r
    }

    fun setPinned(s: Boolean) {
        this.pinned = s
    }

    fun attachView(view: StaffProfileView) {
        this.view = view
    }

    /**
     * Once disposed, the composite disposes anything added later straight away, so streams started
     * after detach are cancelled at once.
     */
    fun detachView() {
        compositeDisposable.dispose()
        this.view = null
    }

    fun openMobilePhone() {
        view?.showStaffPhone(staff.mobilePhoneNo.orEmpty())
    }

    /**
     * True only when both the office id and the office user id match the current user's.
     */
    fun isCurrentUserStaff(staff: Staff): Boolean {
        return isSameOffice(staff) && staff.officeUserId == officeUserId
    }

    fun isSameOffice(staff: Staff): Boolean {
        return staff.officeId == officeId
    }

    private fun isPhoneVisible(): Boolean {
        return staff.visiblePhone == true
    }

    /**
     * `&&` binds tighter than `||`, so `isLockMr()` alone grants messaging. For example,
     * `qrInvitationFunctionRestriction` 1 returns true even with sharing off. A null authority
     * list counts as no authority.
     */
    private fun canMessage(): Boolean {
        // function authority 13 allows messaging
        val hasMessageAuthority = settings.functionauthorityDetail?.contains(13)
        return isShareInfoEnabled() && (isMessageVisible() || (hasMessageAuthority ?: false)) && isMeetingAvailable() || isLockMr()
    }

    private fun isMessageVisible(): Boolean {
        // A null `visibleMessage` counts as visible; only an explicit false hides it, unless
        // `receivedMessage` is true.
        return staff.visibleMessage != false || staff.receivedMessage == true
    }

    private fun canRequestMeeting(): Boolean {
        return staff.visibleMeeting == true && isShareInfoEnabled() && isMeetingAvailable() && isRequestMeeting()
    }

    /**
     * Values 0 and 3 allow requests, 1 and 2 are the `isLockMr` values, and any other value
     * matches neither.
     */
    private fun isRequestMeeting(): Boolean =  staff.qrInvitationFunctionRestriction == 3 || staff.qrInvitationFunctionRestriction == 0

    private fun isShareInfoEnabled(): Boolean {
        // Elvis binds tighter than `||`: a null share setting counts as false, and a FOLLOW status
        // can still enable sharing.
        return staff.settingShareInfo ?: false || isReadRestrictionAppEntrance.handlingStatus == FollowStatus.FOLLOW
    }

    private fun isMeetingAvailable(): Boolean {
        // Null lock flags count as unlocked; any `meetingRestriction` other than the two BLOCK
        // values leaves meetings open.
        val isNotLocked = staff.statusLocked != true && staff.statusLockMr != true
        val isNotBlockedFromMeeting =
            isReadRestrictionAppEntrance.meetingRestriction != BlockStatus.BLOCK_1 && isReadRestrictionAppEntrance.meetingRestriction != BlockStatus.BLOCK_2
        return isNotLocked && isNotBlockedFromMeeting
    }

    private fun canWebMeeting(): Boolean {
        // A temporary account gets web meetings only in the `isLockMr` case, and `canMessage` is
        // always required.
        return (!staff.accountTemp || isLockMr()) && canMessage()
    }

    private fun isLockMr(): Boolean = staff.qrInvitationFunctionRestriction == 1 || staff.qrInvitationFunctionRestriction == 2

    fun getStaff(): Staff? {
        return staff
    }

    /**
     * The predicates read the `staff` field; only `webMeeting` comes from the parameter. Example:
     * phone visible, sharing off and no lock value gives only [CALL].
     */
    private fun updateActions(staff: Staff) {
        val actions = ArrayList<StaffAction>()

        if (isPhoneVisible()) {
            actions += StaffAction.CALL
        }

        if (canMessage()) {
            actions += StaffAction.MESSAGE
        }

        // The bracketed condition already holds whenever `canRequestMeeting()` is true, so this
        // effectively needs `canRequestMeeting` and `isRequestMeetingEnabled`.
        if (canRequestMeeting() && (isPhoneVisible() || canMessage() || canRequestMeeting()) && isRequestMeetingEnabled) {
            actions += StaffAction.REQUEST_MEETING
        }
        // `canWebMeeting()` already requires `canMessage()`, so the bracketed condition always
        // holds here.
        if (canWebMeeting() && (isPhoneVisible() || canMessage() || canRequestMeeting())) {
            actions += StaffAction.WEB_MEETING
        }
        view?.showStaffProfiles(actions, staff.webMeeting)
    }

    private fun bindStaff(staff: Staff) {
        // A null pinned flag counts as unpinned, so the toggle starts from false.
        pinned = staff.pinned ?: false

        view?.showStaffTitle(staff.name.orEmpty())
        view?.showStaffFlag(staff.pinned)

        staff.officeUserId?.let { view?.showStaffDetails(it, staff.imageUrl.orEmpty(), staff.lastName.orEmpty()) }

        view?.showStaffMessage(staff.nameKana.orEmpty())
        view?.showStaffMail(staff.name.orEmpty())
        view?.showStaffRole(staff.office.orEmpty())
        view?.setStaffBusy(staff.officeUserId == officeUserId)
        view?.showStaff(staff)

    }

    fun loadStaff(staffId: String?) {
        // Starts a new settings subscription on every call, even when `staffId` is null.
        subscribeUserSettings()

        if (staffId != null) {
            // `flatMap` writes the pair-check result into `webMeeting` before the staff reaches
            // the subscriber. `updateActions` then passes it to the view.
            getStaffUC.getStaff(staffId)
                .flatMap { staff ->
                    getFirWMUserUC.checkUserPair(staffId, officeUserId)
                        .map { bool ->
                            staff.webMeeting = bool
                            staff
                        }
                }
                .compose(applySchedulers())
                .doOnSubscribe {
                    // On success this indicator stays on until `subscribeUserInfo` finishes; on
                    // error it is hidden just below.
                    view?.showLoading(true)
                }
                .subscribe({
                    val application = AppEnvironment.application
                    application.setStaffName(it?.name ?: "")
                    // The field must be assigned before `bindStaff` and `subscribeUserInfo`,
                    // because the action predicates and the upload read `staff`.
                    staff = it
                    bindStaff(it!!)
                    subscribeUserInfo(it.officeUserId)
                }, {
                    view?.showLoading(false)
                    view?.handleError(it)
                })
                .addTo(compositeDisposable)
        } else {
            view?.showStaffRetry()
        }
    }

    /**
     * A null context gives an empty string for the two matched codes. A null or unmatched gender
     * gets the dash label from the view, and the `!!` throws if no view is attached.
     */
    fun getGenderText(context: Context?, gender: Int?): String {
        return when (gender) {
            HashHelper.maleCode() -> context?.getString(R.string.COMMON_MALE) ?: ""
            HashHelper.femaleCode() -> context?.getString(R.string.COMMON_FEMALE) ?: ""
            else -> view?.getStaffLabel(R.string.COMMON_TEXT_DASH)!!
        }
    }

}
