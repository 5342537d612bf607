/*
 * Drives a screen for creating or editing handling groups. start loads either a fresh model or an
 * existing group by id, then shows the view a version built for the current user's office user id.
 * save gets a group id from the parameters, uploads the optional icon with a virus check, and then
 * either warns about an infected file or reports the saved group to the view. Every stream runs on
 * a background scheduler, delivers on the main thread, toggles the progress dialog and is held in
 * one CompositeDisposable.
 */
package app.approve

import android.net.Uri
import android.os.Handler
import android.os.Looper
import app.inject.modules.SilentNotificationUseCase
import app.log.Logger
import app.scan.InfectionStatus
import app.scan.ScanResponse
import app.usecase2.AttachmentUploader as UploadFileUseCase
import app.util.AppEnvironment
import app.view.group.GroupUserHandlingView
import handling.HandlingGroupParam
import group.handling.HandlingMapper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.domain.model.Member
import jp.syvemex.app.domain.model.group.GroupType
import jp.syvemex.app.domain.model.group.GroupUser
import jp.syvemex.app.domain.model.group.handling.HandlingMrGroupModel

class HandlingMrPresenter {

    private val disposables = io.reactivex.disposables.CompositeDisposable()

    /**
     * These lateinit use cases must be assigned before start or save runs; reading one earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var uploadFileUseCase: UploadFileUseCase

    lateinit var handlingUseCase: HandlingMapper

    lateinit var silentNotifyUseCase: SilentNotificationUseCase

    /**
     * Null until start runs; save treats null the same as false and takes the saveNewMembers path.
     */
    private var newScreen: Boolean? = null

    private var view: GroupUserHandlingView? = null

    private var groupId: String? = null

    /**
     * Built on first access from the current user; the !! throws if no user is signed in at that
     * moment.
     */
    val member: Member by lazy { Member(AppEnvironment.instance.application.getCurrentUser()!!) }

    fun attachView(view: GroupUserHandlingView) {
        this.view = view
    }

    fun detachView() {
        // A disposed CompositeDisposable disposes anything added to it later, so subscriptions
        // started after this call, including the delayed removal notification, are cancelled at
        // once.
        disposables.dispose()
        view = null
    }

    fun start(screenType: String, groupIdEdit: String) {
        // Any screen type other than the exact string "NEW_SCREEN_TYPE" counts as editing, and
        // groupIdEdit is only used in that case.
        if (screenType == "NEW_SCREEN_TYPE") {
            newScreen = true
            loadNewGroup()
        } else {
            newScreen = false
            loadEditGroup(groupIdEdit)
        }
    }

    private fun loadEditGroup(groupIdEdit: String) {
        val disposable = handlingUseCase.getGroupById(groupIdEdit)
            .subscribeOn(AppEnvironment.instance.computationScheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.showProgressDialog(true) }
            .doFinally { view?.showProgressDialog(false) }
            .subscribe(
                { applyEditModel(it) },
                { view?.handleError(it) }
            )
        disposable addTo disposables
    }

    private fun loadNewGroup() {
        val disposable = handlingUseCase.getHandlingGroups()
            .subscribeOn(AppEnvironment.instance.computationScheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.showProgressDialog(true) }
            .doFinally { view?.showProgressDialog(false) }
            .subscribe(
                { applyNewModel(it) },
                { view?.handleError(it) }
            )
        disposable addTo disposables
    }

    private fun applyEditModel(groupModel: HandlingMrGroupModel) {
        // Both apply methods pass the office user id through toString, so a null id would arrive
        // as the text "null".
        view?.showHandlingMrGroup(groupModel.getHandlingMrGroupModelEdit(member.userData.officeUserId.toString()))
    }

    private fun applyNewModel(groupModel: HandlingMrGroupModel) {
        view?.showHandlingMrGroup(groupModel.getHandlingMrGroupModelNew(member.userData.officeUserId.toString()))
    }

    fun save(params: HandlingGroupParam, iconUri: Uri?, memberRemoveList: List<String>) {
        Logger.debug("saveHandlingMr", "==> saveHandlingMr:: $params")
        // newScreen true routes to saveEditGroup, which ignores the removal list; false or null
        // routes to saveNewMembers.
        if (newScreen == true) {
            saveEditGroup(params, iconUri)
        } else {
            saveNewMembers(params, iconUri, memberRemoveList)
        }
    }

    private fun saveEditGroup(params: HandlingGroupParam, iconUri: Uri?) {
        fun saveGroupWithoutMembers(groupId: String, params: HandlingGroupParam) {
            // The group reported back carries only the id, the title from params.groupName and the
            // Handling type, with no members.
            val group = GroupUser()
            group.id = groupId
            group.title = params.groupName
            group.type = GroupType.Handling()
            view?.showRemoveMemberResult(group)
        }
        // The steps run in order: resolve the group id, then upload the icon under that id, which
        // the upload needs, then act on the scan result on the main thread.
        val disposable = handlingUseCase.getGroupIdByParams(params)
            .subscribeOn(AppEnvironment.instance.computationScheduler)
            .flatMap {
                // Keeps the resolved id on the presenter as well as passing it along in the Pair.
                groupId = it
                checkUploadedFile(iconUri, it).map { virusResult -> Pair(virusResult, it) }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.showProgressDialog(true)}
            .doFinally { view?.showProgressDialog(false)}
            .subscribe(
                { (virusResult, groupId) ->
                    if (virusResult.isInfected) {
                        view?.showDialogUploadFileVirus()
                    } else {
                        saveGroupWithoutMembers(groupId, params)
                    }
                },
                { view?.handleError(it) }
            )
        disposable addTo disposables
    }

    private fun saveNewMembers(params: HandlingGroupParam, iconUri: Uri?, memberRemoveList: List<String>) {
        fun saveGroupWithMembers(groupId: String, params: HandlingGroupParam, hasIcon: Boolean) {
            val group = GroupUser()
            group.id = groupId
            group.title = params.groupName
            group.type = GroupType.Handling()
            if (params.members.isEmpty()) {
                view?.setMemberAuthority(group, hasIcon)
            } else {
                // The third argument is true when the current user is absent from params.members;
                // for example, members with ids A and B while the user's id is C gives true.
                view?.updateMemberStatus(group, hasIcon, !params.members.any {it.officeUserId == member.userData.officeUserId})
            }
        }
        fun notifyRemovedMembers(currentRemovedMemberList: List<String>) {
            // The success result is discarded and failures are only logged, so neither reaches the
            // view.
            val disposable = silentNotifyUseCase.fetchByOfficeUserIds(currentRemovedMemberList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                    },
                    { Logger.error(it) }
                )
            disposable addTo disposables
        }
        // Follows the same upload-and-check flow as saveEditGroup, but the id comes from
        // getOfficeIdByParams.
        val disposable = handlingUseCase.getOfficeIdByParams(params)
            .subscribeOn(AppEnvironment.instance.computationScheduler)
            .flatMap { groupId ->
                checkUploadedFile(iconUri, groupId).map { virusResult -> Pair(virusResult, groupId) }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.showProgressDialog(true) }
            .doFinally { view?.showProgressDialog(false) }
            .subscribe(
                { (virusResult, groupId) ->
                    if (virusResult.isInfected) {
                        view?.showDialogUploadFileVirus()
                    } else {
                        // The notification is scheduled only after a clean scan with a non-empty
                        // removal list. It runs on the main looper regardless of the progress
                        // dialog.
                        if (memberRemoveList.isNotEmpty()) {
                            // Removed members are notified one minute later
                            Handler(Looper.getMainLooper()).postDelayed({
                                notifyRemovedMembers(memberRemoveList)}, 1000 * 60
                            )
                        }
                        // hasIcon only reflects whether an icon Uri was given; reaching this
                        // branch with one means the upload emitted a clean result.
                        saveGroupWithMembers(groupId, params, iconUri != null)
                    }
                },
                { view?.handleError(it)}
            )
        disposable addTo disposables
    }

    private fun checkUploadedFile(iconUri: Uri?, groupId: String): io.reactivex.Observable<InfectionStatus> {
        return when (iconUri) {
            // With no icon there is no upload, and a clean status is emitted at once so the save
            // still goes ahead.
            null -> io.reactivex.Observable.just(InfectionStatus(false))
            else ->
                uploadFileUseCase
                    .uploadGroupIcon(iconUri, member.userData.officeUserId!!, groupId)
                    .map { it.toVirusCheckResult() }
        }
    }

    private fun ScanResponse.toVirusCheckResult(): InfectionStatus {
        // A missing infected flag in the scan response is treated as clean.
        return InfectionStatus(infected ?: false)
    }
}
