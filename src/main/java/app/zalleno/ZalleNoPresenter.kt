/*
 * Shows one user's profile, held as mrData inside a MrUserPermission, on a ProfileDetailView, and
 * sends pin and block toggles and avatar uploads to the injected use cases. updateProfile stores
 * the record and pushes every field to the view. Toggles go through the subjects wired in init,
 * which debounce them and call the use case on the io scheduler. Back on the main thread, a toggle
 * either stores the confirmed value or puts back the last known one. uploadAvatar uploads an image
 * and, when the scan result is clean, updates both avatar stores together. View calls only take
 * effect between attach and detach.
 */
package app.zalleno

import android.net.Uri
import app.chat.attachment.MrCheckUseCase
import app.chat.attachment.MrStatusInteractor
import app.imagecache.CacheStore
import app.meeting4.PrefectureGroup
import app.result.EmptyResult
import app.scan.InfectionStatus
import app.usecase2.AttachmentUploader
import app.usecase2.OfficeUserImageRegisterUseCase
import app.usecase2.OfficeUserImageUseCase
import app.util.AppEnvironment
import app.util.StoragePaths
import app.view.contract.ProfileDetailView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.domain.model.MrUserPermission
import jp.syvemex.app.domain.model.webmeeting.WMRoomRQ
import java.util.concurrent.TimeUnit

class ZalleNoPresenter {

    val lastName: String?
        get() = zalleNo.mrData?.lastName

    fun attach(view: ProfileDetailView) {
        this.view = view
    }

    /**
     * Toggles arriving within 500 ms of each other collapse into the last one before any request
     * is sent.
     */
    fun requestBlock(block: Boolean) {
        blockSubject.onNext(block)
    }

    fun requestPin(pin: Boolean) {
        pinSubject.onNext(pin)
    }

    /**
     * Clearing disposables cancels a pending avatar upload, and nulling the view turns every later
     * view?. call into a no-op.
     */
    fun detach() {
        disposables.clear()
        view = null
    }

    val avatarUrl: String?
        get() = zalleNo.mrData?.imageUrl

    lateinit var uploadFileUC: AttachmentUploader
    lateinit var updateAvatarFirebaseDatabaseUseCase: OfficeUserImageUseCase
    lateinit var updateAvatarMongoDbUseCase: OfficeUserImageRegisterUseCase
    lateinit var blockMrUC: MrCheckUseCase
    lateinit var pinMrUC: MrStatusInteractor

    /**
     * Holds only the avatar-upload subscriptions.
     */
    private val disposables = CompositeDisposable()
    // The pin and block streams live as long as the presenter; detach leaves them running.
    private val streamDisposables = CompositeDisposable()
    private var view: ProfileDetailView? = null
    /**
     * Starts empty, so a pin or block request made before updateProfile finds no ids and is
     * reported as not saved.
     */
    private var zalleNo = MrUserPermission()
    /**
     * Read only in bindProfileView, so it must be set before updateProfile to affect the editable
     * flags.
     */
    var mrInfoEditable = false
    /**
     * Evaluated once, on first use; the !! throws if there is no login user or it has no
     * officeUserId.
     */
    private val officeUserId: String by lazy {
        AppEnvironment.instance.getApplication().getLoginUser()?.officeUserId!!
    }
    val funcAuthority: Int by lazy {
        AppEnvironment.instance.getApplication().getLoginUser()?.funcAuthority ?: 0
    }

    private val pinSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
    private val blockSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()

    /**
     * The use cases are read only when a debounced request fires, so they must be assigned before
     * the first toggle.
     */
    init {
        val pinBehavior = pinSubject
            .debounce(500, TimeUnit.MILLISECONDS)
            .flatMap { req: Boolean ->
                if (zalleNo.mrData?.id != null && zalleNo.mrData?.officeId != null) {
                    // A failed call becomes (false, req) inside flatMap, so the outer stream never
                    // terminates and later toggles still work.
                    pinMrUC.getMrStatus(zalleNo.mrData!!.id!!, zalleNo.mrData!!.officeId!!, req)
                        .onErrorReturn {
                            Pair(false, req)
                        }
                } else {
                    // Without both ids nothing is called, and the not-saved branch restores the
                    // view.
                    Observable.just(Pair(false, req))
                }
            }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { info ->
                if (info.first) {
                    // Example: a saved requestPin(true) sets pin to true; a failure while pin is
                    // false calls setProfileFlag(false), rolling the switch back; with pin null
                    // the view is left as is.
                    zalleNo.pin = info.second
                    view?.showProfileEmpty()
                } else {
                    // not saved: show the last known pin state again
                    if (zalleNo.pin != null) {
                        view?.setProfileFlag(zalleNo.pin!!)
                    }
                }

            }
        pinBehavior.addTo(streamDisposables)
        // Same shape as the pin stream: the pair holds (saved, requested value).
        val blockBehavior = blockSubject.debounce(500, TimeUnit.MILLISECONDS)
            .flatMap { req: Boolean ->
                if (zalleNo.mrData?.id != null && zalleNo.mrData?.officeId != null) {
                    blockMrUC.checkMr(zalleNo.mrData!!.id!!, zalleNo.mrData!!.officeId!!, req)
                        .onErrorReturn {
                            Pair(false, req)
                        }
                } else {
                    Observable.just(Pair(false, req))
                }
            }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { (isSaved, mrBlocked) ->
                if (isSaved) {
                    zalleNo.block = mrBlocked
                    view?.setProfileSaved(mrBlocked)
                } else {
                    // not saved: show the last known block state again
                    if (zalleNo.block != null) {
                        view?.setProfileEnabled(zalleNo.block!!)
                    }
                }

            }
        blockBehavior.addTo(streamDisposables)
    }

    private fun updateAvatarFirebase(officeUserId: String, newFileName: String): Observable<EmptyResult> {
        return updateAvatarFirebaseDatabaseUseCase.uploadOfficeUserImage(officeUserId, newFileName)
    }

    private fun updateAvatarMongo(officeUserId: String, newFileName: String): Observable<EmptyResult> {
        return updateAvatarMongoDbUseCase.uploadImage(officeUserId, newFileName)
    }

    /**
     * Built once, from whatever mrData holds at first access, so a later updateProfile does not
     * change it. It throws if mrData or its officeUserId is null. The members are the login user
     * first, then the shown user.
     */
    val wmRoomRequest: WMRoomRQ by lazy {
        val rq = WMRoomRQ()
        rq.roomType = 0
        rq.members = listOf(
            this.officeUserId,
            zalleNo.mrData!!.officeUserId!!
        )
        // Example: name "A" and office "B" give "A (B)".
        rq.receiverData = "${zalleNo.mrData!!.name} (${zalleNo.mrData!!.office})"
        rq
    }

    fun updateProfile(zalleNo: MrUserPermission, prefectureGroup: PrefectureGroup?) {
        // The field is replaced before binding because bindProfileView reads pin and block through
        // this.zalleNo.
        this.zalleNo = zalleNo
        bindProfileView(zalleNo, prefectureGroup)
    }

    fun uploadAvatar(uri: Uri?) {
        // Returns silently, without showing loading, when there is no image or no profile.
        if (uri == null || zalleNo.mrData == null) return
        // defer starts the upload only at subscription, on the computation scheduler.
        Observable.defer {
            uploadFileUC.uploadOfficeIcon(uri, zalleNo.mrData?.officeUserId ?: "", zalleNo.mrData?.officeId ?: "")
        }
            .subscribeOn(AppEnvironment.instance.getComputationScheduler())
            .observeOn(AppEnvironment.instance.getComputationScheduler())
            .flatMap {
                // An infected upload skips both store updates and only reports the virus.
                if (it.infected == true) {
                    Observable.just(InfectionStatus(true))
                } else {
                    val mrOfficeUserId = zalleNo.mrData?.officeUserId ?: ""
                    // Missing ids become empty strings in the storage path.
                    val fullPath: String = StoragePaths.staffFullPath(mrOfficeUserId, zalleNo.mrData?.officeId ?: "")
                    // both avatar stores have to be updated before the upload counts as done
                    Observable.zip(
                        updateAvatarMongo(mrOfficeUserId, fullPath),
                        updateAvatarFirebase(mrOfficeUserId, fullPath)
                    ) { _, _ ->
                        return@zip InfectionStatus(false)
                    }
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.showLoading(true) }
            .doFinally { view?.showLoading(false) }
            .subscribe(Consumer { scanResult ->
                if (scanResult.isInfected) {
                    view?.showDialogUploadFileVirus()
                } else {
                    CacheStore.incrementUnseenCount()
                    // The path is rebuilt from the shown user's ids in mrData.
                    val fullPath: String = StoragePaths.staffFullPath(zalleNo.mrData?.officeUserId ?: "", zalleNo.mrData?.officeId ?: "")
                    // Passes the rebuilt storage path where bindProfileView passes imageUrl.
                    view?.showProfileDetails(zalleNo.mrData?.officeUserId ?: "", fullPath, zalleNo.mrData?.lastName.orEmpty())
                    view?.showProfileLoaded()
                }
            }) { throwable ->
                throwable.printStackTrace()
                view?.showError(throwable)
            }.addTo(disposables)
    }

    private fun bindProfileView(zalleNo: MrUserPermission, prefectureGroup: PrefectureGroup?) {
        // The !! throws when mrData or its officeUserId is missing, so updateProfile needs a
        // complete record.
        view?.showProfileDetails(
            zalleNo.mrData?.officeUserId!!,
            zalleNo.mrData?.imageUrl.orEmpty(),
            zalleNo.mrData?.lastName.orEmpty()
        )
        // True only when the shown user is the logged-in user.
        view?.setProfileBusy(zalleNo.mrData!!.officeUserId == officeUserId)
        view?.showProfileMail(zalleNo.mrData?.name.orEmpty())
        view?.showProfilePhone(zalleNo.mrData?.nameKana.orEmpty())
        view?.showProfileStatus(zalleNo.mrData?.company.orEmpty())
        view?.showProfileText(zalleNo.mrData?.selfPr.orEmpty())
        view?.showProfileError(zalleNo.mrData?.mobilePhoneNo.orEmpty())
        view?.showProfileUrl(zalleNo.mrData?.mrPhoneNo.orEmpty())
        view?.showProfileName(zalleNo.mrData?.drugContactNo.orEmpty())
        view?.showProfileDetail(zalleNo, prefectureGroup)
        // A null pin or block is shown as false.
        view?.setProfileFlag(this.zalleNo.pin ?: false)
        view?.setProfileEnabled(this.zalleNo.block ?: false)
        view?.setProfileVisible(this.zalleNo.checkViewPinBlockInVisible)
        // Elvis binds tighter than ||, so the first argument is true for the user's own profile, a
        // temporary account or mrInfoEditable. For example, another user with accountTemp null and
        // mrInfoEditable false gives false.
        view?.setProfileFlags(zalleNo.mrData?.officeUserId == officeUserId || zalleNo.mrData?.accountTemp ?: false || mrInfoEditable, this.zalleNo.mrData?.webMeeting)
    }

    companion object
}
