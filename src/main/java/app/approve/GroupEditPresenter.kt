/*
 * Backs a member-list screen that either creates a new group or edits an existing one, passing
 * work to use cases and results to a MemberListView. initFromBundle picks the mode, then loads
 * candidates into members (each one's position matches its index), and the view shows the chosen
 * ones from selectedMembers. Listener callbacks and saveSelectedMembers change authority levels in
 * both lists and call markChanged. validateAndSave creates the group and then uploads and scans an
 * optional image. attachView must come before initFromBundle because every view call is null-safe
 * and is dropped while no view is attached, and detachView clears all pending subscriptions.
 */
package app.approve

import android.net.Uri
import android.os.Bundle
import app.group.GroupCreateUseCase
import app.group.GroupEditUseCase
import app.group.GroupEntityFetcher
import app.group.GroupInfoProvider
import app.group.MemberListLoader
import app.group.adapter.MemberEditAdapter
import app.message.AuthorityLevel
import app.scan.InfectionStatus
import app.usecase2.AttachmentUploader
import app.util.AppEnvironment
import app.view.group.MemberListView
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.domain.model.Group
import jp.syvemex.app.domain.model.Member
import jp.syvemex.app.domain.model.group.GroupUser
import jp.syvemex.app.presentation.activity.common.SelectInnerMemberActivity

class GroupEditPresenter : MemberEditAdapter.MemberActionListener {
    /**
     * Every subscription is added here, so detachView cancels work that is still running and its
     * view callbacks.
     */
    private val disposables = CompositeDisposable()

    private var view: MemberListView? = null
    /**
     * Stays false unless the bundle supplies IS_DEPT_GROUP on the non-createNew path, and is sent
     * with the fetch and both group requests.
     */
    private var deptGroup: Boolean = false
    /**
     * Set only on the edit path; deleteGroup and updateGroup dereference it with !!, so calling
     * them before that throws NullPointerException.
     */
    private var groupId: String? = null

    /**
     * Null until initFromBundle runs; a bundle value other than the two constants makes every mode
     * check in this class false.
     */
    private var screenType: String? = null
    /**
     * Only set to true here (by markChanged, or on create when the list holds more than the
     * current user) and never reset.
     */
    private var changed: Boolean = false
    /**
     * When non-null, the save paths upload it after the group call returns.
     */
    var imageUri: Uri? = null
        private set
    /**
     * Clamped to zero or more by updateCount; onDelete decrements it directly, and the edit save
     * uses count > 0 to enable search.
     */
    var count: Int = 0
        private set

    private var createNew: Boolean = false
    /**
     * Built on first access from the application's current user, and !! throws if none is set.
     * This one instance is mutated by mapMembers and filterMembers and placed inside members, so
     * changes to it appear in both.
     */
    private val currentMember: Member by lazy {
        val sendMail = AppEnvironment.instance.application.getCurrentUser()
        Member(sendMail!!)
    }
    /**
     * Every eligible loaded member, where members[i].position == i; saveSelectedMembers indexes it
     * by position.
     */
    private val members: ArrayList<Member> = ArrayList()
    val selectedMembers: ArrayList<Member> = ArrayList()
    /**
     * Ids of members loaded with an authority on the edit path; onDelete checks it to decide
     * whether count drops.
     */
    val memberIds: ArrayList<String> = ArrayList()

    /**
     * Each use case must be assigned before the method that uses it runs, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var prepareCreateInsideGroupUseCase: MemberListLoader

    lateinit var prepareEditInsideGroupUseCase: GroupEntityFetcher

    lateinit var createInnerGroupUseCase: GroupCreateUseCase

    lateinit var editInnerGroupUseCase: GroupEditUseCase

    lateinit var deleteInnerGroupUseCase: GroupInfoProvider

    lateinit var uploadGroupImageUseCase: AttachmentUploader

    /**
     * On the new screen mapMembers put the current user at index 0, so removing index 0 hides the
     * user; an empty members list makes removeAt throw.
     */
    fun showMemberList() {
        var result = ArrayList<Member>()
        if (screenType == NEW_SCREEN_TYPE) {
            result.addAll(members)
            result.removeAt(0) //remove user
        } else {
            result.addAll(members)
        }
        view?.showMembers(result)
    }

    /**
     * Runs on the background scheduler: it clears every authority (on the new screen the current
     * user keeps theirs), then copies each selected member's authority back by position. Example
     * on the new screen: members [user ADMIN, A, B] with selection [B MEMBER] gives A NO_AUTHORITY
     * and B MEMBER, and the view gets [user, B] with title 2.
     */
    fun saveSelectedMembers(listSelectedMember: ArrayList<Member>) {
        Single.fromCallable {
            // A copy, so prepending the current user does not change the caller's list.
            val tempMerge = ArrayList(listSelectedMember)
            //clear all
            members.forEach {
                if (screenType == NEW_SCREEN_TYPE) {
                    if (it.userData.officeUserId != currentMember.userData.officeUserId) {
                        it.authority = AuthorityLevel.NO_AUTHORITY
                    }
                } else {
                    it.authority = AuthorityLevel.NO_AUTHORITY
                }
            }

            //rebuild selected member
            tempMerge.forEach {
                // position must be a valid index into members; otherwise the exception reaches the
                // error callback.
                members[it.position].authority = it.authority
            }

            if (screenType == NEW_SCREEN_TYPE) {
                tempMerge.add(0, currentMember)
            }
            tempMerge
        }.subscribeOn(AppEnvironment.instance.getBackgroundScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    view?.showProgressDialog(true)
                }
                .doFinally {
                    view?.showProgressDialog(false)
                }
                .subscribe({
                    view?.showListGroupMembers(it)
                    view?.setTitleRes(it.size)
                    view?.showEmptyView()
                    markChanged()
                }, { ex ->
                    view?.showError(ex)
                })
                .addTo(disposables)
    }

    /**
     * Each emission is passed through mapMembers on the computation scheduler, which appends to
     * members; the view receives only the list that mapMembers returns.
     */
    fun loadCreateData() {
        prepareCreateInsideGroupUseCase.observeMembers()
                .map { result ->
                    mapMembers(result)
                }
                .subscribeOn(AppEnvironment.instance.getComputationScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view?.showLoading(true) }
                .doFinally { view?.showLoading(false) }
                .subscribe({ member ->
                    view?.showListGroupMembers(member, deptGroup, currentMember.userData.officeUserId, screenType)
                    // mapMembers returns just the current user, so this title count is 1.
                    view?.setTitleRes(member.size)
                    view?.finishScreen()
                }, { error ->
                    view?.showError(error)
                })
                .addTo(disposables)
    }

    fun markChanged() {
        changed = true
        // In edit mode the view is also told to show refreshing.
        if (screenType == EDIT_SCREEN_TYPE) {
            view?.setRefreshing(true)
        }
    }

    fun isChanged(): Boolean {
        return changed
    }

    fun attachView(view: MemberListView) {
        this.view = view
    }

    /**
     * The group is created first and its new id is then used for the image upload, so an infected
     * result is reported after the group already exists.
     */
    private fun createGroup(s: String) {
        val requestGroup = Group().apply {
            id = ""
            name = s
            deptGroupFlag = deptGroup
            approvedMembers.addAll(selectedMembers)
        }

        createInnerGroupUseCase.createGroupId(requestGroup)
                .subscribeOn(AppEnvironment.instance.getComputationScheduler())
                .flatMap {
                    // Pairs the scan result with the new id because the id is otherwise lost after
                    // flatMap.
                    scanUploadedImage(imageUri, it).map { result ->
                        Pair(result, it)
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view?.showLoading(true) }
                .doFinally { view?.showLoading(false) }
                .subscribe({ result ->
                    if (result.first.isInfected) {
                        view?.showDialogUploadFileVirus()
                    } else {
                        view?.onChangedMetadataGroupSuccessfully(
                                hasImage = imageUri != null,
                                isCreateNew = createNew,
                                groupUser = buildGroupUser(result.second, requestGroup)
                        )
                    }
                }) {
                    view?.showError(it)
                }
                .addTo(disposables)
    }

    /**
     * Fetches the group, filters its approved members off the main thread, then gives the view the
     * group's id, name and filtered list.
     */
    private fun loadEditGroup(s: String) {
        prepareEditInsideGroupUseCase.fetchGroup(s, deptGroup)
                .map { groupData ->
                    var result = filterMembers(groupData.approvedMembers)
                    Pair(groupData, result)
                }
                .subscribeOn(AppEnvironment.instance.getComputationScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view?.showLoading(true) }
                .doFinally { view?.showLoading(false) }
                .subscribe({ (group, listMember) ->
                    view?.showSnackbar(group.id)
                    view?.showErrorText(group.name)
                    // !! throws if the current user has no officeUserId.
                    view?.showListGroupMembers(listMember, deptGroup, currentMember.userData.officeUserId!!, screenType)
                    view?.setTitleRes(listMember.size)
                    view?.finishScreen()
                }, { error ->
                    view?.showError(error)
                })
                .addTo(disposables)
    }

    // Uploads the group image when one is set and reports whether the scan found it infected
    private fun scanUploadedImage(uri: Uri?, s: String): Observable<InfectionStatus> {
        // With no image nothing is uploaded, and the result counts as not infected.
        return if (uri == null) {
            Observable.just(InfectionStatus(false))
        } else {
            uploadGroupImageUseCase.uploadGroupIcon(uri, currentMember.userData.officeUserId!!, s)
                    .map { InfectionStatus(it.infected ?: false) }
        }
    }

    /**
     * Skips the current user's entry but records its index, and appends other accounts that are
     * temporary or valid and not invalid. Their positions start at 1, leaving 0 for the user.
     * Example: [A, user, B] gives A position 1 and B position 2, then the user is inserted at 0.
     */
    private fun mapMembers(list: List<Member>): ArrayList<Member> {
        var result = ArrayList<Member>()
        var userGroupIndex = -1
        list.forEachIndexed { index, member ->
            if (member.userData.officeUserId == currentMember.userData.officeUserId) {
                userGroupIndex = index
            } else if (member.userData.accountTemp || member.userData.accountValid) {
                if (member.userData.accountInvalid.not()) {
                    member.position = members.size + 1
                    members.add(member)
                }
            }
        }

        // If the current user is absent, the index is still -1 and this lookup throws; if the user
        // appears twice, the later entry wins.
        val userGroup = list[userGroupIndex]
        currentMember.position = 0
        currentMember.userData = userGroup.userData
        // The current user always becomes ADMIN here.
        currentMember.authority = AuthorityLevel.ADMIN

        members.add(0, currentMember)
        result.add(currentMember)
        return result
    }

    /**
     * Adds eligible and locked-but-joined members to members, but returns and records ids only for
     * those with an authority; the current user is always returned. Example: [user ADMIN, A
     * MEMBER, C NO_AUTHORITY] gives members [user, A, C] with positions 0–2, and result and
     * memberIds [user, A].
     */
    private fun filterMembers(list: ArrayList<Member>): ArrayList<Member> {
        var result = ArrayList<Member>()
        list.forEach { member ->
            if (member.userData.officeUserId == currentMember.userData.officeUserId) {
                currentMember.userData = member.userData
                currentMember.authority = member.authority
                currentMember.position = members.size
                members.add(currentMember)
                result.add(currentMember)
                memberIds.add(currentMember.userData.officeUserId!!)
            } else if ((member.userData.accountTemp || member.userData.accountValid) && member.userData.accountInvalid.not()) {
                member.position = members.size
                members.add(member)
                if (member.authority != AuthorityLevel.NO_AUTHORITY) {
                    result.add(member)
                    memberIds.add(member.userData.officeUserId!!)
                }
            } else if (member.userData.accountLock && member.joined == true) {
                member.position = members.size
                members.add(member)
                if (member.authority != AuthorityLevel.NO_AUTHORITY) {
                    result.add(member)
                    memberIds.add(member.userData.officeUserId!!)
                }
            }
        }
        return result
    }

    /**
     * Copies name, type and dept flag from the request under the returned id and sets authority to
     * a fixed value.
     */
    fun buildGroupUser(groupId: String, groupRequest: Group): GroupUser {
        return GroupUser().apply {
            this.id = groupId
            this.title = groupRequest.name
            this.type = groupRequest.type
            this.isDeptGroup = groupRequest.deptGroupFlag
            authority = 2
        }
    }

    /**
     * Needs groupId set on the edit path; success reports back to the view with no arguments.
     */
    fun deleteGroup() {
        deleteInnerGroupUseCase.getGroupInfos(groupId!!)
                .subscribeOn(AppEnvironment.instance.getComputationScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view?.showLoading(true) }
                .doFinally { view?.showLoading(false) }
                .subscribe({
                    view?.onChangedMetadataGroupSuccessfully()
                }, {
                    view?.showError(it)
                })
                .addTo(disposables)
    }

    /**
     * Edits the group under the stored groupId, then uploads and scans the image under that same
     * id; success passes the id and whether an image was set.
     */
    fun updateGroup(groupName: String) {
        val requestGroup = Group().apply {
            id = groupId
            name = groupName
            deptGroupFlag = deptGroup
            approvedMembers.addAll(selectedMembers)
        }

        editInnerGroupUseCase.editGroup(requestGroup)
                .subscribeOn(AppEnvironment.instance.getComputationScheduler())
                .flatMap { scanUploadedImage(imageUri, groupId!!) }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view?.showLoading(true) }
                .doFinally { view?.showLoading(false) }
                .subscribe({ infectionStatus ->
                    if (infectionStatus.isInfected) {
                        view?.showDialogUploadFileVirus()
                    } else {
                        view?.onChangedMetadataGroupSuccessfully(groupId, imageUri != null)
                    }
                }) {
                    view?.showError(it)
                }
                .addTo(disposables)
    }

    /**
     * clear() rather than dispose(), so the container still works after a later attachView.
     */
    fun detachView() {
        disposables.clear()
        view = null
    }

    /**
     * A null bundle leaves screenType null. On create, a null callback or member list makes the
     * cast throw. The result is the current user followed by the preselected members, and it
     * counts as changed when anyone besides the user is present.
     */
    fun initFromBundle(bundle: Bundle?) {
        if (bundle == null) return

        createNew = bundle.getBoolean(CREATE_NEW)
        if (createNew) {
            view?.setFooterVisible(false)
            screenType = NEW_SCREEN_TYPE
            val selectInnerData = SelectInnerMemberActivity.getMemberCallback()
            val result = mapMembers(selectInnerData?.allMembers as ArrayList<Member>)
            result.addAll(selectInnerData.selectedMembers!!)
            if (result.size > 1) {
                changed = true
            }
            view?.showListGroupMembers(result, deptGroup, currentMember.userData.officeUserId, screenType)
            view?.setTitleRes(result.size)
            view?.finishScreen()
        } else {
            view?.setFooterVisible(true)
            // A missing SCREEN_TYPE defaults to the new screen.
            screenType = bundle.getString(SCREEN_TYPE) ?: NEW_SCREEN_TYPE
            deptGroup = bundle.getBoolean(IS_DEPT_GROUP, false)
            if (screenType == NEW_SCREEN_TYPE) {
                view?.setFooterVisible(false)
                loadCreateData()
            } else if (screenType == EDIT_SCREEN_TYPE) {
                view?.setFooterVisible(true)
                view?.setRefreshing(false)
                groupId = bundle.getString(KEY_GROUP_ID)
                // !! throws if the bundle lacks KEY_GROUP_ID.
                loadEditGroup(groupId!!)
            }
        }
        view?.showProgressWithText(deptGroup, screenType)
    }

    /**
     * An empty name calls navigateBack and a name longer than 17 characters calls hideKeyboard.
     * Otherwise at least one ADMIN must be selected: the new screen then creates the group and the
     * edit screen toggles search by count. Example: "Team" with one admin selected on the new
     * screen calls createGroup("Team").
     */
    fun validateAndSave(groupName: String) {
        if (groupName.isEmpty()) {
            view?.navigateBack()
        } else if (groupName.length > 17) {
            view?.hideKeyboard()
        } else {
            if (selectedMembers.hasAdmin()) {
                if (screenType == NEW_SCREEN_TYPE) {
                    // Create New Group
                    createGroup(groupName)
                } else if (screenType == EDIT_SCREEN_TYPE) {
                    view?.setSearchEnabled(count > 0)
                }
            } else {
                view?.clearMembers()
            }
        }
    }

    /**
     * True when any member is ADMIN; an empty list gives false.
     */
    private fun ArrayList<Member>.hasAdmin(): Boolean {
        var totalAdmin = 0
        forEach { member ->
            if (member.authority == AuthorityLevel.ADMIN) {
                totalAdmin++
            }
        }
        return totalAdmin > 0
    }

    /**
     * Clearing the image with null also marks the screen changed.
     */
    fun updateImageUri(m: Uri?) {
        imageUri = m
        markChanged()
    }

    /**
     * Example: -3 is stored as 0.
     */
    fun updateCount(value: Int) {
        count = if (value < 0) {
            0
        } else {
            value
        }
    }

    /**
     * Cycles ADMIN to MEMBER, MEMBER to ADMIN, and NO_AUTHORITY to MEMBER, then mirrors the result
     * onto the first members entry with the same id.
     */
    override fun onChangeAuthority(i: Int) {
        val updateMember = selectedMembers[i]
        val updateAuthority = when (updateMember.authority) {
            AuthorityLevel.ADMIN -> AuthorityLevel.MEMBER
            AuthorityLevel.MEMBER -> AuthorityLevel.ADMIN
            // The when has no else branch, so it must cover every AuthorityLevel value to compile.
            AuthorityLevel.NO_AUTHORITY -> AuthorityLevel.MEMBER
        }
        updateMember.authority = updateAuthority

        members.find { it.userData.officeUserId == updateMember.userData.officeUserId }?.authority =
                updateAuthority

        view?.showMessageRes(i)
        markChanged()
    }

    /**
     * Removes the entry from the selection and resets the matching members entry to NO_AUTHORITY;
     * the title shows the remaining selection size.
     */
    override fun onDelete(i: Int) {
        val deteleMember = selectedMembers.removeAt(i)
        members.find { it.userData.officeUserId == deteleMember.userData.officeUserId }?.authority =
                AuthorityLevel.NO_AUTHORITY
        // The count only drops for members that are not among the loaded member ids
        if (memberIds.none { memberId -> deteleMember.userData.officeUserId == memberId }) {
            count--
        }
        view?.setTitleRes(selectedMembers.size)
        view?.showDialogMessage(i)
        markChanged()
    }

    /**
     * Bundle keys and screen-type values; Kotlin's == compares these strings by content.
     */
    companion object {
        private const val CREATE_NEW = "CREATE_NEW"
        private const val SCREEN_TYPE = "SCREEN_TYPE"
        private const val IS_DEPT_GROUP = "IS_DEPT_GROUP"
        private const val KEY_GROUP_ID = "KEY_GROUP_ID"
        private const val NEW_SCREEN_TYPE = "NEW_SCREEN_TYPE"
        private const val EDIT_SCREEN_TYPE = "EDIT_SCREEN_TYPE"
    }
}
