/*
 * Searches members by email and keeps a selection screen's switch on while at least one item is
 * selected. applyConfig seeds the approved originals and the new-member count from the screen
 * parameter. Search results are stripped from the inherited member list on the main thread before
 * the view shows them.
 */
package app.zalleno

import android.os.Bundle
import app.chat.attachment.MemberSearcher
import app.content.change.SearchScreenParam
import app.group.contents.MemberSelectionPresenter
import app.view.contract.SwitchStateView
import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.domain.model.Member
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class MemberSearchPresenter : MemberSelectionPresenter<SwitchStateView, Unit>() {

    lateinit var getMemberViaEmailUseCase: MemberSearcher

    override fun onLoadAll() {
        onAfterLoad()
    }

    override fun applyConfig(screenParam: SearchScreenParam?, bundle: Bundle?) {
        val p = screenParam
        super.applyConfig(screenParam, bundle)
        if (p != null) {
            val listApprovedMemberOriginal = p.listApprovedMemberOriginal
            if (listApprovedMemberOriginal != null) {
                getApprovedMemberOriginals().addAll(listApprovedMemberOriginal)
            }
        }
        // With no parameter, nothing is added and the new-member count becomes 0.
        setNewMemberCount(if (p != null) p.countNewMember else 0)
    }

    open fun onAfterLoad() {}

    override fun onItemInserted(i: Int) {
        super.onItemInserted(i)
        // Runs after super, so the selection already reflects the change.
        getView()?.setSwitchState(getSelectedItems().isNotEmpty())
    }

    override fun onItemRemoved(i: Int) {
        super.onItemRemoved(i)
        getView()?.setSwitchState(getSelectedItems().isNotEmpty())
    }

    override fun onDataChanged() {
        super.onDataChanged()
        getView()?.setSwitchState(getSelectedItems().isNotEmpty())
    }

    fun searchMembersByEmail(query: String) {
        val disposable = getMemberViaEmailUseCase.searchMembers(query, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    // Runs after observeOn, so the member list is edited on the main thread. A
                    // null result becomes an empty list.
                    it.orEmpty().toMutableList().removeSelectedMembers()
                }
                .doOnSubscribe {
                    getView()?.showProgressDialog(true)
                }
                .doFinally {
                    getView()?.showProgressDialog(false)
                }
                .subscribe({
                    getView()?.showMembers(it)
                }, {
                    getView()?.showError(it)
                })
        disposable.addTo(getDisposables())
    }

    // Drops every member found by the search from the member list; the results themselves are returned unchanged
    private fun MutableList<Member>.removeSelectedMembers(): MutableList<Member> {
        forEach { userMember ->
            getMemberList().run {
                // The range is fixed at the starting size, so breaking after a removal keeps the
                // loop from reading past the shortened list. At most one entry per search result
                // is removed.
                for (i in 0 until size) {
                    if (this[i].userData.officeUserId == userMember.userData.officeUserId) {
                        removeAt(i)
                        break
                    }
                }
            }
        }
        return this
    }
}
