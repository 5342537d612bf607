/*
 * Backs a member picker that searches members by email. The search runs on the io scheduler and
 * its results arrive on the main thread, where matching entries are first dropped from the
 * presenter's own members list; the results are then shown, with a progress dialog open while the
 * request runs. applyConfig seeds userIds with the approved members passed in and sets the
 * new-member count, which is 0 when none is given.
 */
package app.zalleno

import android.os.Bundle
import app.chat.attachment.MemberSearcher
import app.content.change.SearchScreenParam
import app.group.contents.MemberSelectionPresenter
import app.view.contract.SwitchStateView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.domain.model.Member

class InviteLinkedMemberEmailPresenter : MemberSelectionPresenter<SwitchStateView, Unit>() {
    lateinit var getMemberViaEmailUseCase: MemberSearcher

    override fun onLoadAll() {
        loadMembers()
    }

    override fun applyConfig(data: SearchScreenParam?, savedInstanceState: Bundle?) {
        super.applyConfig(data, savedInstanceState)
        // Null data or a null list leaves userIds unchanged.
        data?.listApprovedMemberOriginal?.let { this.userIds.addAll(it) }
        setNewMemberCount(data?.countNewMember ?: 0)
    }

    fun loadMembers() {

    }

    override fun onItemInserted(position: Int) {
        // After the superclass runs, the switch is turned on only while selectedMembers holds at
        // least one member.
        super.onItemInserted(position)
        (view as SwitchStateView?)?.setSwitchState(selectedMembers.isNotEmpty())
    }

    override fun onItemRemoved(position: Int) {
        super.onItemRemoved(position)
        (view as SwitchStateView?)?.setSwitchState(selectedMembers.isNotEmpty())
    }

    override fun onDataChanged() {
        super.onDataChanged()
        (view as SwitchStateView?)?.setSwitchState(selectedMembers.isNotEmpty())
    }

    fun searchMemberByEmail(query: String) {
        getMemberViaEmailUseCase.searchMembers(query, true)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { members -> filterAlreadyApproved(members) }
            .doOnSubscribe { (view as SwitchStateView?)?.showProgressDialog(true) }
            .doFinally { (view as SwitchStateView?)?.showProgressDialog(false) }
            .subscribe({ members ->
                (view as SwitchStateView?)?.showMembers(members)
            }, {
                (view as SwitchStateView?)?.handleError(it)
            })
            .addTo(disposables)
    }

    /**
     * For each result, the first entry in this.members with the same officeUserId is removed; the
     * results themselves are returned unchanged. The break leaves the index loop right after
     * removeAt, so shifted indices are never read.
     */
    private fun filterAlreadyApproved(members: List<Member>): List<Member> {
        for (item in members) {
            for (index in this.members.indices) {
                val member = this.members[index]
                if (member.userData.officeUserId == item.userData.officeUserId) {
                    this.members.removeAt(index)
                    break
                }
            }
        }
        return members
    }
}
