/*
 * Holds the member choices for creating or editing an outside chat room and pushes every change to
 * an attached ChatMemberView. Members live in three affiliation lists (same office, other office,
 * outside); refreshMemberLists rebuilds the room's member list and the displayed list from them
 * after each change. restoreState must run before startPrepare, because actionType decides whether
 * the fetched users are applied in add mode or edit mode, and attachView must come first for any
 * result to reach the screen. saveRoom validates the room, then either sends a create request or
 * builds an add/edit/delete diff for the view to confirm before editRoom sends it. Every Rx
 * subscription is held in one CompositeDisposable that detachView disposes.
 */
package chat2

import android.content.Context
import android.os.Bundle
import app.chat.ChatMessageRepository
import app.chat.ChatRoomCreator
import app.chat.EditOuterRoomUseCase
import app.chat.RoomEditUseCase
import app.message.AuthorityLevel
import app.model3.OfficeGroups
import app.util.AppEnvironment
import chatview.ChatMemberView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.common.extension.collapseWhitespace
import jp.syvemex.app.common.extension.sumOfTriple
import jp.syvemex.app.common.extension.toArrayList
import jp.syvemex.app.domain.model.Member
import jp.syvemex.app.domain.model.Room
import jp.syvemex.app.domain.model.User
import jp.syvemex.app.domain.model.chat.CreateRoomCommand
import jp.syvemex.app.domain.model.chat.EditRoomCommand
import jp.syvemex.app.domain.model.chat.RoomEditOperation
import jp.syvemex.app.domain.model.chat.MemberAffiliation as RoomType
import jp.syvemex.app.domain.model.common.Office
import jp.syvemex.app.presentation.activity.common.InviteMailAddressActivity
import jp.syvemex.app.presentation.adapter.chat.OuterLinkedMemberAdapter
import logging.Logger
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * チャットルームメンバー選択画面のPresenter
 */
class RoomMemberPresenter :
    OuterLinkedMemberAdapter.MemberActionListener {

    lateinit var context: Context
    /**
     * Every call on the view is null-safe, so results that arrive after detachView are dropped
     * rather than failing.
     */
    private var view: ChatMemberView? = null

    @Inject
    lateinit var editRoomUseCase: RoomEditUseCase

    @Inject
    lateinit var chatMessageUseCase: ChatMessageRepository

    @Inject
    lateinit var createRoomUseCase: ChatRoomCreator

    @Inject
    lateinit var getPrepareOuterMemberUC: EditOuterRoomUseCase
    /**
     * Set while fetchRoomDetail has a request in flight; it blocks a second request and suppresses
     * the refresh notice in onRoomCreated.
     */
    private var isRefreshing = false

    /**
     * Only "action_add" and "action_edit" are acted on; with any other value, distributeMembers
     * and the selection setters change nothing and handlePrepareResult applies no members.
     */
    private var actionType = "action_add"
    private val disposables = CompositeDisposable()
    /**
     * Set to true only by markChanged.
     */
    var memberListChanged = false
        private set
    /**
     * Built on first access and then reused, so applyAddModeMembers can update this one instance
     * in place; creation throws if no user is logged in.
     */
    private val loginMemberLazy = lazy { createLoginMember() }

    /**
     * Written by buildEditedRoom: true when the edit diff holds at least one ADD entry.
     */
    var hasAddedMembers = false
        private set
    /**
     * Once onRoomCreated sees the current room's id this stays true; fetchRoomDetail then shows
     * the room id instead of an error on failure.
     */
    private var roomIdMatched = false

    /**
     * The three affiliation lists are the source of truth; displayedMembers and
     * currentRoom.approvedMembers are rebuilt from them by refreshMemberLists.
     */
    private val sameOfficeMembers = arrayListOf<Member>()
    private val otherOfficeMembers = arrayListOf<Member>()
    private val outsideMembers = arrayListOf<Member>()
    private val displayedMembers = arrayListOf<Member>()
    private val handlingOffices = arrayListOf<Office>()
    private val outsidePharmacies = arrayListOf<Office>()
    /**
     * handlePrepareResult appends the converted users to this list.
     */
    private var fetchedMembers = arrayListOf<Member>()

    /**
     * currentRoom is the working room; originalRoom is the baseline buildEditedRoom diffs against;
     * savedRoom is the last room handed to a create or edit request.
     */
    private var currentRoom = Room()
    private var originalRoom = Room()
    private var savedRoom = Room()

    private var selectedOfficeUserId: String? = null

    private fun createLoginMember(): Member {
        val loginUser = AppEnvironment.application.getLoginUser()
        return Member(loginUser!!)
    }

    /**
     * Diffs currentRoom against originalRoom by officeUserId. Members in both become EDIT, members
     * only in currentRoom become ADD, members only in originalRoom become DELETE, and all get
     * ADMIN authority. Example: original {A, B}, current {B, C} gives [B EDIT, C ADD, A DELETE] in
     * that order, and hasAddedMembers becomes true. The filters return the existing member
     * objects, so their operation and authority fields are changed in place.
     */
    private fun buildEditedRoom(updatedRoom: Room): Room {
        val modifiedMembers = arrayListOf<Member>()

        // Members present in both rooms; two null officeUserIds count as a match.
        val loginOfficeMembers = currentRoom.approvedMembers.filter { member ->
            originalRoom.approvedMembers.any { original ->
                original.userData.officeUserId == member.userData.officeUserId
            }
        }

        for (item in loginOfficeMembers) {
            item.operation = RoomEditOperation.EDIT.value
            item.authority = AuthorityLevel.ADMIN
            modifiedMembers.add(item)
            Logger.log("->>>>Edit")
        }

        val addedMembers = currentRoom.approvedMembers.filter { member ->
            originalRoom.approvedMembers.none { original ->
                original.userData.officeUserId == member.userData.officeUserId
            }
        }

        for (item in addedMembers) {
            item.operation = RoomEditOperation.ADD.value
            item.authority = AuthorityLevel.ADMIN
            modifiedMembers.add(item)
            Logger.log("->>>>Add")
        }

        val deletedMembers = originalRoom.approvedMembers.filter { original ->
            currentRoom.approvedMembers.none { member ->
                original.userData.officeUserId == member.userData.officeUserId
            }
        }

        for (item in deletedMembers) {
            item.operation = RoomEditOperation.DELETE.value
            item.authority = AuthorityLevel.ADMIN
            modifiedMembers.add(item)
            Logger.log("->>>>Delete")
        }

        hasAddedMembers = modifiedMembers.filter { item ->
            item.operation == RoomEditOperation.ADD.value
        }.size > 0

        // The returned room carries only id, name, type and the diff list, not the full member
        // set.
        val editedRoom = Room().apply {
            id = updatedRoom.id
            name = updatedRoom.name
            type = updatedRoom.type
            approvedMembers = modifiedMembers
        }

        return editedRoom
    }

    /**
     * 現在のメンバーと表示用メンバーを更新する
     */
    fun refreshMemberLists() {

        // Both lists are rebuilt in the order same office, other office, outside, so a member held
        // only in currentRoom.approvedMembers and in none of the three lists is lost here.
        currentRoom.approvedMembers.clear()
        displayedMembers.clear()

        currentRoom.approvedMembers.addAll(sameOfficeMembers)
        currentRoom.approvedMembers.addAll(otherOfficeMembers)
        currentRoom.approvedMembers.addAll(outsideMembers)

        displayedMembers.addAll(sameOfficeMembers)
        displayedMembers.addAll(otherOfficeMembers)
        displayedMembers.addAll(outsideMembers)

        // Only the displayed list is sorted. The sort is stable, so for example [locked A, B, C]
        // becomes [B, C, A]: unlocked members come first and each group keeps its affiliation
        // order.
        if (displayedMembers.size > 1) {
            displayedMembers.sortWith(
                AccountLockComparator()
            )
        }

        // The count shown is the sum of the three list sizes, e.g. 2 + 1 + 3 shows "6".
        view?.showMemberCount(
            Triple(sameOfficeMembers.size, otherOfficeMembers.size, outsideMembers.size).sumOfTriple().toString()
        )

    }

    /**
     * ログインメンバーを取得する
     */
    fun getLoginMember(): Member {
        return loginMemberLazy.value
    }

    fun getHandlingOffices(): ArrayList<Office> {
        return handlingOffices
    }

    /**
     * 他機関のメンバーをリストから削除する
     *
     * @param member リストから削除されたメンバー
     * @param position リストから削除されたメンバーの位置
     */
    override fun onMemberSelected(member: Member, position: Int) {
        // Takes a member off the other-office list. position must index displayedMembers as
        // currently shown, since removeAt runs before refreshMemberLists rebuilds and re-sorts it.
        // A null officeUserId makes the later `!!` throw after the lists have already been
        // changed.
        selectedOfficeUserId = member.userData.officeUserId
        // Also drops the member from the invite screen's shared selection, if that listener
        // exists.
        InviteMailAddressActivity.listener?.selectedMembers?.remove(member)
        displayedMembers.removeAt(position)
        otherOfficeMembers.remove(member)
        view?.notifyItemRemoved(0, position)
        view?.showMemberCount(
            Triple(sameOfficeMembers.size, otherOfficeMembers.size, outsideMembers.size).sumOfTriple().toString()
        )
        view?.onMemberRemovedFromView(selectedOfficeUserId!!)
        view?.notifyMemberRemoved(selectedOfficeUserId!!, 0)
        refreshMemberLists()
        markChanged()
    }


    fun getSameOfficeMembers(): ArrayList<Member> {
        return sameOfficeMembers
    }

    /**
     * 外部のメンバーをリストから削除する
     * @param member リストから削除されたメンバー
     * @param pos リストから削除されたメンバーの位置
     */
    override fun onMemberDeleted(member: Member, pos: Int) {
        // Same steps as onMemberSelected, but for the outside list.
        selectedOfficeUserId = member.userData.officeUserId

        InviteMailAddressActivity.listener?.selectedMembers?.remove(member)
        displayedMembers.removeAt(pos)
        outsideMembers.remove(member)
        view?.notifyItemRemoved(0, pos)
        view?.showMemberCount(
            Triple(sameOfficeMembers.size, otherOfficeMembers.size, outsideMembers.size).sumOfTriple().toString()
        )
        view?.onMemberRemovedFromView(selectedOfficeUserId!!)
        view?.notifyMemberRemoved(selectedOfficeUserId!!, 0)
        refreshMemberLists()
        markChanged()
    }

    fun getDisplayedMembers(): ArrayList<Member> {
        return displayedMembers
    }


    /**
     * Same steps for the same-office list; unlike the other two handlers it leaves the invite
     * screen's selection untouched and passes 1 instead of 0 to the view.
     */
    override fun onMemberRemoved(member: Member, pos: Int) {
        selectedOfficeUserId = member.userData.officeUserId

        sameOfficeMembers.remove(member)
        displayedMembers.removeAt(pos)
        view?.notifyItemRemoved(1, pos)
        view?.showMemberCount(
            Triple(sameOfficeMembers.size, otherOfficeMembers.size, outsideMembers.size).sumOfTriple().toString()
        )
        view?.onMemberRemovedFromView(selectedOfficeUserId!!)
        view?.notifyMemberRemoved(
            selectedOfficeUserId!!,
            1
        )
        refreshMemberLists()
        markChanged()
    }

    fun getOutsideMembers(): ArrayList<Member> {
        return outsideMembers
    }

    fun getOtherOfficeMembers(): ArrayList<Member> {
        return otherOfficeMembers
    }

    fun getOutsidePharmacies(): ArrayList<Office> {
        return outsidePharmacies
    }

    fun countAllMembers(): Int {
        return sameOfficeMembers.size + otherOfficeMembers.size + outsideMembers.size
    }

    /**
     * Counts only same-list members whose office equals the login member's office; the edit-mode
     * selection setter can put members of other offices into this list.
     */
    fun countSameOfficeMembers(): Int {
        return sameOfficeMembers.count {
            it.userData.officeId == getLoginMember().userData.officeId
        }
    }

    /**
     * Adds the same-list members from another office to the other-office list size. Example: same
     * list has three from the login office plus one from elsewhere, other list has two: this
     * returns 3 and countSameOfficeMembers returns 3.
     */
    fun countOtherOfficeMembers(): Int {
        return otherOfficeMembers.size + sameOfficeMembers.count {
            it.userData.officeId != getLoginMember().userData.officeId
        }
    }

    /**
     * The load runs asynchronously, so the refreshing indicator is cleared before any result
     * arrives. Outside add mode, saving stays disabled until markChanged runs.
     */
    fun startPrepare() {
        loadPrepareOuterMembers()
        view?.setRefreshing(false)

        if (actionType != "action_add") {
            view?.showActionType(actionType)
            view?.setSaveEnabled(false)
        }
    }

    /**
     * 新規作成時に取得したメンバーを反映する
     */
    private fun applyAddModeMembers(incomingMembers: ArrayList<Member>) {
        // Every fetched user other than the login user goes to the selectable list. The login
        // user's own record replaces the login member's data with MEMBER authority and resets both
        // rooms to that single member. If the login user is not among the fetched users, the rooms
        // and affiliation lists stay as they were.
        val updatedAuthorized = arrayListOf<Member>()

        incomingMembers.forEach { authorized ->
            if (authorized.userData.officeUserId != getLoginMember().userData.officeUserId) {
                updatedAuthorized.add(authorized)
            } else {
                getLoginMember().userData = authorized.userData
                getLoginMember().authority = AuthorityLevel.MEMBER

                // Two separate lists holding the same member object, so originalRoom is not
                // cleared by refreshMemberLists rebuilding currentRoom's list.
                originalRoom.approvedMembers = arrayListOf(getLoginMember())
                currentRoom.approvedMembers = arrayListOf(getLoginMember())

                distributeMembers(currentRoom)
            }
        }

        view?.showDisplayedMembers(displayedMembers)
        view?.showLoginMember(getLoginMember())
        view?.showMemberCount(
            Triple(sameOfficeMembers.size, otherOfficeMembers.size, outsideMembers.size).sumOfTriple().toString()
        )
        // The selectable list is everyone except the login user, passed through the validity
        // filter.
        updateValidMembers(updatedAuthorized)
        view?.refreshList()
        view?.setSaveEnabled(true)
    }

    /**
     * 編集時に取得したメンバーで現在のルームのメンバーを更新する
     */
    private fun applyEditModeMembers(incomingMembers: ArrayList<Member>) {
        // Matches each member restored into currentRoom with fetched users by officeUserId and
        // keeps the fetched objects, carrying over state from the restored one. Example: a
        // restored ADMIN who was waiting becomes a fetched member with MEMBER authority and joined
        // = false.
        val updated = arrayListOf<Member>()

        for (original in currentRoom.approvedMembers) {
            val updatedOnes = incomingMembers.filter { member ->
                member.userData.officeUserId == original.userData.officeUserId
            }

            for (member in updatedOnes) {
                member.apply {
                    // ADMIN and NO_AUTHORITY both become MEMBER; any other level is kept.
                    authority = when (original.authority) {
                        AuthorityLevel.ADMIN, AuthorityLevel.NO_AUTHORITY -> AuthorityLevel.MEMBER
                        else -> original.authority
                    }

                    // Members of the login user's office get join status 0; others keep the
                    // restored status.
                    joinStatus =
                        if (userData.officeId == AppEnvironment.application.getLoginUser()?.officeId) 0
                        else original.joinStatus

                    // joined is true only when the restored member had joined; waiting and every
                    // other state give false.
                    joined = when {
                        original.isJoinedInRoom -> true
                        original.isWaitingInRoom -> false
                        else -> false
                    }
                }

                updated.add(member)
            }
        }

        // 取得結果に含まれないメンバーは招待フラグを立てて残す
        currentRoom.approvedMembers.filter { deleted ->
            !incomingMembers.any { member ->
                member.userData.officeUserId == deleted.userData.officeUserId
            }
        }.onEach { deleted ->
            deleted.inviteFlag = true
            updated.add(deleted)
        }

        currentRoom.approvedMembers.clear()
        currentRoom.approvedMembers.addAll(updated)
        // The baseline is taken before invalid accounts are dropped, so those accounts stay in
        // originalRoom and would appear as DELETE entries in buildEditedRoom.
        originalRoom = currentRoom.clone()

        // リストから脱退したメンバーを削除する
        currentRoom.approvedMembers.filter { it.userData.accountInvalid }.forEach { invalid ->
            currentRoom.approvedMembers.remove(invalid)
        }

        // Runs after handlePrepareResult has filled handlingOffices, which the edit branch of
        // distributeMembers needs.
        distributeMembers(currentRoom)
        updateValidMembers(incomingMembers)

        if (currentRoom.name.isNullOrEmpty().not()) {
            view?.showRoomName(currentRoom.name!!)
        }

        view?.showLoginMember(getLoginMember())
        view?.showMemberCount(
            Triple(sameOfficeMembers.size, otherOfficeMembers.size, outsideMembers.size).sumOfTriple().toString()
        )
        view?.showDisplayedMembers(displayedMembers)
        view?.refreshList()
    }

    /**
     * 有効なメンバーをViewに表示する
     */
    private fun updateValidMembers(actionUsers: ArrayList<Member>) {
        // A member passes when the account is not invalid and is either unlocked or has some
        // authority other than NO_AUTHORITY; then it must be temporary, valid or locked. Example:
        // locked with MEMBER passes both filters; locked with NO_AUTHORITY is dropped; unlocked
        // but neither temporary nor valid is dropped.
        val filtered = actionUsers.filter { member ->
            member.userData.accountInvalid.not() &&
                    (member.userData.accountLock.not() || member.authority != AuthorityLevel.NO_AUTHORITY)
        }

        val displayedList = filtered.filter { displayed ->
            displayed.userData.accountTemp || displayed.userData.accountValid || displayed.userData.accountLock
        }

        view?.showMemberList(displayedList.toArrayList(), getLoginMember().userData.officeId)
    }

    /**
     * ルームのメンバーを所属ごとのリストに振り分ける
     */
    private fun distributeMembers(room: Room) {
        // The outside list is not cleared here, so outside selections survive a redistribution;
        // refreshMemberLists then rebuilds currentRoom from the three lists.
        sameOfficeMembers.clear()
        otherOfficeMembers.clear()
        displayedMembers.clear()

        for (member in room.approvedMembers) {
            // Add mode only separates the login member's office from the rest; no member goes to
            // the outside list.
            if (actionType == "action_add") {
                if (member.userData.officeId == getLoginMember().userData.officeId) {
                    member.memberType = 0
                    sameOfficeMembers.add(member)
                } else {
                    member.memberType = 1
                    otherOfficeMembers.add(member)
                }
            } else if (actionType == "action_edit") {
                // In edit mode the handling-office check comes first, so a member whose office is
                // a handling office goes to the outside list even when it is the login member's
                // office.
                if (containsHandlingOffice(member.userData.officeId)) {
                    member.memberType = 2
                    outsideMembers.add(member)
                } else if (member.userData.officeId == getLoginMember().userData.officeId) {
                    member.memberType = 0
                    sameOfficeMembers.add(member)
                } else {
                    member.memberType = 1
                    otherOfficeMembers.add(member)
                }
            }
        }

        refreshMemberLists()
    }

    /**
     * ログインユーザーと同じ機関のメンバーを参加済みにする
     */
    private fun markSameOfficeJoined() {
        // Called by saveRoom just before the request is built.
        for (member in currentRoom.approvedMembers) {
            if (member.userData.officeId == getLoginMember().userData.officeId) {
                member.joined = true
            }
        }
    }

    /**
     * ルームメンバーのユーザーIDのリストを取得する
     * @return ルームメンバーのユーザーIDのリスト
     */
    fun getApprovedOfficeUserIds(): ArrayList<String> {
        // Members without an officeUserId appear as empty strings, so the result always has one
        // entry per room member.
        val ids = currentRoom.approvedMembers.map { member ->
            member.userData.officeUserId ?: ""
        }
        return ids.toArrayList()
    }

    /**
     * チャットルームを作成する
     *
     * @param newRoom 新しく作成されたチャットルームのデータ
     */
    private fun createRoom(newRoom: CreateRoomCommand.NewRoom) {
        // Declared first so the callbacks can remove this subscription from disposables once the
        // request finishes; doFinally hides the loading indicator on both success and error.
        var subscription: Disposable? = null

        subscription = createRoomUseCase
            .createRoom(getLoginOfficeUserId(), newRoom)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.showLoading(true) }
            .doFinally { view?.showLoading(false) }
            .subscribe(
                { response ->
                    if (response.duplicated!!) {
                        view?.showDuplicatedRoom(response)
                    } else {
                        view?.showRoomCreated(response)
                    }
                    subscription?.let { disposables.remove(it) }
                },
                { error ->
                    view?.showCreateRoomError(error)
                    subscription?.let { disposables.remove(it) }
                }
            )

        disposables.add(subscription)
    }

    /**
     * Returns at once while a request is in flight. A reply slower than 6 seconds fails with a
     * timeout and takes the error path. There is no doFinally here, so each callback hides the
     * loading indicator and clears isRefreshing itself.
     */
    fun fetchRoomDetail() {
        if (isRefreshing) return
        isRefreshing = true

        var disposable: Disposable? = null

        disposable = chatMessageUseCase.fetchRoomMember(getLoginOfficeUserId(), currentRoom.id!!)
            .timeout(6000L, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.showLoading(true) }
            .subscribe(
                { response ->
                    view?.showRoomId(response.room!!)
                    view?.showLoading(false)
                    isRefreshing = false
                    disposable?.let { disposables.remove(it) }
                },
                { error ->
                    if (roomIdMatched) {
                        view?.showRoomId(currentRoom.id ?: "")
                        view?.showLoading(false)
                    } else {
                        view?.showLoading(false)
                        view?.showError(error)
                    }
                    isRefreshing = false
                    disposable?.let { disposables.remove(it) }
                }
            )

        disposables.add(disposable)
    }

    /**
     * Empty string when the login member has no officeUserId.
     */
    private fun getLoginOfficeUserId(): String {
        return getLoginMember().userData.officeUserId ?: ""
    }

    fun setOutsideSelection(listSelected: ArrayList<Member>) {
        // Add mode replaces the list outright and tags each member as outside (type 2).
        if (actionType == "action_add") {
            outsideMembers.clear()
            listSelected.forEach { it.memberType = 2 }
            outsideMembers.addAll(listSelected)
        } else if (actionType == "action_edit") {
            if (listSelected.isEmpty()) {
                outsideMembers.clear()
            } else {
                // Edit mode syncs in place: it drops unselected members going backwards so
                // removals do not shift unvisited indexes, then appends new ones. Example: [A, B,
                // C] with selection [C, D] becomes [C] and then [C, D]. Matching uses equals, and
                // newly added members keep their existing memberType.
                for (index in outsideMembers.size - 1 downTo 0) {
                    val member = outsideMembers[index]
                    if (!listSelected.contains(member)) {
                        outsideMembers.remove(member)
                    }
                }
                listSelected.forEach { member ->
                    if (!outsideMembers.contains(member)) {
                        outsideMembers.add(member)
                    }
                }
            }
        }

        refreshMemberLists()

        view?.showDisplayedMembers(displayedMembers)
        view?.showOutsideSelection(listSelected)
        view?.showMemberCount(
            Triple(sameOfficeMembers.size, otherOfficeMembers.size, outsideMembers.size).sumOfTriple().toString()
        )
        // Marks the list changed even when the selection left it as it was.
        markChanged()
    }

    fun setSameOfficeSelection(listMemberSelected: ArrayList<Member>) {
        // In add mode the login member is always put back first, ahead of the selected members.
        if (actionType == "action_add") {
            sameOfficeMembers.clear()
            sameOfficeMembers.add(getLoginMember())
            listMemberSelected.forEach { it.memberType = 0 }
            sameOfficeMembers.addAll(listMemberSelected)
            view?.showSameOfficeSelection(listMemberSelected)
        } else if (actionType == "action_edit") {
            // In edit mode the login member stays only if the selection contains it; an empty
            // selection clears the list, login member included.
            if (listMemberSelected.isEmpty()) {
                sameOfficeMembers.clear()
            } else {
                for (index in sameOfficeMembers.size - 1 downTo 0) {
                    val member = sameOfficeMembers[index]
                    if (!listMemberSelected.contains(member)) {
                        sameOfficeMembers.remove(member)
                    }
                }
                listMemberSelected.forEach { member ->
                    if (!sameOfficeMembers.contains(member)) {
                        sameOfficeMembers.add(member)
                    }
                }
            }
            view?.showSameOfficeSelection(listMemberSelected)
        }

        refreshMemberLists()

        view?.showDisplayedMembers(displayedMembers)
        view?.showMemberCount(
            Triple(sameOfficeMembers.size, otherOfficeMembers.size, outsideMembers.size).sumOfTriple().toString()
        )
        markChanged()
    }

    /**
     * Same replace-or-sync rules as setOutsideSelection, applied to the other-office list with
     * type 1.
     */
    fun setOtherOfficeSelection(listSelected: ArrayList<Member>) {
        if (actionType == "action_add") {
            otherOfficeMembers.clear()
            listSelected.forEach { it.memberType = 1 }
            otherOfficeMembers.addAll(listSelected)
        } else if (actionType == "action_edit") {
            if (listSelected.isEmpty()) {
                otherOfficeMembers.clear()
            } else {
                for (index in otherOfficeMembers.size - 1 downTo 0) {
                    val member = otherOfficeMembers[index]
                    if (!listSelected.contains(member)) {
                        otherOfficeMembers.remove(member)
                    }
                }
                listSelected.forEach { member ->
                    if (!otherOfficeMembers.contains(member)) {
                        otherOfficeMembers.add(member)
                    }
                }
            }
        }

        refreshMemberLists()

        view?.showDisplayedMembers(displayedMembers)
        view?.showOtherOfficeSelection(listSelected)
        view?.showMemberCount(
            Triple(sameOfficeMembers.size, otherOfficeMembers.size, outsideMembers.size).sumOfTriple().toString()
        )
        markChanged()
    }

    /**
     * The only place that enables saving after an edit-mode load.
     */
    fun markChanged() {
        memberListChanged = true
        view?.setSaveEnabled(true)
    }

    /**
     * チャットルームを編集する
     *
     * @param room 編集されたチャットルーム
     */
    fun editRoom(room: EditRoomCommand.EditedRoom) {
        // Sends the edit with a 10-second timeout; success and failure both hide the loading
        // indicator and drop the subscription from disposables.
        var subscription: Disposable? = null

        subscription = editRoomUseCase
            .editRoom(getLoginOfficeUserId(), room)
            .timeout(10000L, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.showLoading(true) }
            .doFinally { view?.showLoading(false) }
            .subscribe(
                { editedRoom ->
                    view?.showEditedRoom(editedRoom)
                    subscription?.let {
                        disposables.remove(it)
                    }
                },
                { error ->
                    view?.showError(error)
                    subscription?.let {
                        disposables.remove(it)
                    }
                }
            )

        disposables.add(subscription)
    }

    /**
     * 外部メンバーと機関の一覧を取得する
     */
    private fun loadPrepareOuterMembers() {
        // Kept in disposables until detachView, since addTo never removes it after completion.
        val subscription = getPrepareOuterMemberUC.loadOuterRoom()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.showLoading(true) }
            .doFinally { view?.showLoading(false) }
            .subscribe(
                { result ->
                    handlePrepareResult(result)
                },
                { error ->
                    handleOuterPrepareError(error)
                }
            )

        subscription.addTo(disposables)
    }

    /**
     * Converts fetched users into members and fetched offices into handling offices and outside
     * pharmacies, appending to the existing lists. Offices are filled before members are applied,
     * because edit-mode distribution checks handlingOffices.
     */
    private fun handlePrepareResult(result: OfficeGroups) {
        with(fetchedMembers) {
            result.officeUsers.forEach { entity ->
                val converted = User()
                User.CREATOR.convertFromEntity(entity, converted)

                val member = Member().apply {
                    userData = converted
                }
                add(member)
            }
        }

        with(handlingOffices) {
            result.handlingOffices.forEach { entity ->
                add(Office.CREATOR.fromEntity(entity))
            }
        }

        with(outsidePharmacies) {
            result.outsidePharmacies.forEach { entity ->
                add(Office.CREATOR.fromEntity(entity))
            }
        }

        when (actionType) {
            "action_add" -> applyAddModeMembers(fetchedMembers)
            "action_edit" -> applyEditModeMembers(fetchedMembers)
        }
    }

    private fun handleOuterPrepareError(error: Throwable) {
        view?.showError(error)
    }

    /**
     * True when any handling office has this id.
     */
    private fun containsHandlingOffice(officeId: String?): Boolean {
        return handlingOffices.any { office ->
            office.id.equals(officeId)
        }
    }

    /**
     * IViewを切り離す
     */
    fun detachView() {
        // A disposed CompositeDisposable disposes anything added to it later, so requests started
        // after this are cancelled at once; the presenter cannot be reused.
        disposables.dispose()
        view = null
    }

    /**
     * IViewを連結する
     *
     * @param view チャットルーム作成IView
     */
    fun attachView(view: ChatMemberView) {
        this.view = view
    }

    /**
     * 作成済みのルームIDが一致した場合、更新の通知をViewに送る
     *
     * @param chatRoomId すでに作成されたチャットルームのID
     */
    fun onRoomCreated(chatRoomId: String?) {
        // A null current id also matches a null chatRoomId. The notice is held back while
        // fetchRoomDetail is running.
        if (currentRoom.id == chatRoomId) {
            roomIdMatched = true
        }
        if (roomIdMatched && !isRefreshing) view?.showRefreshNotice()
    }

    fun restoreState(savedInstanceState: Bundle?) {
        // Without a saved bundle the presenter stays in add mode with an empty room.
        if (savedInstanceState == null) return

        // A missing action type falls back to add mode.
        actionType = savedInstanceState.getString("ap2007_action_type") ?: "action_add"

        if (actionType != "action_add") {
            val initList =
                savedInstanceState.getParcelableArrayList<Member>("list_member_data")
                    ?: arrayListOf()

            // For non-add modes the room comes from the bundle, and its member list is replaced by
            // the separately saved member list; a missing list leaves the room with no members.
            currentRoom = savedInstanceState.getParcelable<Room>("ap2007_key_room_data") ?: Room()
            currentRoom.approvedMembers.clear()
            currentRoom.approvedMembers.addAll(initList)
        }
    }

    /**
     * ユーザーアクションのタイプを取得する
     */
    fun getActionType(): String = actionType

    /**
     * 入力内容を確認し、チャットルームを作成または編集する
     *
     * @param roomName 入力されたルーム名
     */
    fun saveRoom(roomName: String) {
        // These updates to currentRoom happen before validation, so they remain even when the
        // checks below reject the save.
        currentRoom.id = currentRoom.id ?: ""
        currentRoom.name = roomName.collapseWhitespace()
        currentRoom.type = RoomType.OUTSIDE
        markSameOfficeJoined()
        // Every member gets ADMIN here; in edit mode buildEditedRoom sets the same level again.
        currentRoom.approvedMembers.forEach { it.authority = AuthorityLevel.ADMIN }

        if (!currentRoom.name.isNullOrEmpty()) {
            // The limit applies after whitespace is collapsed: 21 characters are rejected and the
            // method returns before the member checks; an empty name skips this check.
            if (currentRoom.name?.length!! > 20) {
                view?.showRoomNameTooLong()
                return
            }
        }

        // One member means only one person (usually the login member) would be in the room; zero
        // means none at all.
        if (currentRoom.approvedMembers.size == 1) {
            view?.showNoOtherMemberError()
        } else if (currentRoom.approvedMembers.size == 0) {
            view?.showNoMemberError()
        } else {
            if (actionType == "action_add") {
                // In add mode savedRoom is the same object as currentRoom, not a copy.
                savedRoom = currentRoom
                createRoom(Room.CREATOR.convertFromModelToCreateRequest(savedRoom))
            } else if (actionType == "action_edit") {
                // In edit mode nothing is sent yet; the diff goes to the view for confirmation.
                savedRoom = buildEditedRoom(currentRoom)
                view?.confirmEditRoom(Room.CREATOR.convertFromModelToEditRequest(savedRoom))
            }
        }
    }
}
