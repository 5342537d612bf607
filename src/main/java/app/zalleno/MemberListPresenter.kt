/*
 * Builds a selectable member list from the screen parameters and then filters it by office and
 * search text. applyConfig lets the base class configure itself first. It then builds fresh
 * collections on the io scheduler, and only the main-thread callback copies them into the
 * inherited memberList, selectedMap, userIds and authorityCount. After that the view is updated.
 * setOffice stores the office filter, which createModel and getOffice return.
 */
package app.zalleno

import android.os.Bundle
import app.content.change.Quad
import app.content.change.SearchScreenParam
import app.group.contents.MemberSelectionPresenter
import app.message.AuthorityLevel
import app.util.AppEnvironment
import app.view.contract.SelectOuterMemberView
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.domain.model.Member
import jp.syvemex.app.domain.model.common.Office

class MemberListPresenter : MemberSelectionPresenter<SelectOuterMemberView, Office>() {

    //選択されたオフィス
    private var office: Office? = null

    override fun applyConfig(searchScreenParam: SearchScreenParam?, savedInstanceState: Bundle?) {
        super.applyConfig(searchScreenParam, savedInstanceState)

        Single.fromCallable {
            buildMemberState(searchScreenParam)
        }
            .subscribeOn(AppEnvironment.instance.ioScheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                view?.showProgressDialog(true)
            }
            .doFinally {
                view?.showProgressDialog(false)
            }
            .subscribe({ (loadedMembers, disabledMembers, pendingIds, newCount) ->
                memberList.addAll(loadedMembers)
                // Members with MEMBER or ADMIN authority are placed in selectedMap, keyed by
                // officeUserId.
                selectedMap.putAll(disabledMembers)
                userIds.addAll(pendingIds)
                authorityCount = newCount

                view?.let { safeView ->
                    safeView.showMembers(loadedMembers)
                    // The second flag is true when no members were loaded.
                    safeView.setMemberFlags(isAllSelected, loadedMembers.isEmpty())
                }

                // These two calls run after every successful load, whatever the loaded list holds.
                view?.showMemberError()
                view?.showMemberLoading()
            }, { throwable ->
                view?.let { safeView ->
                    safeView.showError(throwable)
                }
            })
            .addTo(disposables)
    }

    private fun buildMemberState(
        searchScreenParam: SearchScreenParam?
    ): Quad<ArrayList<Member>, MutableMap<String, Member>, ArrayList<String>, Int> {
        val loadedMembers = arrayListOf<Member>()
        val disabledMembers = mutableMapOf<String, Member>()
        val pendingIds = arrayListOf<String>()

        searchScreenParam
            ?.memberListSource
            ?.asSequence()
            ?.let { members ->
                members.forEach { member ->
                    val cloned = member.clone()
                    loadedMembers.add(cloned)

                    if (cloned.authority == AuthorityLevel.MEMBER || cloned.authority == AuthorityLevel.ADMIN) {
                        // For a MEMBER or ADMIN without an officeUserId, the !! throws; the Single
                        // then fails and the view gets showError.
                        disabledMembers[cloned.userData.officeUserId!!] = cloned
                    }
                }
            }

        // Pending ids are copied only when the parameter carries listApprovedMemberOriginal.
        searchScreenParam?.listApprovedMemberOriginal?.let(pendingIds::addAll)

        // A null parameter yields empty lists and a count of 0.
        val countNewMember = searchScreenParam?.countNewMember ?: 0

        return Quad(loadedMembers, disabledMembers, pendingIds, countNewMember)
    }

    // 検索条件として現在選択されているオフィスを返す
    override fun createModel(): Office? = office

    //オフィスIDまたはテキストに従ったメンバー一覧を取得する
    override fun searchMembers(selectedOffice: Office?, text: String): List<Member> {
        // The office check comes first. For example, a null office with text "ab" filters by text
        // alone, office "o1" with blank text filters by office alone, and office "o1" with "ab"
        // needs both. A blank office with blank text still goes through isSearchResult("").
        return when {
            selectedOffice?.id.isNullOrBlank() -> {
                memberList.asSequence()
                    .filter { matchesText(text, it) }
                    .toList()
            }

            text.isBlank() -> {
                memberList.asSequence()
                    .filter { matchesOffice(selectedOffice, it) }
                    .toList()
            }

            else -> {
                memberList.asSequence()
                    .filter { matchesOfficeAndText(selectedOffice, text, it) }
                    .toList()
            }
        }
    }

    fun getOffice(): Office? = office

    //オフィスを更新する
    fun setOffice(office: Office?) {
        this.office = office
    }

    private fun matchesText(text: String, member: Member): Boolean =
        member.userData.isSearchResult(text)

    private fun matchesOffice(office: Office?, member: Member): Boolean =
        member.userData.officeId == office?.id

    private fun matchesOfficeAndText(
        office: Office?,
        text: String,
        member: Member
    ): Boolean =
        member.userData.officeId == office?.id && member.userData.isSearchResult(text)
}
