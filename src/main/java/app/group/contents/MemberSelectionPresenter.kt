package app.group.contents

import android.os.Bundle
import androidx.recyclerview.widget.DiffUtil
import app.content.MemberDiffCallback
import app.content.change.SearchScreenParam
import app.message.AuthorityLevel
import app.util.AppEnvironment
import callback.MemberView
import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.domain.model.Member
import w7.x_2
import disposable.b_2

/**
 * Base presenter for member/admin selection lists.
 * Subclasses supply the search model and how members are filtered for a search text.
 */
abstract class MemberSelectionPresenter<V : MemberView, M> {

    protected val disposables = b_2()

    protected var view: V? = null
    protected val selectedMembers = arrayListOf<Member>()
    val members: ArrayList<Member> = arrayListOf()
    var memberList: List<Member> = arrayListOf()
    /**
     * Keyed by officeUserId; insertion order makes selectedMemberList follow pick order.
     */
    protected val selectedMap: MutableMap<String, Member> = LinkedHashMap()
    val userIds = arrayListOf<String>()

    var limitMember = 0
        private set

    var limitMemberInvite = 0
        private set

    /**
     * Counts selected members whose id is not in userIds; with userIds [a], selecting a and b adds
     * 1.
     */
    var authorityCount = 0

    var isFromChat = false
        private set

    var isAllSelected: Boolean = false
        private set

    /**
     * Creates the model passed to [searchMembers].
     */
    abstract fun createModel(): M

    /** Searches the provided model for [text]; returns an empty list unless overridden. */
    protected open fun searchMembers(model: M, text: String): List<Member> = emptyList()

    open val selectedMemberList: ArrayList<Member>
        get() = ArrayList(selectedMap.values)

    /**
     * Cycles NO_AUTHORITY to ADMIN and back; MEMBER becomes ADMIN, stays selected and leaves the
     * count unchanged.
     */
    open fun cycleAdminAuthority(position: Int) {
        val member = members[position]
        when (member.authority) {
            AuthorityLevel.NO_AUTHORITY -> {
                member.authority = AuthorityLevel.ADMIN
                // officeUserId must be non-null here or the call throws.
                selectedMap[member.userData.officeUserId!!] = member
                if (!userIds.contains(member.userData.officeUserId!!)) authorityCount++ // 初期に選択された管理者以外の人の場合は、管理者の人数に加える
            }
            AuthorityLevel.MEMBER -> {
                member.authority = AuthorityLevel.ADMIN
            }
            AuthorityLevel.ADMIN -> {
                member.authority = AuthorityLevel.NO_AUTHORITY
                selectedMap.remove(member.userData.officeUserId)
                if (!userIds.contains(member.userData.officeUserId!!)) authorityCount-- // 初期に選択された管理者以外の人の場合は、管理者のカウントを下げる
            }
        }
        view?.showMemberCount(position)
    }

    /**
     * Cycles NO_AUTHORITY to MEMBER and back; ADMIN becomes MEMBER, stays selected and leaves the
     * count unchanged.
     */
    open fun cycleMemberAuthority(position: Int) {
        val member = members[position]
        when (member.authority) {
            AuthorityLevel.NO_AUTHORITY -> {
                member.authority = AuthorityLevel.MEMBER
                selectedMap[member.userData.officeUserId!!] = member
                if (!userIds.contains(member.userData.officeUserId!!)) authorityCount++ // 初期に選択された管理者以外の人の場合は、管理者の人数に加える
            }
            AuthorityLevel.MEMBER -> {
                member.authority = AuthorityLevel.NO_AUTHORITY
                selectedMap.remove(member.userData.officeUserId)
                if (!userIds.contains(member.userData.officeUserId!!)) authorityCount-- // 初期に選択された管理者以外の人の場合は、管理者のカウントを下げる
            }
            AuthorityLevel.ADMIN -> {
                member.authority = AuthorityLevel.MEMBER
            }
        }
        view?.showMemberCount(position)
    }

    /**
     * A null config clears the chat flag and sets both limits to 0.
     */
    open fun applyConfig(config: SearchScreenParam?, args: Bundle?) {
        isFromChat = config?.fromChat ?: false
        limitMember = config?.limitMember ?: 0
        limitMemberInvite = config?.limitMemberInvite ?: 0
    }

    open fun toggleAllAuthority() {
        // Called before the empty check, so it runs even when members exist.
        view?.showMemberEmpty()
        if (members.isEmpty()) return

        val event = w7.b_2.fromAction {
            if (isAllSelected) {
                // 解除処理
                members.forEach { member ->
                    member.authority = AuthorityLevel.NO_AUTHORITY
                    // Only members actually removed from the map lower the count, so unselected
                    // ones are not subtracted twice.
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
                        member.authority = AuthorityLevel.MEMBER
                        selectedMap[member.userData.officeUserId!!] = member

                        if (userIds.none { userId -> userId == member.userData.officeUserId }) {
                            authorityCount++
                        }
                    }
                }
            }
        }.subscribeOn(AppEnvironment.instance.ioScheduler)
            .observeOn(y7.b_2.c())
            .subscribe({
                // Flipped after the pass, so the next call reverses this one.
                isAllSelected = !isAllSelected
                view?.setMemberState(isAllSelected, members.size)
            }, { mm.a_2.c(it) })
        event.addTo(disposables)
    }

    open fun attach(view: V) {
        this.view = view
    }

    open fun detach() {
        disposables.dispose()
        view = null
    }

    fun search(text: String) {
        val model = createModel()

        x_2.fromCallable {
            val results = searchMembers(model, text)
            // detectMoves is true, so reordering against the current members is reported as moves.
            results to DiffUtil.calculateDiff(MemberDiffCallback(this.members, results.sortedBy { it.userData.accountLock }), true)
        }
            .subscribeOn(u8.a_2.c())
            .observeOn(y7.b_2.c())
            .doOnSubscribe { view?.showProgressDialog(true) }
            .doFinally { view?.showProgressDialog(false) }
            .subscribe({
                view?.showItems(it.first, it.second)
            }, {
                view?.showError(it)
            })
            .addTo(disposables)
    }

    /**
     * Observable form of [search], without progress or view updates.
     */
    fun searchObservable(text: String): w7.q_2<Pair<List<Member>, DiffUtil.DiffResult>> {
        val model = createModel()
        return x_2.fromCallable {
            val results = searchMembers(model, text)
            val diff = DiffUtil.calculateDiff(
                MemberDiffCallback(this.members, results.sortedBy { it.userData.accountLock }),
                true
            )
            results to diff
        }.toObservable()
    }
}
