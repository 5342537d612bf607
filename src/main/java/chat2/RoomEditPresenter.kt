/*
 * Drives a screen that creates a chat room or edits an existing room's members, keeping the
 * working copy in `room` and pushing every result to the attached `RoomEditView`.
 * `handleArguments` picks the mode from a Bundle and loads members. RxJava streams run on the io
 * scheduler and report back on the main thread; each subscription goes into `disposables`, which
 * `detachView` disposes. `applyEditedMembers` snapshots the loaded members into `originalRoom`.
 * `saveRoom` validates the input, then either creates the room at once or diffs `room` against
 * that snapshot and hands the diff to the view for confirmation.
 */
package chat2

import app.chat.adapter2.MemberInnerAdapter
import android.content.Context
import android.os.Bundle
import app.message.AuthorityLevel
import app.util.AppEnvironment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.common.extension.collapseWhitespace
import jp.syvemex.app.domain.model.Member
import jp.syvemex.app.domain.model.Room
import jp.syvemex.app.domain.model.User
import jp.syvemex.app.domain.model.chat.CreateRoomCommand
import jp.syvemex.app.domain.model.chat.EditRoomCommand
import jp.syvemex.app.domain.model.chat.MemberAffiliation
import jp.syvemex.app.domain.model.chat.RoomEditOperation
import jp.syvemex.app.presentation.activity.common.SelectInnerMemberActivity
import log.Logger
import app.usecase2.StampCategoryUseCase
import app.drugsearch.scroll.RoomEditView
import app.chat.ChatMessageRepository
import app.chat.ChatRoomCreator
import app.chat.MemberUseCase
import app.chat.RoomEditUseCase

class RoomEditPresenter : MemberInnerAdapter.ActionListener {

    lateinit var chatMessageUseCase: ChatMessageRepository
    lateinit var createRoomUseCase: ChatRoomCreator
    lateinit var getPrepareMemberRoomUseCase: MemberUseCase
    lateinit var editRoomUseCase: RoomEditUseCase
    lateinit var context: Context
    lateinit var stampUseCase: StampCategoryUseCase

    private var view: RoomEditView? = null

    /**
     * Built on first access from the application's current user; the `!!` throws if no user is
     * signed in at that moment.
     */
    val selfMember: Member by lazy {
        val user: User = AppEnvironment.instance.getApplication().getCurrentUser()!!
        Member(user)
    }

    /**
     * Once `detachView` disposes this container, RxJava disposes anything added afterwards at
     * once, so requests started after detaching do not run.
     */
    private var disposables = io.reactivex.disposables.CompositeDisposable()
    private val members = ArrayList<Member>()
    private var room = Room()
    /**
     * Baseline of members as loaded; `diffRoomMembers` compares `room` against it to decide which
     * members are edited, added or deleted.
     */
    private var originalRoom = Room()
    private var pendingRoom = Room()

    /**
     * Either "action_add" or "action_edit"; it picks both the save path in `saveRoom` and the
     * member handling in `loadMembers`.
     */
    private var actionType = "action_add"
    private var memberChanged = false
    private var hasAddedMembers = false
    private var targetUserId = ""
    private var createNew = false
    private var roomChanged = false
    /**
     * Blocks a second `requestRoomId` while one is running, and holds back `showRoomDeleted` in
     * `onRoomUpdated` until that request ends.
     */
    private var inProgress = false
    private var addAccountMode = false

    private fun getOfficeUserId(): String = selfMember.userData.officeUserId ?: ""

    private fun hasAdminMember(): Boolean {
        return room.approvedMembers.count { it.authority == AuthorityLevel.ADMIN } > 0
    }

    private fun toggleAuthority(position: Int) {
        // Only MEMBER and ADMIN flip into each other; any other level stays as it is, but the view
        // update and change flag below still happen.
        when (room.approvedMembers[position].authority) {
            AuthorityLevel.MEMBER -> room.approvedMembers[position].authority = AuthorityLevel.ADMIN
            AuthorityLevel.ADMIN -> room.approvedMembers[position].authority = AuthorityLevel.MEMBER
            else -> Unit
        }
        view?.updateMemberAuthority(position, room.approvedMembers[position].authority)
        markMembersChanged()
    }

    private fun removeMember(position: Int, officeUserId: String) {
        room.approvedMembers.removeAt(position)
        view?.showMemberCount(room.approvedMembers.size.toString())
        view?.onMemberRemoved(position, officeUserId)
        markMembersChanged()
    }

    private fun createRoom(request: CreateRoomCommand.NewRoom) {
        // Declared before assignment so each callback can take its own subscription out of
        // `disposables` once it has finished.
        var disposable: io.reactivex.disposables.Disposable? = null
        disposable = createRoomUseCase.createRoom(getOfficeUserId(), request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.showLoading(true) }
            .doFinally { view?.showLoading(false) }
            .subscribe({
                // The `duplicated` flag on the result chooses whether the view hears of an
                // existing room or of a newly created one.
                if (it.duplicated!!) view?.onRoomDuplicated(it) else view?.onRoomCreated(it)
                view?.showLoading(false)
                disposable?.let { subscription -> disposables.remove(subscription) }
            }, {
                view?.showCreateRoomError(it)
                disposable?.let { subscription -> disposables.remove(subscription) }
            })
        disposables.add(disposable)
    }

    fun requestRoomId() {
        if (inProgress) return
        inProgress = true
        var disposable: io.reactivex.disposables.Disposable? = null
        val api = chatMessageUseCase
        // `room.id` must be non-null here; the fetch fails with a timeout error if it takes longer
        // than 6000 ms.
        disposable = api.fetchRoomMember(getOfficeUserId(), room.id!!)
            .timeout(6000, java.util.concurrent.TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.showLoading(true) }
            .subscribe({
                view?.onRoomDeleted(it.room!!)
                view?.showLoading(false)
                inProgress = false
                disposable?.let { subscription -> disposables.remove(subscription) }
            }, {
                // If `onRoomUpdated` has already marked this room as changed, a failed fetch is
                // still reported as a deletion, using the local id or an empty string.
                if (roomChanged) {
                    view?.showLoading(false)
                    view?.onRoomDeleted(room.id ?: "")
                } else {
                    view?.showLoading(false)
                    view?.showError(it)
                }
                inProgress = false
                disposable?.let { subscription -> disposables.remove(subscription) }
            })
        disposables.add(disposable)
    }

    fun attachView(view: RoomEditView) {
        this.view = view
        initStampUseCase()
    }

    fun detachView() {
        disposables.dispose()
        view = null
    }

    fun onRoomUpdated(roomId: String?) {
        // Nothing in this class resets `roomChanged`, so after one matching id every later call
        // can show the deleted state.
        if (room.id == roomId) roomChanged = true
        if (roomChanged && !inProgress) view?.showRoomDeleted()
    }

    /**
     * The checks run in order: name length, then member count, then admin. For example, one ADMIN
     * member gives `showNotEnoughMembers`, while two members with no ADMIN give
     * `showNoAdminError`.
     */
    fun saveRoom(roomName: String) {
        room.id = room.id ?: ""
        room.name = roomName.collapseWhitespace()
        // Add-account mode marks the room as OUTSIDE; every other mode saves it as INSIDE.
        room.type = if (addAccountMode) MemberAffiliation.OUTSIDE else MemberAffiliation.INSIDE

        when {
            // The length check uses the collapsed name, so spaces that collapseWhitespace removes
            // do not count toward the 20 characters.
            (room.name?.length ?: 0) > 20 -> view?.showRoomNameTooLong()
            room.approvedMembers.size < 2 -> view?.showNotEnoughMembers()
            hasAdminMember() -> {
                // Every approved member is set to joined before either request is built, so the
                // converted request carries `joined = true` for all of them.
                markAllJoined()
                when (actionType) {
                    "action_add" -> {
                        // This stores the same `Room` object, not a copy, so later edits to `room`
                        // also show in `pendingRoom`.
                        pendingRoom = room
                        createRoom(Room.CREATOR.convertFromModelToCreateRequest(room))
                    }
                    "action_edit" -> {
                        // No request is sent here; the view receives the converted diff to
                        // confirm. Any `actionType` other than the two handled strings does
                        // nothing.
                        pendingRoom = diffRoomMembers(room)
                        view?.confirmEditRoom(Room.CREATOR.convertFromModelToEditRequest(pendingRoom))
                    }
                }
            }
            else -> view?.showNoAdminError()
        }
    }

    fun editRoom(request: EditRoomCommand.EditedRoom) {
        var disposable: io.reactivex.disposables.Disposable? = null
        // Same pattern as `createRoom`, but the stream fails if the edit takes longer than 10000
        // ms.
        disposable = editRoomUseCase.editRoom(getOfficeUserId(), request)
            .timeout(10000, java.util.concurrent.TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.showLoading(true) }
            .doFinally { view?.showLoading(false) }
            .subscribe({
                view?.onRoomEdited(it)
                view?.showLoading(false)
                disposable?.let { subscription -> disposables.remove(subscription) }
            }, {
                view?.showError(it)
                disposable?.let { subscription -> disposables.remove(subscription) }
            })
        disposables.add(disposable)
    }

    /**
     * Row actions from the member adapter arrive here; type strings other than these two are
     * ignored.
     */
    override fun onAction(position: Int, officeUserId: String, type: String) {
        when (type) {
            "KEY_CHANGE_AUTHORITY" -> toggleAuthority(position)
            "DELETE" -> removeMember(position, officeUserId)
        }
    }

    fun getCurrentOfficeUserId() = getOfficeUserId()

    fun markMembersChanged() {
        memberChanged = true
        view?.setSaveEnabled(true)
    }

    /**
     * Swaps the contents of the existing list in place, so other holders of `room.approvedMembers`
     * see the new members.
     */
    fun replaceApprovedMembers(members: ArrayList<Member>) {
        room.approvedMembers.clear()
        room.approvedMembers.addAll(members)
        view?.showMemberCount(room.approvedMembers.size.toString())
    }

    /**
     * Null args do nothing. The CREATE_NEW path needs the selection callback of
     * `SelectInnerMemberActivity`, with `allMembers` and `selectedMembers` set; otherwise the cast
     * and `!!` throw.
     */
    fun handleArguments(args: Bundle?) {
        args?.let {
            createNew = it.getBoolean("CREATE_NEW")
            if (createNew) {
                actionType = "action_add"
                view?.setActionType(actionType)
                val currentStack = SelectInnerMemberActivity.getMemberCallback()
                val allMembers = ArrayList<Member>()
                val selectedMembers = ArrayList<Member>()
                val currentStackMembers = currentStack?.allMembers as ArrayList<Member>
                // The current user comes first, followed by each selected member.
                allMembers.add(selfMember)

                selectedMembers.addAll(currentStack?.selectedMembers!!)
                if (selectedMembers.size > 0 || members.size == 1) memberChanged = true

                for (member in selectedMembers) {
                    // Each selected member takes on the current user's `officeId`.
                    member.userData.officeId = selfMember.userData.officeId
                    allMembers.add(member)
                }

                room.approvedMembers.clear()
                room.approvedMembers.addAll(allMembers)
                // Clearing the static callback means the selection is used only once.
                SelectInnerMemberActivity.setMemberCallback(null)
                members.addAll(allMembers)
                applyEditedMembers(members)
                // This runs after `applyEditedMembers` has snapshotted `originalRoom`, and it
                // resets that baseline to the current user alone.
                syncSelfMember(currentStack?.allMembers!! as ArrayList<Member>)
                showFilteredMembers(currentStackMembers)
                view?.setEditControlsVisible(false)
                view?.updateActionViews(actionType)
            } else {
                actionType = it.getString("action_type") ?: "action_add"
                // `Bundle.getInt` returns 0 for a missing key, so a Bundle without
                // MODE_ADD_ACCOUNT still turns add-account mode on; only an explicit -1 turns it
                // off.
                addAccountMode = it.getInt("MODE_ADD_ACCOUNT") != -1
                view?.setActionType(actionType)

                if (actionType == "action_add") {
                    view?.setEditControlsVisible(false)
                    loadMembers()
                } else {
                    val initialMembers = it.getParcelableArrayList<Member>("list_member_data") ?: ArrayList()
                    targetUserId = it.getString("MR_USER_ID") ?: ""
                    // The room comes from the Bundle, but its members are then replaced with the
                    // separately passed `list_member_data`.
                    room = it.getParcelable("key_room_data") ?: Room()
                    room.approvedMembers.clear()
                    room.approvedMembers.addAll(initialMembers)

                    if (addAccountMode) {
                        view?.showAddAccountMode()
                        // Add-account mode loads addable members for `targetUserId` instead of the
                        // general member list.
                        loadRoomMembers()
                        view?.setEditControlsVisible(false)
                    } else {
                        loadMembers()
                        view?.setEditControlsVisible(true)
                    }
                    view?.updateActionViews(actionType)
                    view?.setSaveEnabled(false)
                }
            }
        }
    }

    private fun markAllJoined() {
        for (i in room.approvedMembers.indices) {
            room.approvedMembers[i].joined = true
        }
    }

    private fun initStampUseCase() {
        stampUseCase.syncStamps()
    }

    private fun syncSelfMember(currentMembers: ArrayList<Member>) {
        showFilteredMembers(currentMembers)
        // The matched entry's user data replaces the current user's, and the current user is
        // forced to ADMIN. With no match, only the baseline reset below happens.
        val self = currentMembers.firstOrNull { it.userData.officeUserId == selfMember.userData.officeUserId }
        self?.let {
            selfMember.userData = it.userData
            selfMember.authority = AuthorityLevel.ADMIN
        }
        originalRoom.approvedMembers = arrayListOf(selfMember)
    }

    private fun loadMembers() {
        val disposable = getPrepareMemberRoomUseCase.loadMembers()
            .doOnNext { it.forEach { member -> member.userData.officeId = selfMember.userData.officeId } }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.showLoading(true) }
            .doFinally { view?.showLoading(false) }
            .subscribe({
                // Results are appended without clearing, so calling this again adds the members a
                // second time.
                members.addAll(it)

                when (actionType) {
                    "action_add" -> applyNewRoomMembers(members)
                    "action_edit" -> applyEditedMembers(members)
                }
                view?.showLoading(false)
            }, {
                view?.showError(it)
            })
        disposable.addTo(disposables)
    }

    private fun loadRoomMembers() {
        val disposable = getPrepareMemberRoomUseCase
            .loadAddableMembers(targetUserId, selfMember.userData.officeId!!)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.showLoading(true) }
            .doFinally { view?.showLoading(false) }
            .subscribe({
                members.addAll(it)
                applyEditedMembers(members)
            }, {
                view?.showError(it)
            })
        disposable.addTo(disposables)
    }

    fun isMemberChanged() = memberChanged
    fun hasAddedMembersFlag() = hasAddedMembers

    // Tags every member as edited, added or deleted compared with the room as loaded.
    private fun diffRoomMembers(room: Room): Room {
        val del = arrayListOf<Member>()

        // Example: with a baseline of {A, B} and a current list of {B, C}, B is tagged EDIT, C ADD
        // and A DELETE, giving the list [B, C, A]. The tags are written onto the member objects
        // themselves.
        val delOfficeId = room.approvedMembers.filter { origin ->
            originalRoom.approvedMembers.any { approve -> approve.userData.officeUserId == origin.userData.officeUserId }
        }.toMutableList()

        delOfficeId.forEach {
            it.operation = RoomEditOperation.EDIT.value
            del.add(it)
            Logger.debug("->>>>Edit")
        }


        delOfficeId.clear()

        delOfficeId.addAll(room.approvedMembers.filterNot { origin ->
            originalRoom.approvedMembers.any { approve -> approve.userData.officeUserId == origin.userData.officeUserId }
        }.toMutableList())

        delOfficeId.forEach {
            it.operation = RoomEditOperation.ADD.value
            del.add(it)
            Logger.debug("->>>>Add")
        }

        delOfficeId.clear()
        delOfficeId.addAll(originalRoom.approvedMembers.filterNot { origin ->
            room.approvedMembers.any { approve -> approve.userData.officeUserId == origin.userData.officeUserId }
        }.toMutableList())

        delOfficeId.forEach {
            it.operation = RoomEditOperation.DELETE.value
            del.add(it)
            Logger.debug("->>>>Delete")
        }

        // Set to true when at least one member is tagged ADD; callers read it through
        // `hasAddedMembersFlag`.
        hasAddedMembers = del.filter { it.operation == RoomEditOperation.ADD.value }.size > 0

        // The returned room carries only the id, name, type and tagged members, not the other
        // fields of `room`.
        val pendingRoom =
            Room().also { roomPending ->
                roomPending.id = room.id
                roomPending.name = room.name
                roomPending.type = room.type
                roomPending.approvedMembers = del
            }
        return pendingRoom
    }


    // Private helper methods for member management
    private fun applyNewRoomMembers(source: ArrayList<Member>) {
        syncSelfMember(source)
        replaceApprovedMembers(arrayListOf(selfMember))
        view?.showMemberCount(room.approvedMembers.size.toString())
        view?.showMembers(room.approvedMembers)
        view?.refreshMembers()
        view?.setSaveEnabled(true)
    }

    private fun applyEditedMembers(source: ArrayList<Member>) {
        val targetMembers = mutableListOf<Member>()
        // Walks `room` in order and keeps the matching `source` objects, copying authority, joined
        // state and mediator flag onto them. Room members with no match by `officeUserId` are
        // dropped, and a duplicate in `source` is kept twice.
        room.approvedMembers.forEach { targetMember ->
            source.forEach { member ->
                if (member.userData.officeUserId == targetMember.userData.officeUserId) {
                    member.authority = targetMember.authority
                    // `joined` ends up true only for members already joined in the room; waiting
                    // members and all others get false.
                    member.joined = when {
                        targetMember.isJoinedInRoom -> true
                        targetMember.isWaitingInRoom -> false
                        else -> false
                    }
                    member.is_mediator = targetMember.is_mediator
                    targetMembers.add(member)
                }
            }
        }

        room.approvedMembers.clear()
        room.approvedMembers.addAll(targetMembers)
        // The snapshot is taken before invalid accounts are removed, so those members stay in the
        // baseline and `diffRoomMembers` tags them DELETE.
        originalRoom = room.clone()

        val toBeRemoved = room.approvedMembers.filter { member ->
            member.userData.accountInvalid
        }

        for (member in toBeRemoved) {
            room.approvedMembers.remove(member)
        }

        // On the create path, `handleArguments` shows the selectable members itself.
        if (!createNew) {
            showFilteredMembers(source)
        }

        view?.showMemberCount(room.approvedMembers.size.toString())
        if (!room.name.isNullOrEmpty()) {
            view?.showRoomName(room.name!!)
        }
        view?.refreshMembers()
        view?.showMembers(room.approvedMembers)
    }

    private fun showFilteredMembers(source: ArrayList<Member>) {
        val filteredList = source.asSequence()
            .filterNot { isInvalidMember(it) }
            .filter { isActiveMember(it) }
            .toList()
        view?.showSelectableMembers(filteredList)
    }

    private fun isInvalidMember(it: Member): Boolean {
        // `&&` binds tighter than `||`: a member is invalid if its account is invalid, or if it is
        // locked and has NO_AUTHORITY.
        return it.userData.accountInvalid || it.userData.accountLock && it.authority == AuthorityLevel.NO_AUTHORITY
    }

    private fun isActiveMember(it: Member): Boolean {
        // A member counts as active if its account is temporary, valid or locked.
        return it.userData.accountTemp || it.userData.accountValid || it.userData.accountLock
    }
}
