/*
 * Loads a member list for either a group or a chat room, gives it to a MemberListView, and on a
 * tap fetches that member's user info. readArguments must run first: it sets groupId, groupType
 * and room, and loadMembers takes the group path when groupId is set and the room path otherwise.
 * The three use cases are lateinit and must be assigned before any load. Every subscription goes
 * into one CompositeDisposable that detachView disposes. A disposed CompositeDisposable disposes
 * anything added later, so loads started after detaching are cancelled at once.
 */
package app.zalleno

import app.chat.MemberListUseCase
import app.chat.attachment.GroupMembersUseCase
import app.group.GroupUserInfoInteractor
import app.util.AppEnvironment
import app.view.contract.MemberListView
import io.reactivex.android.schedulers.AndroidSchedulers
import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.domain.model.Member
import jp.syvemex.app.domain.model.Room
import jp.syvemex.app.domain.model.chat.MemberAffiliation
import jp.syvemex.app.domain.model.group.GroupType
import io.reactivex.disposables.CompositeDisposable

open class GroupMemberPresenter {
    private var view: MemberListView? = null
    lateinit var getMemberUseCase: GroupMembersUseCase
    lateinit var getMemberInRoomUseCase: MemberListUseCase
    lateinit var getMemberArticleInfo: GroupUserInfoInteractor
    private var groupId: String? = null
    private var groupType: GroupType? = null
    private var room: Room? = null
    private val disposables = CompositeDisposable()
    private val members = ArrayList<Member>()
    /**
     * Built on first access from the application's current user, and the !! throws if no user is
     * set.
     */
    @get:JvmName("currentMemberValue")
    private val currentMember by lazy { createCurrentMember() }

    private fun createCurrentMember(): Member {
        val currentUser = AppEnvironment.getApplication().getCurrentUser()
        return Member(currentUser!!)
    }

    fun attachView(view: MemberListView) {
        this.view = view
    }

    fun detachView() {
        disposables.dispose()
        this.view = null
    }

    fun getCurrentMember(): Member = currentMember

    fun readArguments(bundle: android.os.Bundle?) {
        groupId = bundle?.getString("KEY_GROUP_ID")
        // Defaults to GroupType.Inside() when the bundle or the key is missing.
        groupType = bundle?.getParcelable("KEY_GROUP_TYPE") ?: GroupType.Inside()
        room = bundle?.getParcelable("key_room")
        // With neither a group id nor a room there is nothing to load, so the view is asked to go
        // back.
        if (groupId == null && room == null) {
            view?.backToPreviousScreen()
        }
    }

    fun getMembers(): ArrayList<Member> = members

    fun loadMembers() {
        if (groupId != null) {
            loadMembersOfGroup()
        } else {
            loadMembersInRoom()
        }
    }

    fun onMemberClick(position: Int) {
        // With no view attached, the dialog call below does nothing and the tap is dropped.
        if (view == null || view!!.isNetworkAvailable() == false) {
            view?.showDialogNoInternet()
            return
        }
        val member = members[position]
        // Taps on invalid accounts are ignored; locked accounts get a retry prompt instead of a
        // lookup.
        if (member.accountInvalid) return
        if (member.accountLock) {
            view?.showMemberRetry()
        } else {
            loadGroupUserInfo(member.userData.officeUserId)
        }
    }

    private fun loadMembersOfGroup() {
        // groupId!! holds because loadMembers calls this only when groupId is non-null.
        val disposable = getMemberUseCase.fetchGroupMembers(groupId!!, groupType)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.showProgressDialog(true) }
            .doFinally { view?.showProgressDialog(false) }
            .subscribe({
                // The empty state is shown first, then the list, so the view applies both in that
                // order.
                view?.showMemberEmpty()
                // readArguments set groupType (Inside when the arguments gave none), so groupType!!
                // holds.
                view?.showMemberGroup(it.toMutableList(), groupType!!)
            }, {
                view?.handleError(it)
            })
        disposable.addTo(disposables)
    }

    private fun loadMembersInRoom() {
        // Missing ids become empty strings and a missing room type becomes INSIDE. Error results
        // are filtered out before onNext, so they reach neither callback. The list is cut to
        // members whose joined is true, and a null list becomes empty; for example, three members
        // with joined true, false and null leave one.
        val disposable = getMemberInRoomUseCase.getMembers(
            getCurrentMember().userData.officeUserId ?: "",
            room?.id ?: "",
            getCurrentMember().userData.officeId ?: "",
            room?.type ?: MemberAffiliation.INSIDE
        ).filter { !it.isError }
            .map { (_, list) -> list?.asSequence()?.filter { it.joined == true }?.toMutableList() ?: mutableListOf() }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.showProgressDialog(true) }
            .doFinally { view?.showProgressDialog(false) }
            .subscribe({
                view?.showMemberEmpty()
                view?.showMemberChat(it, room?.type)
                // Also hidden by doFinally, so this call is a second hide.
                view?.showProgressDialog(false)
            }, {
                view?.handleError(it)
            })
        disposable.addTo(disposables)
    }

    private fun loadGroupUserInfo(officeUserId: String?) {
        // Without an office user id no request is made.
        if (officeUserId == null) return
        // The lookup is subscribed on the application's computation scheduler and its results are
        // handled on the main thread.
        val disposable = getMemberArticleInfo.fetchGroupUserInfo(officeUserId)
            .subscribeOn(AppEnvironment.getComputationScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.showProgressDialog(true) }
            .doFinally { view?.showProgressDialog(false) }
            .subscribe({
                val isDr = it.isDr
                // A null isDr shows nothing. A true value shows the name screen for the tapped id.
                // A false value shows the mr details, with empty strings for null fields, and
                // shows nothing if mr is null.
                if (isDr != null) {
                    if (isDr) {
                        view?.showMemberName(officeUserId)
                    } else {
                        it.mr?.let { mr ->
                            view?.showMemberDetails(mr.id.orEmpty(), mr.officeId.orEmpty(), mr.officeUserId.orEmpty())
                        }
                    }
                }
            }, {
                view?.handleError(it)
            })
        disposable.addTo(disposables)
    }
}
