/*
 * Keeps the member choice and the name for a group that spans offices, then creates or updates
 * that group on the server. loadData picks the mode from the bundle. In edit mode it loads the
 * group and splits its approved members by office into accordions and members; in new mode it puts
 * the signed-in member into section 0 as admin. Selection callbacks and adapter edits change those
 * two lists in place and call markChanged. onCompleteClick checks the name and the admins before
 * createGroup, while updateGroup is called separately. attachView must come before loadData, and
 * detachView drops every running request.
 */
package app.approve

import android.net.Uri
import android.os.Bundle
import app.group.EditOuterGroupUseCase
import app.group.GroupCreator
import app.group.GroupDetailUseCase
import app.group.GroupSummaryUseCase
import app.group.MemberUseCase
import app.group.adapter.MemberGroupAdapter
import app.message.AuthorityLevel
import app.usecase2.AttachmentUploader
import app.util.AppEnvironment
import app.view.group.MemberSelectionView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.domain.model.Group
import jp.syvemex.app.domain.model.Member

/**
 * Presenter of the outside-group edit screen (EditOuterGroupFragment). Section 0 of the member list
 * holds the members of the user's own office, section 1 the members of other offices; the adapter
 * shares both lists with this presenter.
 */
class OutsideGroupPresenter : MemberGroupAdapter.MemberEditListener {
    /**
     * Holds every request this presenter starts; clear disposes them but leaves the container
     * usable, so the presenter can be attached again.
     */
    private val disposables = CompositeDisposable()
    private var view: MemberSelectionView? = null

    lateinit var groupCreator: GroupCreator
    lateinit var groupSummaryUseCase: GroupSummaryUseCase
    internal lateinit var editOuterGroupUseCase: EditOuterGroupUseCase
    lateinit var memberUseCase: MemberUseCase
    lateinit var groupDetailUseCase: GroupDetailUseCase
    lateinit var attachmentUploader: AttachmentUploader

    /**
     * Set only in edit mode from the bundle. For a new group it stays null, so buildRequest sends
     * no id and updateGroup and deleteGroup return without a request.
     */
    private var groupId: String? = null
    /**
     * Any bundle value other than EDIT_SCREEN_TYPE is handled as a new group by loadData and
     * onCompleteClick.
     */
    private var screenType = NEW_SCREEN_TYPE
    /**
     * Set by markChanged and never reset here, so one edit keeps hasChanges true for the
     * presenter's life.
     */
    private var changed = false
    /**
     * Only stored for the view to read back through getCameraUri; nothing here uploads it.
     */
    private var cameraUri: Uri? = null
    /**
     * The icon uploaded after create or update; null skips the upload.
     */
    private var avatarUri: Uri? = null
    /**
     * Members added beyond the loaded group, as the view reports them; onDelete lowers it and it
     * never drops below 0.
     */
    private var newMemberCount = 0

    /** Members of other offices (section 1). */
    private val members = ArrayList<Member>()
    /** Members of the user's own office (section 0). */
    private val accordions = ArrayList<Member>()
    /** The office user ids the group had when it was loaded. */
    private val memberIds = ArrayList<String>()

    /**
     * Built on first read from the current user, which must exist then or the !! throws. The new
     * screen adds this same instance to section 0 as ADMIN, so edits to it in the list change it
     * here too.
     */
    private val currentMember: Member by lazy {
        Member(AppEnvironment.instance.application.getCurrentUser()!!)
    }

    fun attachView(view: MemberSelectionView) {
        this.view = view
    }

    fun detachView() {
        disposables.clear()
        view = null
    }

    fun listMember(): ArrayList<Member> = members

    fun listAccordion(): ArrayList<Member> = accordions

    fun userSession(): Member = currentMember

    fun hasChanges(): Boolean = changed

    fun getCameraUri(): Uri? = cameraUri

    fun setCameraUri(uri: Uri?) {
        cameraUri = uri
    }

    fun setAvatarUri(uri: Uri?) {
        avatarUri = uri
        markChanged()
    }

    fun onGroupNameChanged() {
        markChanged()
    }

    fun updateNewMemberCount(count: Int) {
        // Clamps at zero: a count of 0 followed by a delete passes -1 and stores 0.
        newMemberCount = if (count < 0) 0 else count
    }

    private fun markChanged() {
        changed = true
        // On the edit screen the complete button starts disabled and the first change enables it.
        if (screenType == EDIT_SCREEN_TYPE) {
            view?.setRefreshing(true)
        }
    }

    /**
     * A missing bundle or screen type means the new screen. In edit mode a missing group id throws
     * at the !! before any request.
     */
    fun loadData(bundle: Bundle?) {
        screenType = bundle?.getString(SCREEN_TYPE) ?: NEW_SCREEN_TYPE
        view?.showNameError(screenType)
        if (screenType == EDIT_SCREEN_TYPE) {
            view?.setFooterVisible(true)
            view?.setRefreshing(false)
            groupId = bundle?.getString(KEY_GROUP_ID)
            loadGroup(groupId!!)
        } else {
            view?.setFooterVisible(false)
            // Without this the creator would have no admin rights, and the admin check in
            // onCompleteClick would stop a group where nobody else was made admin.
            currentMember.authority = AuthorityLevel.ADMIN
            accordions.add(currentMember)
            showMembers()
            view?.finishScreen()
        }
    }

    private fun loadGroup(id: String) {
        groupDetailUseCase.getGroup(id)
            .subscribeOn(AppEnvironment.instance.getComputationScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.showProgressDialog(true) }
            .doFinally { view?.showProgressDialog(false) }
            .subscribe({ group ->
                splitMembers(group.approvedMembers)
                view?.showSnackbar(id)
                view?.showErrorText(group.name ?: "")
                showMembers()
                view?.finishScreen()
            }, { view?.showError(it) })
            .addTo(disposables)
    }

    /**
     * Rebuilds all three lists: a member with the signed-in user's office id goes to section 0,
     * any other to section 1, and each non-null officeUserId goes to memberIds. Example: user
     * office A and members from A, B, A give 2 accordions and 1 member.
     */
    private fun splitMembers(list: List<Member>) {
        members.clear()
        accordions.clear()
        memberIds.clear()
        val officeId = currentMember.userData.officeId
        list.forEach { member ->
            member.userData.officeUserId?.let { memberIds.add(it) }
            if (member.userData.officeId == officeId) accordions.add(member) else members.add(member)
        }
    }

    /**
     * Passes copies of both lists to the view; the count is their sum, which includes the
     * signed-in member when listed.
     */
    private fun showMembers() {
        view?.showSelectedMembers(ArrayList(members), ArrayList(accordions),
            currentMember.userData.officeUserId ?: "", screenType)
        view?.setTitleRes(members.size + accordions.size)
    }

    /**
     * Called after a selection screen returns; every selection counts as a change.
     */
    private fun showSelection() {
        view?.showListAfterSelectMember(ArrayList(members), ArrayList(accordions))
        view?.setTitleRes(members.size + accordions.size)
        view?.showEmptyView()
        markChanged()
    }

    fun onSelectInnerMember() {
        // memberIds lets the selection screen see who was already in the loaded group.
        view?.showMemberSelection(ArrayList(accordions), ArrayList(memberIds), newMemberCount)
    }

    fun onSelectOuterMember() {
        view?.showMemberList(ArrayList(members), ArrayList(memberIds), newMemberCount)
    }

    fun onInnerMembersSelected(list: ArrayList<Member>) {
        accordions.clear()
        accordions.addAll(list)
        showSelection()
    }

    fun onOuterMembersSelected(list: ArrayList<Member>) {
        members.clear()
        members.addAll(list)
        showSelection()
    }

    /**
     * Adds only ids not already in section 1, in order; section 0 is not checked. Example: section
     * 1 holds x, and adding x and y gives x, y. Two members whose officeUserId is null count as
     * the same member.
     */
    fun onAdditionalMembersSelected(list: ArrayList<Member>) {
        list.filter { added -> members.none { it.userData.officeUserId == added.userData.officeUserId } }
            .forEach { members.add(it) }
        showSelection()
    }

    /**
     * 0 is the own-office section; any other index falls to section 1.
     */
    private fun sectionList(groupPosition: Int) = if (groupPosition == 0) accordions else members

    /**
     * Toggles the level: ADMIN becomes MEMBER, and any other level becomes ADMIN. An index outside
     * the section throws.
     */
    override fun onChangeAuthority(groupPosition: Int, position: Int) {
        val member = sectionList(groupPosition)[position]
        member.authority = if (member.authority == AuthorityLevel.ADMIN) AuthorityLevel.MEMBER else AuthorityLevel.ADMIN
        view?.setCounter(groupPosition, position)
        markChanged()
    }

    /**
     * position indexes inside the section; hardPos goes to the view unchanged.
     */
    override fun onDelete(groupPosition: Int, position: Int, hardPos: Int) {
        val removed = sectionList(groupPosition).removeAt(position)
        // The count only drops for members that were not in the group when it was loaded.
        if (memberIds.none { it == removed.userData.officeUserId }) {
            updateNewMemberCount(newMemberCount - 1)
        }
        view?.showDialogMessage(hardPos)
        view?.setTitleRes(members.size + accordions.size)
        markChanged()
    }

    /**
     * The checks run in order, and only the first that fails reaches the view: empty name, more
     * than 17 characters, then no admin in either section. Only a new group reaches createGroup.
     * In edit mode the view gets whether newMemberCount is above 0, and nothing is sent. Example:
     * an 18-character name stops at the length check even with no admin.
     */
    fun onCompleteClick(groupName: String) {
        val selected = accordions + members
        if (groupName.isEmpty()) {
            view?.navigateBack()
        } else if (groupName.length > 17) {
            view?.hideKeyboard()
        } else if (selected.none { it.authority == AuthorityLevel.ADMIN }) {
            view?.clearMembers()
        } else if (screenType == EDIT_SCREEN_TYPE) {
            view?.setSearchEnabled(newMemberCount > 0)
        } else {
            createGroup(groupName)
        }
    }

    /**
     * Own-office members go first, then the others; addAll shares the member objects themselves.
     */
    private fun buildRequest(groupName: String) = Group().apply {
        id = groupId
        name = groupName
        approvedMembers.addAll(accordions)
        approvedMembers.addAll(members)
    }

    /**
     * Emits true only when the upload result's infected flag is true; a null flag or no chosen
     * icon gives false. The signed-in member needs an officeUserId, or the !! throws.
     */
    private fun uploadAvatar(id: String): Observable<Boolean> {
        val uri = avatarUri ?: return Observable.just(false)
        return attachmentUploader.uploadGroupIcon(uri, currentMember.userData.officeUserId!!, id)
            .map { it.infected ?: false }
    }

    /**
     * The icon needs the new group's id, so it is uploaded only after the create call emits that
     * id, and the pair carries the id to the callback. An infected icon shows the virus dialog
     * instead of the success call, though the group was already created.
     */
    private fun createGroup(groupName: String) {
        groupCreator.createOuterGroup(buildRequest(groupName), currentMember.userData.officeId)
            .flatMap { id -> uploadAvatar(id).map { Pair(id, it) } }
            .subscribeOn(AppEnvironment.instance.getComputationScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.showProgressDialog(true) }
            .doFinally { view?.showProgressDialog(false) }
            .subscribe({ (id, infected) ->
                if (infected) view?.showDialogUploadFileVirus()
                else view?.onChangedMetadataGroupSuccessfully(id, true)
            }, { view?.showError(it) })
            .addTo(disposables)
    }

    /**
     * The id here is the loaded one, but the upload still starts only after the edit call emits.
     */
    fun updateGroup(groupName: String) {
        val id = groupId ?: return
        editOuterGroupUseCase.editOuterGroup(buildRequest(groupName), currentMember.userData.officeId)
            .flatMap { uploadAvatar(id) }
            .subscribeOn(AppEnvironment.instance.getComputationScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.showProgressDialog(true) }
            .doFinally { view?.showProgressDialog(false) }
            .subscribe({ infected ->
                if (infected) view?.showDialogUploadFileVirus()
                else view?.onChangedMetadataGroupSuccessfully(id, true)
            }, { view?.showError(it) })
            .addTo(disposables)
    }

    fun deleteGroup() {
        val id = groupId ?: return
        groupSummaryUseCase.getSummary(id)
            .subscribeOn(AppEnvironment.instance.getComputationScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.showProgressDialog(true) }
            .doFinally { view?.showProgressDialog(false) }
            .subscribe({ view?.onChangedMetadataGroupSuccessfully(id) }, { view?.showError(it) })
            .addTo(disposables)
    }

    /**
     * Bundle keys and the two screen types; loadData compares the SCREEN_TYPE string only with
     * EDIT_SCREEN_TYPE.
     */
    companion object {
        private const val SCREEN_TYPE = "SCREEN_TYPE"
        private const val KEY_GROUP_ID = "KEY_GROUP_ID"
        private const val NEW_SCREEN_TYPE = "NEW_SCREEN_TYPE"
        private const val EDIT_SCREEN_TYPE = "EDIT_SCREEN_TYPE"
    }
}
