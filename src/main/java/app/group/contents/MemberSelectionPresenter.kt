/*
 * Keeps the state of a member selection screen: the shown rows, the selection keyed by
 * officeUserId, the ids of members present before the screen, and a count of newly selected
 * members. Tapping a row cycles its authority level, which updates the map and the count and calls
 * the insert or remove hooks; toggleAllAuthority does the same for every row on the io scheduler.
 * Searches run the subclass filter on an io thread, sort the results and compute a DiffUtil result
 * against the current rows for the view. View callbacks reach nothing until attach sets a view,
 * and detach disposes all running work.
 */
package app.group.contents

import android.os.Bundle
import androidx.recyclerview.widget.DiffUtil
import app.content.MemberDiffCallback
import app.content.change.SearchScreenParam
import app.message.AuthorityLevel
import app.util.AppEnvironment
import callback.MemberView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.domain.model.Member
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

/**
 * Base presenter for member/admin selection lists.
 * Subclasses supply the search model and how members are filtered for a search text.
 */
abstract class MemberSelectionPresenter<V : MemberView, M> {

    @JvmField
    protected val disposables = CompositeDisposable()

    @JvmField
    protected var view: V? = null
    /** The members selected so far, in pick order (read-only view of [selectedMap]). */
    @get:JvmName("selectedMembersView")
    protected val selectedMembers: List<Member> get() = selectedMemberList
    @JvmField
    val members: ArrayList<Member> = arrayListOf()
    /** The members a search filters (the screen's source list). */
    @JvmField
    val memberList: ArrayList<Member> = arrayListOf()
    /**
     * LinkedHashMap keeps insertion order, so selectedMemberList lists members in the order they
     * were picked.
     */
    protected val selectedMap: MutableMap<String, Member> = LinkedHashMap()
    /**
     * Ids of members counted before this screen; selecting or deselecting one of them leaves
     * authorityCount unchanged.
     */
    val userIds = arrayListOf<String>()

    var limitMember = 0
        private set

    var limitMemberInvite = 0
        private set

    /**
     * Counts selections whose id is not in userIds; setCountNewMember can seed it when a screen
     * opens.
     */
    var authorityCount = 0

    var isFromChat = false
        private set

    var isAllSelected: Boolean = false
        private set

    /**
     * Creates the model passed to [searchMembers]; none unless overridden.
     */
    open fun createModel(): M? = null

    /** Searches the provided model for [text]; returns an empty list unless overridden. */
    protected open fun searchMembers(model: M?, text: String): List<Member> = emptyList()

    /**
     * A fresh copy on each read, so changes to the returned list do not reach selectedMap.
     */
    open val selectedMemberList: ArrayList<Member>
        get() = ArrayList(selectedMap.values)

    /**
     * Cycles NO_AUTHORITY to ADMIN, ADMIN back to NO_AUTHORITY, and MEMBER to ADMIN. Example: a
     * new member at row 4 with NO_AUTHORITY becomes ADMIN, enters selectedMap, authorityCount goes
     * from 2 to 3, and onItemInserted(4) fires. officeUserId must be non-null or the !! throws.
     */
    open fun cycleAdminAuthority(position: Int) {
        val member = members[position]
        when (member.authority) {
            AuthorityLevel.NO_AUTHORITY -> {
                member.authority = AuthorityLevel.ADMIN
                selectedMap[member.userData.officeUserId!!] = member
                if (!userIds.contains(member.userData.officeUserId!!)) authorityCount++ // 初期に選択された管理者以外の人の場合は、管理者の人数に加える
                onItemInserted(position)
            }
            // A MEMBER row is already in the selection and counted, so only its level changes.
            AuthorityLevel.MEMBER -> {
                member.authority = AuthorityLevel.ADMIN
            }
            AuthorityLevel.ADMIN -> {
                member.authority = AuthorityLevel.NO_AUTHORITY
                selectedMap.remove(member.userData.officeUserId)
                if (!userIds.contains(member.userData.officeUserId!!)) authorityCount-- // 初期に選択された管理者以外の人の場合は、管理者のカウントを下げる
                onItemRemoved(position)
            }
        }
        // The view gets the tapped position on every branch.
        view?.showMemberCount(position)
    }

    /**
     * Same cycle with MEMBER as the selected level: NO_AUTHORITY becomes MEMBER and is selected,
     * MEMBER becomes NO_AUTHORITY and is deselected, and ADMIN drops to MEMBER without changing
     * the selection or count.
     */
    open fun cycleMemberAuthority(position: Int) {
        val member = members[position]
        when (member.authority) {
            AuthorityLevel.NO_AUTHORITY -> {
                member.authority = AuthorityLevel.MEMBER
                selectedMap[member.userData.officeUserId!!] = member
                if (!userIds.contains(member.userData.officeUserId!!)) authorityCount++ // 初期に選択された管理者以外の人の場合は、管理者の人数に加える
                onItemInserted(position)
            }
            AuthorityLevel.MEMBER -> {
                member.authority = AuthorityLevel.NO_AUTHORITY
                selectedMap.remove(member.userData.officeUserId)
                if (!userIds.contains(member.userData.officeUserId!!)) authorityCount-- // 初期に選択された管理者以外の人の場合は、管理者のカウントを下げる
                onItemRemoved(position)
            }
            AuthorityLevel.ADMIN -> {
                member.authority = AuthorityLevel.MEMBER
            }
        }
        view?.showMemberCount(position)
    }

    /**
     * A null config, or a null field in it, sets the value to false or 0.
     */
    open fun applyConfig(config: SearchScreenParam?, args: Bundle?) {
        isFromChat = config?.fromChat ?: false
        limitMember = config?.limitMember ?: 0
        limitMemberInvite = config?.limitMemberInvite ?: 0
    }

    /**
     * Selects or clears every row depending on isAllSelected; showMemberEmpty is called first, and
     * with no rows nothing else happens.
     */
    open fun toggleAllAuthority() {
        view?.showMemberEmpty()
        if (members.isEmpty()) return

        val event = io.reactivex.Completable.fromAction {
            // Clearing sets every row to NO_AUTHORITY, ADMIN rows included, and lowers the count
            // only for rows that were in the map and are not in userIds.
            if (isAllSelected) {
                // 解除処理
                members.forEach { member ->
                    member.authority = AuthorityLevel.NO_AUTHORITY
                    if (selectedMap.remove(member.userData.officeUserId) != null) {
                        if (userIds.none { userId -> userId == member.userData.officeUserId }) {
                            authorityCount--
                        }
                    }
                }
            } else {
                // 選択処理
                members.forEach { member ->
                    if (member.authority == AuthorityLevel.NO_AUTHORITY) {
                        // Only unselected rows become MEMBER; rows already MEMBER or ADMIN keep
                        // their level and are not counted twice.
                        member.authority = AuthorityLevel.MEMBER
                        selectedMap[member.userData.officeUserId!!] = member

                        if (userIds.none { userId -> userId == member.userData.officeUserId }) {
                            authorityCount++
                        }
                    }
                }
            }
        }.subscribeOn(AppEnvironment.instance.ioScheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The flag flips only after the whole loop has finished; on an error it is only
                // logged and the flag stays as it was.
                isAllSelected = !isAllSelected
                view?.setMemberState(isAllSelected, members.size)
                onDataChanged()
            }, { timber.log.Timber.e(it) })
        // Held in disposables so detach cancels a running toggle.
        event.addTo(disposables)
    }

    open fun attach(view: V) {
        this.view = view
        // onLoadAll runs right after the view is set, so an override can push data to it at once.
        onLoadAll()
    }

    fun attachView(view: V) = attach(view)

    open fun detachView() = detach()

    open fun detach() {
        // Cancels pending searches and toggles, so their results never reach a view after detach.
        disposables.dispose()
        view = null
    }

    fun search(text: String) {
        // The model is created on the calling thread, before the work moves to io.
        val model = createModel()

        Single.fromCallable {
            // sortedBy is stable, so rows with equal accountLock keep the order the filter
            // returned.
            val results = searchMembers(model, text).sortedBy { it.userData.accountLock }
            // The diff runs from the current members to the new results with move detection on.
            results to DiffUtil.calculateDiff(MemberDiffCallback(this.members, results), true)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.showProgressDialog(true) }
            .doFinally { view?.showProgressDialog(false) }
            .subscribe({
                // Only the view receives the results; members itself is not replaced here.
                view?.showItems(it.first, it.second)
            }, {
                view?.showError(it)
            })
            .addTo(disposables)
    }

    /**
     * Observable form of [search], without progress or view updates.
     */
    fun searchObservable(text: String): io.reactivex.Observable<Pair<List<Member>, DiffUtil.DiffResult>> {
        // Unlike search, no schedulers are set and nothing is added to disposables, so the
        // subscriber picks the thread and owns the subscription.
        val model = createModel()
        return Single.fromCallable {
            val results = searchMembers(model, text).sortedBy { it.userData.accountLock }
            val diff = DiffUtil.calculateDiff(
                MemberDiffCallback(this.members, results),
                true
            )
            results to diff
        }.toObservable()
    }

    /** Runs once a view is attached; nothing to load unless overridden. */
    protected open fun onLoadAll() {}

    /** Selection hooks: the member at a position was selected or deselected, or all at once. */
    protected open fun onItemInserted(position: Int) {}

    protected open fun onItemRemoved(position: Int) {}

    protected open fun onDataChanged() {}

    /** The loaded list a screen's members were taken from. */
    private var sourceMembers: List<Member> = emptyList()

    fun setSourceMembers(list: List<Member>) {
        sourceMembers = list
    }

    /**
     * Plain accessors and aliases for the fields, for callers that use getter and setter methods.
     */
    fun getView(): V? = view

    fun setView(view: V?) {
        this.view = view
    }

    fun getDisposables(): CompositeDisposable = disposables

    fun getMemberList(): ArrayList<Member> = memberList

    /** Selected members keyed by officeUserId. */
    fun getMemberMap(): MutableMap<String, Member> = selectedMap

    /** Ids of the members already approved before this screen (userIds). */
    fun getApprovedMemberIds(): ArrayList<String> = userIds

    /**
     * Same list as getApprovedMemberIds and getExistingIds.
     */
    fun getApprovedMemberOriginals(): ArrayList<String> = userIds

    fun getSelectedMembers(): ArrayList<Member> = selectedMemberList

    fun getSelectedItems(): ArrayList<Member> = selectedMemberList

    fun getSelectionFlag(): Boolean = isAllSelected

    /** The new members counted so far ([authorityCount]), carried between screens as countNewMember. */
    fun getSelectedCount(): Int = authorityCount

    /**
     * Same value as getSelectedCount and getTotalCount.
     */
    fun getCountNewMember(): Int = authorityCount

    fun getTotalCount(): Int = authorityCount

    fun setCountNewMember(count: Int) {
        authorityCount = count
    }

    /**
     * setNewMemberCount and setSelectedCount are the same setter under other names.
     */
    fun setNewMemberCount(count: Int) = setCountNewMember(count)

    fun setSelectedCount(count: Int) = setCountNewMember(count)

    /**
     * Same live map as getMemberMap; writes through either change the selection directly without
     * touching authorityCount.
     */
    fun getCheckedMap(): MutableMap<String, Member> = selectedMap

    fun getExistingIds(): ArrayList<String> = userIds

    /** The shown rows, which a search replaces. */
    fun getItems(): ArrayList<Member> = members

    /**
     * Same list as getItems.
     */
    fun getFilteredItems(): ArrayList<Member> = members

    /**
     * A copy of the keys, in the order the members were picked.
     */
    fun getSelectedIds(): ArrayList<String> = ArrayList(selectedMap.keys)

    /** The selection a screen opens another member screen with. */
    fun getInitialMembers(): ArrayList<Member> = selectedMemberList

    /** The limits the screen was opened with ([applyConfig]); an invite counts against them from a chat. */
    fun isInviteEnabled(): Boolean = isFromChat

    /**
     * 0 when the config gave no limit or was null.
     */
    fun getMaxMembers(): Int = limitMember

    fun getInviteLimit(): Int = limitMemberInvite
}
