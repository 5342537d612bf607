/*
 * Runs paged content searches for a keyword, using a room filter derived from the group type, and
 * turns clicks on results into confirmation prompts. restoreState supplies the office user id,
 * keyword, group type and account fields, and search does nothing until the id and keyword are
 * both set. Page 1 shows a progress dialog and later pages show a busy indicator, and the view is
 * told which kind of page each result is. The size of the last page decides whether further pages
 * may be fetched.
 */
package app.approve

import android.os.Bundle
import app.group.UserSearchService
import app.group.adapter.SearchGroupResultAdapter.OnItemClickListener
import app.view.group.ProgressView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.domain.model.common.ContentSearchResult
import jp.syvemex.app.domain.model.common.Content
import jp.syvemex.app.domain.model.common.RoomFilter
import jp.syvemex.app.domain.model.group.GroupType

class SearchGroupResultPresenter : OnItemClickListener {
    companion object {
        /**
         * Results per request; a page that returns exactly this many is taken to mean more may
         * follow.
         */
        private const val PAGE_SIZE = 20
        /**
         * Bundle key for the Parcelable GroupType read in restoreState.
         */
        const val GROUP_TYPE = "TYPE_SEARCH_GROUP"
    }
    /**
     * Holds only the latest page received, not the pages accumulated so far.
     */
    var searchResult: ContentSearchResult? = null
        private set

    var accountName = ""
        private set

    var accountInvalid = false
        private set

    @Inject
    lateinit var groupSearchUseCase: UserSearchService

    private var view: ProgressView? = null

    private val disposables = io.reactivex.disposables.CompositeDisposable()

    private var officeUserId: String? = null

    private var keySearchGroup: String? = null

    private var groupType: GroupType = GroupType.Inside()

    /**
     * Counter used by loadNextPage; search(1) resets it, and other page values leave it unchanged.
     */
    private var page = 1

    private var hasMore = true

    override fun onClickItem(content: Content) {
        // Articles need only the content id and sub id, passing the sub id in the second slot and
        // null in the third. Other content also needs the parent id. A missing value makes the
        // click do nothing.
        if (content.contentsType == "ARTICLE") {
            val id = content.contentId
            val fileId = content.contentSubId
            if (id != null && fileId != null) {
                view?.showConfirm(id, fileId, null)
            }
        } else {
            val id = content.contentId
            val roomId = content.contentsParentId
            val fileId = content.contentSubId
            if (id != null && roomId != null && fileId != null) {
                view?.showConfirm(id, roomId, fileId)
            }
        }
    }

    fun attachView(view: ProgressView) {
        this.view = view
    }

    fun detachView() {
        view = null
        disposables.dispose()
    }

    private fun updateLoadingState(isLoadMoreMode: Boolean, isOn: Boolean) {
        if (isLoadMoreMode) {
            view?.setBusy(isOn)
        } else {
            view?.showProgressDialog(isOn)
        }
    }

    fun search(page: Int = 1) {
        if (this.officeUserId==null || this.keySearchGroup==null) return
        // Later pages stop once a short page has cleared hasMore; page 1 always runs, and its
        // result sets hasMore again.
        if (page!=1 && !hasMore) return
        if (page == 1) this.page = 1

        // Official groups search with the same filter as Inside groups.
        val roomType = when (groupType) {
            is GroupType.Inside, is GroupType.Official -> RoomFilter.INSIDE_GROUP
            is GroupType.Outside -> RoomFilter.OUTSIDE_GROUP
            is GroupType.Handling -> RoomFilter.HANDLING_GROUP
        }

        val disposable = this.groupSearchUseCase
            .searchContents(this.keySearchGroup!!, this.officeUserId!!, roomType, PAGE_SIZE, page)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { updateLoadingState(page != 1, true)}
            .doFinally {
                updateLoadingState(page != 1, false)
                // doFinally also runs on error and on disposal, so the snackbar is hidden in every
                // case.
                view?.hideSnackbar()
            }
            .subscribe(
                {
                    // For example, 20 results keep hasMore true, while 13 results set it false and
                    // block further pages.
                    hasMore = it.results.size == PAGE_SIZE
                    this.searchResult = it
                    view?.showResult(it, page != 1)
                },
                { view?.handleError(it)}
            )

        disposable addTo disposables
    }

    fun restoreState(bundle: Bundle?) {
        bundle?.let {
            // The "" defaults make both fields non-null whenever a bundle is given, even if these
            // keys are absent, so search's null guard then passes with empty strings.
            this.officeUserId = it.getString("OFFICE_USER_ID", "")
            this.keySearchGroup = it.getString("KEY_SEARCH_GROUP", "")
            // Falls back to Inside when the bundle holds no group type.
            this.groupType = it.getParcelable<GroupType>(GROUP_TYPE) ?: GroupType.Inside()
            this.accountName = it.getString("ACCOUNT_NAME", "")
            this.accountInvalid = it.getBoolean("ACCOUNT_INVALID", false)
        }
    }

    fun loadNextPage() {
        // The page counter advances even when search returns early, and a search(1) call resets
        // it.
        page += 1
        search(page)
    }
}
