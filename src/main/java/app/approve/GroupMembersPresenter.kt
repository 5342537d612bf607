/*
 * Presents a group's members as selectable entries, filters them by kana initial and by text, and
 * saves or looks up saved lists, reporting each outcome to an attached view. restoreArguments must
 * run before loadGroupMembers, because loading reads the group id it sets. Loading fetches member
 * ids, then those users, and wraps every user except the login user and invalid accounts into the
 * shared wrappers list. search only filters that list. Every subscription goes into one
 * CompositeDisposable, which detachView clears before it drops the view.
 */
package app.approve

import android.os.Bundle
import app.article.SavedTOEntity
import app.group.GroupMemberIdsUseCase
import app.group.GroupUserRepository
import app.group.SavedItemInteractor
import app.group.adapter.SelectToUserAdapter.MemberWrapper as UserWrapper
import app.util.AppEnvironment
import app.view.group.DataRefreshView
import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.common.extension.toArrayList
import jp.syvemex.app.domain.model.User
import jp.syvemex.app.domain.model.group.GroupType
import jp.syvemex.app.domain.model.group.SavedTO
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers

class GroupMembersPresenter {
    lateinit var getGroupMembersUseCase: GroupMemberIdsUseCase
    lateinit var getUsersInfoUseCase: GroupUserRepository
    lateinit var savedListTOUseCase: SavedItemInteractor

    /**
     * Read on first use in buildWrappers; the !! throws there if no login user is available.
     */
    private val currentUser by lazy { loadCurrentUser() }
    private var view: DataRefreshView? = null
    var groupId: String? = null
        private set
    private var groupType: GroupType = GroupType.Inside()
    private val disposables = CompositeDisposable()
    private var memberIds: Array<String>? = null
    /**
     * Holds the full member list from the last load. Search results are never written back here,
     * so every filter starts from all loaded members.
     */
    val wrappers = arrayListOf<UserWrapper>()

    private fun loadCurrentUser() = AppEnvironment.instance.getApplication().getLoginUser()!!

    fun getAllUsers() = wrappers.map { it.user }

    fun getSelectedUsers() = wrappers.asSequence().filter { it.selected }.map { it.user }.toList()

    /**
     * A typeId of 103 selects update and any other value selects insert. A null entity still
     * saves, with a null id and name and an empty officeUserIds list. The group id always comes
     * from this presenter. On success, the saved item's id and the typeId are passed to
     * showErrorAt.
     */
    fun saveGroup(entity: SavedTO?, typeId: Int) {
        val savedTOEntity = SavedTOEntity()
        savedTOEntity.id = entity?.id
        savedTOEntity.groupId = groupId
        savedTOEntity.name = entity?.name
        savedTOEntity.officeUserIds = entity?.officeUserIds ?: arrayListOf()
        val v = if (typeId == 103) {
            savedListTOUseCase.updateEntity(savedTOEntity)
        }
        else {
            savedListTOUseCase.insertEntity(savedTOEntity)
        }
        v.subscribeOn(AppEnvironment.instance.getComputationScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.showProgressDialog(true) }
            .doFinally { view?.showProgressDialog(false) }
            .subscribe({ view?.showErrorAt(it.id, typeId) }, { view?.showFailure(it) })
            .addTo(disposables)
    }

    fun attachView(view: DataRefreshView) {
        this.view = view
    }

    /**
     * Looks up the saved list by id. Success calls showRetry, and failure goes to showError
     * through handleDeleteError.
     */
    fun deleteSavedList(id: String) {
        savedListTOUseCase
            .findById(id)
            .subscribeOn(AppEnvironment.instance.getComputationScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.showProgressDialog(true) }
            .doFinally { view?.showProgressDialog(false) }
            .subscribe({ view?.showRetry() }, { handleDeleteError(it) })
            .addTo(disposables)
    }

    fun detachView() {
        disposables.clear()
        view = null
    }

    /**
     * Filtering runs on the IO scheduler. For example, with isShowAllFilter false, query "ta" and
     * initials ["あ"], a member must pass both the initial check and the query check.
     */
    fun search(isShowAllFilter: Boolean, initialCharacters: Array<String>, query: CharSequence) {
        Single.fromCallable {
            when {
                // Returns the live wrappers list itself rather than a filtered copy.
                isShowAllFilter && query.isEmpty() -> wrappers
                isShowAllFilter && query.isNotEmpty() -> filterByQuery(query)
                !isShowAllFilter && query.isEmpty() -> filterByInitials(initialCharacters)
                else -> filterByInitialsAndQuery(query, initialCharacters)
            }
        }
        .subscribeOn(AppEnvironment.instance.getIoScheduler())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe { view?.showLoading(true) }
        .doFinally { view?.showLoading(false) }
        .subscribe({ showSearchResults(it) }, { handleSearchError(it) })
        .addTo(disposables)
    }

    /**
     * If the bundle is null, groupId stays null and groupType falls back to Inside. hideRefresh
     * only reaches the view if attachView was called first.
     */
    fun restoreArguments(bundle: Bundle?, memberIds: Array<String>?) {
        this.groupId = bundle?.getString("KEY_GROUP_ID")
        this.groupType = bundle?.getParcelable<GroupType>("KEY_GROUP_TYPE") ?: GroupType.Inside()
        this.memberIds = memberIds
        if (groupId == null) {
            // グループIDがない場合はリフレッシュを終了
            view?.hideRefresh()
        }
    }

    /**
     * groupId!! throws immediately if restoreArguments left it null. buildWrappers runs before
     * observeOn, so it runs on the thread the upstream emits on.
     */
    fun loadGroupMembers() {
        getGroupMembersUseCase
            .getMemberIds(groupId!!)
            .flatMap { getUsersInfoUseCase.getUsersByOfficeIds("RLM_GROUP", it) }
            .map { buildWrappers(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.showLoading(true) }
            .doFinally { view?.showLoading(false) }
            .subscribe({ applyLoadedUsers(it) }, { handleLoadError(it) })
            .addTo(disposables)
    }

    private fun filterByInitials(initialCharacters: Array<String>): ArrayList<UserWrapper> {
        return wrappers.filter { matchesInitial(it.user.name, it.user.lastNameKana, initialCharacters) }.toArrayList()
    }

    private fun filterByInitialsAndQuery(query: CharSequence, initialCharacters: Array<String>): ArrayList<UserWrapper> {
        return wrappers.filter { matchesInitial(it.user.name, it.user.lastNameKana, initialCharacters) && matchesQuery(it.user.name, it.user.nameKana, query) }.toArrayList()
    }

    private fun filterByQuery(query: CharSequence): ArrayList<UserWrapper> {
        return wrappers.filter { matchesQuery(it.user.name, it.user.nameKana, query) }.toArrayList()
    }

    /**
     * Only the first character of lastNameKana is tested, and name is ignored. For example, "たなか"
     * matches when initialCharacters contains "た". A null or blank kana never matches.
     */
    private fun matchesInitial(name: String?, lastNameKana: String?, initialCharacters: Array<String>): Boolean {
        return if (!lastNameKana.isNullOrBlank()) {
            initialCharacters.contains(lastNameKana.get(0).toString())
        }
        else {
            false
        }
    }

    /**
     * Checks for a case-insensitive substring match in either the name or the kana name. A null
     * field counts as no match.
     */
    private fun matchesQuery(name: String?, nameKana: String?, query: CharSequence): Boolean {
        val nameMatches = name?.contains(
            query,
            ignoreCase = true
        ) ?: false
        val nameKanaMatches = nameKana?.contains(
            query,
            ignoreCase = true
        ) ?: false
        return nameMatches || nameKanaMatches
    }

    private fun buildWrappers(users: List<User>): ArrayList<UserWrapper> {
        val finalList = arrayListOf<UserWrapper>()
        users.forEach { u ->
            // ログイン者自身と無効なアカウントを除外
            if (u.officeUserId != currentUser.officeUserId && u.accountValidAbsolutely) {
                // A user is preselected when their id appears in the memberIds given to
                // restoreArguments. If memberIds is null, no one is preselected.
                val isSelected = memberIds?.contains(u.officeUserId) ?: false
                finalList.add(UserWrapper(u, isSelected))
            }
        }
        return finalList
    }

    private fun applyLoadedUsers(result: ArrayList<UserWrapper>) {
        // Clearing and refilling keeps the same list instance, so a view already holding it sees
        // the new contents.
        wrappers.clear()
        wrappers.addAll(result)
        view?.showGroupChoices(wrappers, groupType)
    }

    private fun showSearchResults(results: ArrayList<UserWrapper>) {
        view?.showGroupChoices(results, groupType)
    }

    private fun handleLoadError(e: Throwable) {
        view?.showError(e)
    }

    private fun handleDeleteError(e: Throwable) {
        view?.showError(e)
    }

    private fun handleSearchError(e: Throwable) {
        view?.showError(e)
    }
}
