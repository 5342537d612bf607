/*
 * Drives a member picker for one office: it loads that office's users, wraps them as Member items,
 * marks preselected ones, and filters the shown list by office and search text. applyConfig has to
 * run before loadOfficeMembers, because it fills preselectedMembers, which the load then writes
 * into the checked map and uses to mark results as MEMBER. cycleMemberAuthority changes one item's
 * authority and keeps the checked map and the selected count in step. Loaded members build up in
 * the inherited members list across loads, and searchMembers filters that list.
 */
package chat2

import android.os.Bundle

import app.message.AuthorityLevel
import app.group.contents.MemberSelectionPresenter
import callback.MemberView
import app.view.contract.RetryView
import app.meeting4.UserData
import app.content.change.SearchScreenParam
import io.reactivex.android.schedulers.AndroidSchedulers
import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.domain.model.Member
import jp.syvemex.app.domain.model.User
import jp.syvemex.app.domain.model.common.Office
import app.chat.EditOuterRoomUseCase
import app.util.AppEnvironment

class MemberListPresenter(
) : MemberSelectionPresenter<RetryView, Office>() {
    /**
     * Set only through setOffice; it is returned as the model and used as the office filter when
     * loaded results are shown.
     */
    private var office: Office? = null
    lateinit var useCase: EditOuterRoomUseCase
    /**
     * Members passed in through SearchScreenParam; cleared and refilled on each applyConfig, and
     * shrunk when a preselected member is unchecked.
     */
    private val preselectedMembers = ArrayList<Member>()

    override fun applyConfig(
        param: SearchScreenParam?,
        bundle: Bundle?
    ) {
        super.applyConfig(param, bundle)
        preselectedMembers.clear()
        param?.memberListSource?.let {
            preselectedMembers.addAll(it)
        }
        getView()?.showRetry()
    }

    /**
     * Cycles NO_AUTHORITY to MEMBER, MEMBER to NO_AUTHORITY, and ADMIN down to MEMBER; the checked
     * map is keyed by officeUserId, which must be non-null here. The selected count moves only for
     * users outside getExistingIds, so checking and then unchecking a new user takes the count
     * from 2 to 3 and back to 2. ADMIN to MEMBER leaves both the map and the count unchanged.
     */
    override fun cycleMemberAuthority(position: Int) {
        val member = getItems()[position]
        when (member.authority) {
            AuthorityLevel.NO_AUTHORITY -> {
                member.authority = AuthorityLevel.MEMBER
                getCheckedMap()[member.userData.officeUserId!!] = member
                if (!getExistingIds().contains(member.userData.officeUserId!!)) {
                    setSelectedCount(getSelectedCount() + 1)
                }
            }

            AuthorityLevel.MEMBER -> {
                member.authority = AuthorityLevel.NO_AUTHORITY
                getCheckedMap().remove(member.userData.officeUserId)

                // Dropping it here also keeps a later loadOfficeMembers from checking it again.
                preselectedMembers.remove(member)
                if (!getExistingIds().contains(member.userData.officeUserId!!)) {
                    setSelectedCount(getSelectedCount() - 1)
                }
            }

            AuthorityLevel.ADMIN -> {
                member.authority = AuthorityLevel.MEMBER
            }
        }
        getView()?.showMemberCount(position)
    }

    override fun createModel(): Office? {
        return this.office
    }

    fun loadOfficeMembers(officeId: String, query: String?) {
        useCase.loadOuterRoomsByOffice(officeId)
            .subscribeOn(AppEnvironment.instance.getIoScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                getView()?.showProgressDialog(true)
            }.doFinally {
                getView()?.showProgressDialog(false)
            }.subscribe({ members: ArrayList<UserData> ->
                val resultList: MutableList<Member> = mutableListOf()
                members.forEach {
                    val user = User()
                    User.CREATOR.convertFromEntity(it, user)
                    val member =
                        Member().also { mem -> mem.userData = user }
                    resultList += member
                }
                // Every preselected member is checked, even one that this office's results do not
                // contain.
                preselectedMembers.forEach { mem -> getCheckedMap()[mem.userData.officeUserId!!] = mem }
                resultList.forEach { mem ->
                    if (preselectedMembers.contains(mem)) {
                        mem.authority = AuthorityLevel.MEMBER
                    }
                    // The contains check keeps repeated loads from adding the same member twice to
                    // the shared list.
                    if (!this.members.contains(mem)) {
                        this.members += mem
                    }
                }
                // A null query searches with an empty string, which searchMembers treats as blank.
                (getView() as? MemberView)?.let { view ->
                    view.showItems(searchMembers(office, query ?: ""))
                    // The empty flag reflects only this load's results, not the members gathered
                    // by earlier loads.
                    view.setMemberFlags(isAllSelected, resultList.isEmpty())
                }
            }, { e ->
                getView()?.showError(e)
            }).addTo(getDisposables())
    }

    override fun detachView() {
        getDisposables().dispose()
        setView(null)
    }


    fun getOffice(): Office? = office
    /** The search box's query as SelectLinkedMrMemberFragment runs it: the matches and their diff against the shown list. */
    fun searchMembers(text: String) = searchObservable(text)

    /**
     * Picks the filter from what is given: with no office id only the text is matched; with an
     * office id, a blank text keeps every member of that office and any other text must match
     * both. For example, office id A with a blank text returns the members whose officeId is A.
     */
    override fun searchMembers(office: Office?, text: String) =
        when (office?.id.isNullOrBlank()) {
            false ->
                when (text.isBlank()) {
                    true ->
                        members.filter { it.matchesOffice(office) }
                            .toList()

                    false ->
                        members.filter { it.matchesOfficeAndText(office, text) }
                            .toList()
                }

            true ->
                members.filter { it.matchesSearchText(text) }
    }

    fun setOffice(office: Office?) {
        this.office = office
    }

    private fun Member.matchesSearchText(filter: String): Boolean {
        return userData.isSearchResult(filter)
    }

    private fun Member.matchesOffice(office: Office?): Boolean {
        return userData.officeId == office?.id
    }

    private fun Member.matchesOfficeAndText(office: Office?, filter: String): Boolean {
        return userData.officeId == office?.id && userData.isSearchResult(filter)
    }
}
