/*
 * Loads a group's saved items page by page and marks each item enabled when it shares an office
 * user with the members restored from saved state. restoreState must run first: it sets the group
 * id and the member ids that loadGroups matches against. loadGroups chooses a page from what is
 * already loaded, flags each item on the background thread, and hands the page to the view with
 * the refresh flag. hasMore stops paging once a short page arrives, until a refresh resets it.
 */
package app.approve

import android.os.Bundle
import app.group.SavedItemInteractor
import app.view.group.SavedListView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.domain.model.group.SavedTO
import java.util.HashSet
import javax.inject.Inject

class GroupMemberPresenter {
    companion object {
        private const val PAGE_SIZE = 20
        private const val KEY_LOADED_MEMBER = "member_group"
    }

    private var view: SavedListView? = null
    private var groupId: String? = null
    private val disposables = CompositeDisposable()
    /**
     * Becomes false after a page shorter than PAGE_SIZE, which blocks further non-refresh loads.
     */
    private var hasMore = true
    private val loadedGroups = mutableListOf<SavedTO>()

    private val selectedMemberIds = mutableListOf<String>()

    @Inject
    lateinit var useCase: SavedItemInteractor

    fun attachView(view: SavedListView) {
        this.view = view
    }

    fun detachView() {
        view = null
        disposables.clear()
    }

    fun restoreState(state: Bundle?) {
        // A null state leaves groupId null and the selection empty.
        groupId = state?.getString("KEY_GROUP_ID")
        selectedMemberIds.apply {
            clear()
            addAll(state?.getStringArrayList(KEY_LOADED_MEMBER) ?: arrayListOf())
        }
    }

    fun loadGroups(refresh: Boolean) {
        if (!hasMore && !refresh) return
        // The offset is the number of full pages loaded so far. For example, 40 loaded items give
        // 2, and 45 also give 2 because of integer division. A refresh clears the list and starts
        // at 0.
        val offset = if (refresh) {
            loadedGroups.clear()
            hasMore = true
            0
        } else loadedGroups.size / PAGE_SIZE

        // Items are changed in place before they are emitted, so the view receives them already
        // flagged.
        useCase.listSaved(groupId, offset, PAGE_SIZE)
            .flatMap { list ->
                // An item is enabled only when it shares at least one office user with the selected members
                list.forEach { savedTO ->
                    val matchFirst = HashSet<String>()
                    // Example: officeUserIds [a, b] with selected [b, c] leave {b}, so the item is
                    // enabled. With an empty selection, every item is disabled.
                    matchFirst.addAll(savedTO.officeUserIds)
                    matchFirst.retainAll(selectedMemberIds)
                    savedTO.isEnable = matchFirst.size != 0
                }
                Observable.just(list)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.showProgressDialog(true) }
            .doFinally {
                // Runs after success and after error, so the list is redrawn either way.
                view?.showProgressDialog(false)
                view?.refreshList() }
            .subscribe(
                {
                    // A full page keeps paging open. For example, 20 items leave hasMore true and
                    // 13 set it false. If the last page has exactly 20 items, the next call
                    // fetches an empty page before paging stops.
                    hasMore = it.size == PAGE_SIZE
                    loadedGroups.addAll(it)
                    view?.showSavedList(refresh, it)
                },
                { err -> view?.handleError(err) }
            ).addTo(disposables)
    }
}
