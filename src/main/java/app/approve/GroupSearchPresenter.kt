/*
 * Searches rooms and user aggregates for the current office user, 20 per page, with a room filter
 * chosen from the screen type, and hands results to MemberAggregateView. Page 1 uses showLoading,
 * later pages use setLoading, and loadNextPage asks for the next page only while the last result
 * reported more. The presenter also serves as the adapter's Interactor, turning item clicks into
 * detail screens from the members and aggregates lists. groupSearchUseCase must be assigned before
 * any search.
 */
package app.approve

import android.os.Bundle
import app.content.change.Quad
import app.group.UserSearchService
import app.group.adapter.GroupSearchAdapter
import app.util.AppEnvironment
import app.view.group.MemberAggregateView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.domain.model.User
import jp.syvemex.app.domain.model.common.GroupRoom
import jp.syvemex.app.domain.model.common.RoomFilter
import jp.syvemex.app.domain.model.common.UserAggregateRes
import jp.syvemex.app.domain.model.group.GroupType
import jp.syvemex.app.domain.model.group.GroupUser

class GroupSearchPresenter : GroupSearchAdapter.Interactor {

    lateinit var groupSearchUseCase: UserSearchService

    private var view: MemberAggregateView? = null
    private val disposables = CompositeDisposable()

    var searchText: String? = null
    var screenType: GroupType = GroupType.Inside()
        private set

    var members: ArrayList<GroupRoom> = ArrayList()
        private set
    var aggregates: ArrayList<UserAggregateRes> = ArrayList()
        private set

    private var page: Int = 1
    /**
     * Set from the fourth element of every result, this blocks later pages once the server reports
     * no more.
     */
    private var canLoadMore: Boolean = true

    /**
     * isPage is true for pages after the first, so page 1 and later pages use different loading
     * indicators.
     */
    private fun updateLoadingState(isPage: Boolean, isLoading: Boolean) {
        if (isPage) {
            view?.setLoading(isLoading)
        } else {
            view?.showLoading(isLoading)
        }
    }
    private val currentUser by lazy { createCurrentUser() }

    private fun createCurrentUser(): User {
        return AppEnvironment.instance.application.currentUser!!
    }

    private fun onSearchStarted(page: Int) {
        updateLoadingState(page != 1, true)
    }

    private fun onSearchFinished(page: Int) {
        updateLoadingState(page != 1, false)
        // Runs through doFinally, so showEmpty is called after success, error or disposal alike.
        view?.showEmpty()
    }

    private fun onSearchResult(
        page: Int,
        pair: Quad<ArrayList<GroupRoom>, ArrayList<UserAggregateRes>, Boolean, Boolean>
    ) {
        val (rooms, aggregateResults, isEmpty, moreAvailable) = pair
        canLoadMore = moreAvailable
        // The last argument tells the view whether this is a follow-up page, for example true for
        // page 2.
        view?.showAggregates(rooms, aggregateResults, isEmpty, page != 1)
    }

    private fun onSearchFailed(t: Throwable) {
        view?.handleError(t)
    }

    override fun onClickItem(type: Int, position: Int) {
        when (type) {
            // Type 0 builds a GroupUser from members[position], so position must be a valid index
            // there; type 1 reads aggregates. Any other type does nothing.
            0 -> {
                val room = members[position]
                val groupUser = GroupUser().apply {
                    id = room.id
                    title = room.name
                    authority = room.authority.value
                    isDeptGroup = room.deptGroupFlag
                }
                view?.showMemberDetail(groupUser)
            }
            1 -> {
                view?.showAggregate(aggregates[position])
            }
        }
    }

    fun attachView(view: MemberAggregateView) {
        this.view = view
    }

    fun detachView() {
        disposables.clear()
        view = null
    }

    fun loadNextPage() {
        // The counter is incremented before the call, so a first search followed by one
        // loadNextPage requests page 2.
        page++
        searchMembers(searchText?.trim().toString(), page)
    }

    fun restoreArguments(bundle: Bundle?) {
        // A missing bundle or key falls back to Inside. The search key is only displayed, as ""
        // when absent, and is not copied into searchText.
        this.screenType = bundle?.getParcelable("SCREEN_TYPE") ?: GroupType.Inside()
        val searchKey = bundle?.getString("KEY_SEARCH")

        view?.showGroupType(screenType)
        view?.showMemberName(searchKey ?: "")
    }

    fun searchMembers(searchText: String, _page: Int = 1) {
        // Page 1 always runs; later pages stop once canLoadMore is false.
        if (_page != 1 && !canLoadMore) return

        if (_page == 1) {
            // Resetting here keeps a later loadNextPage counting from 2 after a fresh search.
            page = 1
        }

        val roomFilter = when (screenType) {
            is GroupType.Official -> RoomFilter.INSIDE_GROUP
            is GroupType.Outside -> RoomFilter.OUTSIDE_GROUP
            is GroupType.Handling -> RoomFilter.HANDLING_GROUP
            is GroupType.Inside -> RoomFilter.INSIDE_GROUP
        }

        // Throws if there is no current user or the user has no officeUserId.
        val myUserId = AppEnvironment.instance.application.currentUser?.officeUserId!!

        groupSearchUseCase.searchUsers(myUserId, searchText, roomFilter, _page, 20)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { onSearchStarted(_page) }
            .doFinally { onSearchFinished(_page) }
            .subscribe(
                { quad -> onSearchResult(_page, quad) },
                { err -> onSearchFailed(err) }
            ).addTo(disposables)
    }

    companion object
}
