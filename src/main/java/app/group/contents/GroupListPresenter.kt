/*
 * Presents a list of groups and keeps it in step with the view: group updates, whole-list
 * replacements, pin toggles and taps come in, and the result is row-level notifications and screen
 * navigation. The list of group users is the shared state. Single-group updates edit it in place
 * and move the row using the subclass's ordering. Full replacements diff a snapshot on a
 * background scheduler and hand the result to the view. Asynchronous work is collected in one
 * CompositeDisposable that is cleared on detach, and every view call goes through a nullable
 * reference, so nothing reaches the screen once the view is detached.
 */
package app.group.contents

import app.content.GroupUserDiffCallback
import app.chat.attachment.MeetingUrlInteractor
import app.group.ArticleDetailLoader
import app.group.ContentsUseCase
import app.group.GroupArticleInteractor
import app.group.GroupFetcher
import app.group.ListenGroupHandlingBlockUseCase as ListenGroupHandlingBlockedUseCase
import app.main.model.BadgePairList
import app.util.AppEnvironment
import androidx.recyclerview.widget.DiffUtil
import callback.GroupListView
import adapter.GroupListAdapter
import app.community.GroupPost
import banner2.BannerUseCase
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.common.extension.schedulerTransformer as scheduler
import jp.syvemex.app.domain.model.BadgeType
import jp.syvemex.app.domain.model.User
import jp.syvemex.app.domain.model.group.GroupType
import jp.syvemex.app.domain.model.group.GroupUser
import listing.ListPosition
import logging.Logger
import org.greenrobot.eventbus.EventBus

/**
 * Subclasses supply the group type, the ordering used to place a changed group, and how a group
 * not yet in the list is added; the rest of the list handling is shared here.
 */
abstract class GroupListPresenter<V: GroupListView>: GroupListAdapter.GroupListInteractor {

    /**
     * Holds the group currently treated as pinned; it is set from outside and by the pin result
     * and pin error handlers.
     */
    private var pinnedGroupUser: GroupUser? = null
    /**
     * The JvmName keeps this property's generated getter from clashing with the explicit getView()
     * method on the JVM.
     */
    @get:JvmName("viewOrNull")
    protected var view: V? = null
    lateinit var joinGroupUseCase: ContentsUseCase
    lateinit var listenScheduleUseCase: GroupArticleInteractor
    lateinit var listenGroupHandlingBlockedUseCase: ListenGroupHandlingBlockedUseCase
    lateinit var bannerUseCase: BannerUseCase
    lateinit var groupUseCase: GroupFetcher
    lateinit var updateUseCase: ArticleDetailLoader
    lateinit var notifyUseCase: MeetingUrlInteractor
    /**
     * Collects every subscription started here so that detachView can cancel them all at once.
     */
    private val disposables = CompositeDisposable()

    /**
     * Read lazily and then cached, so it throws on first access if no user is logged in, and it
     * keeps returning that first user afterwards.
     */
    @get:JvmName("loginUser")
    private val currentUser: User by lazy { AppEnvironment.application.getLoginUser()!! }
    private var pageNumber = 1
    private var loadedData: GroupPost? = null
    /**
     * Holds the list in display order; positions passed to the view are indexes into it. The
     * JvmName avoids a getter clash with getGroupUsers().
     */
    @get:JvmName("groupUserList")
    protected val groupUsers = ArrayList<GroupUser>()

    companion object {

        // Orders pairs by second, then by first (a null first counts as empty).
        private val pairComparator: Comparator<Pair<String?, String>> = Comparator { j1, j32 ->
            var result = 0
            result = when {
                j1.second > j32.second -> 1
                j1.second < j32.second -> -1
                else -> {
                    when {
                        (j1.first ?: "") > (j32.first ?: "") -> 1
                        (j1.first ?: "") < (j32.first ?: "") -> -1
                        else -> 0
                    }
                }
            }

            result
        }
    }

    override fun onGroupSelected(searchText: String) {
        view?.showGroupName(searchText)
    }

    open fun attachView(view: V) {
        this.view = view
    }

    /**
     * clear() rather than dispose() cancels pending work but leaves the composite usable, so
     * attaching a view again can start new subscriptions.
     */
    open fun detachView() {
        disposables.clear()
        this.view = null
    }

    fun setPinnedGroupUser(groupUser: GroupUser?) {
        this.pinnedGroupUser = groupUser
    }

    /**
     * On failure the view still gets a call, with a null value and zero, so it can fall back
     * instead of waiting.
     */
    fun loadBanner(bannerId: String) {
        val disposable = bannerUseCase.fetchBannerValue(bannerId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view?.showGroupTime(it.first, it.second.toLong())
            }, {
                view?.showGroupTime(null, 0)
            })
        disposable.addTo(disposables)
    }

    /**
     * Asks the view to redraw only the avatar part of the matching row; if no group has that id,
     * no call is made.
     */
    fun refreshAvatar(groupId: String?) {
        val index = groupUsers.indexOfFirst { it.id == groupId }
        if (index != ListPosition.invalidIndex()) {
            view?.showGroupTags(index, arrayListOf("KEY_GROUP_AVATAR"))
        }
    }

    override fun onLoadMore() {
        view?.closeSearch()
    }

    fun getLoadedData(): GroupPost? {
        return loadedData
    }

    /**
     * Returns the live list rather than a copy, so a caller that changes it changes the
     * presenter's state and the positions the view relies on.
     */
    fun getGroupUsers(): ArrayList<GroupUser> {
        return groupUsers
    }

    override fun onFilterChanged(isActive: Boolean, text: String) {
        view?.showGroupMessage(isActive, text)
    }

    fun getPinnedGroupUser(): GroupUser? {
        return pinnedGroupUser
    }

    fun getCurrentUser(): User {
        return currentUser
    }

    protected fun getView(): V? {
        return this.view
    }

    fun getPageNumber(): Int {
        return pageNumber
    }

    /**
     * Does nothing when there is no logged-in user or office id. The flag is inverted before it
     * reaches the view, so a blocked state turns favourites off.
     */
    fun observeBlockedState() {
        val officeId = AppEnvironment.application.getLoginUser()?.officeId ?: return
        val disposable = listenGroupHandlingBlockedUseCase.observeHandlingBlock(officeId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view?.setGroupFavorite(!it)
            }, { e: Throwable ->
                Logger.error(e)
            })
        disposable.addTo(disposables)
    }

    /**
     * Without a logged-in user or office user id nothing is subscribed and the disposable stays
     * null. A loaded result is kept for getLoadedData(); errors are only logged.
     */
    fun updateGroupType(type: String) {
        val disposable = AppEnvironment.application.getLoginUser()?.officeUserId?.let {
            listenScheduleUseCase.listSchedules(it, type)
                .compose(scheduler())
                .subscribe({ m ->
                    handleUserLoaded(m)
                }, { e ->
                    handleUserError(e)
                })
        }

        disposable?.addTo(disposables)
    }

    override fun onScreenOpened(newText: String) {
        view?.goToGroupSearch(newText)
    }

    private fun handleUserLoaded(m: GroupPost) {
        loadedData = m
        view?.showGroupFilter(m)
    }

    private fun handleUserError(e: Throwable) {
        Logger.error(e)
    }

    private fun showProgress(dispose: Disposable) {
        view?.showProgressDialog(true)
    }

    private fun hideProgress() {
        view?.showProgressDialog(false)
    }

    private fun handlePinResult(groupUser: GroupUser, position: Int, isPinned: Boolean?) {
        if(!groupUser.isPinned) {
            pinnedGroupUser = groupUser
        } else if(pinnedGroupUser?.id == groupUser.id) {
            pinnedGroupUser = null
        }
        // Redraws the row from the flag as it now stands, which the tap handler already flipped
        // before the request.
        view?.showGroupItemState(position, groupUser.isPinned)
    }

    /**
     * Reverts the optimistic flip made in onGroupPinTapped by toggling the flag back, and redraws
     * that row before showing the error.
     */
    private fun handlePinError(user: GroupUser, position: Int, e: Throwable) {
        if(!user.isPinned) {
            pinnedGroupUser = null
        }
        togglePinned(user, position)
        view?.showError(e)
    }

    private fun togglePinned(user: GroupUser, position: Int) {
        val newValue = !user.isPinned
        user.isPinned = newValue
        view?.showGroupCount(position)
    }

    /**
     * Runs on a background scheduler with the old snapshot and the new list, and returns the new
     * list, the diff (only when the lists differ) and whether they differ.
     */
    private fun handleListUpdate(list: ArrayList<GroupUser>, list1: List<GroupUser>): Triple<List<GroupUser>, DiffUtil.DiffResult?, Boolean> {

        // Uses structural list equality, so the lists count as equal when they have the same size
        // and equal elements in the same order; then no diff is computed.
        val updated = list != list1

        val result: DiffUtil.DiffResult? =
            if(updated) {
                // Move detection is off, so a reordered item shows up as a removal plus an
                // insertion.
                DiffUtil.calculateDiff(GroupUserDiffCallback(list,
                    list1,
                    getGroupType()), false)
            } else null

        // Changes the new list's items on the background thread. For each group sent to medical
        // staff, showLastArticle becomes true only when its contributor office matches the
        // logged-in user's office.
        for(user in list1) {
            if(user.sendToMedicalStaff) {
                user.showLastArticle = user.contributorOfficeId == getCurrentUser().officeId
            }
        }

        return Triple(list1, result, updated)

    }

    private fun handleListError(e: Throwable) {
        view?.showError(e)
    }

    abstract fun getGroupType(): GroupType

    abstract fun compareGroupUsers(a: GroupUser, b: GroupUser): Int

    abstract fun addGroupUser(newGroupUser: GroupUser)

    /**
     * Compares the fields shown in a row and returns one key per changed part. A group leaving the
     * new state adds the approval key. updateGroupUser uses these keys both for partial row
     * redraws and to decide whether the row moves.
     */
    private fun collectChangedKeys(oldGroupUser: GroupUser, newGroupUser: GroupUser): ArrayList<String> {
        val keys: ArrayList<String> = ArrayList()

        if (oldGroupUser.isNew && !newGroupUser.isNew) {
            keys.add("KEY_APPROVE_JOIN_GROUP")
        }
        if (oldGroupUser.isPinned != newGroupUser.isPinned) {
            keys.add("KEY_PIN_STATE")
        }
        // Pin and approval changes are reported alongside the other keys; the caller uses all of
        // them to decide on a move.
        if (oldGroupUser.unseenToCount != newGroupUser.unseenToCount) {
            keys.add("KEY_UNSEEN_TO")
        }
        if (oldGroupUser.unseenCount != newGroupUser.unseenCount) {
            keys.add("KEY_UNSEEN")
        }
        if (oldGroupUser.lastArticlePosted != newGroupUser.lastArticlePosted) {
            keys.add("KEY_LATEST_ARTICLE")
        }
        if (oldGroupUser.title != newGroupUser.title) {
            keys.add("KEY_GROUP_NAME")
        }
        if (oldGroupUser.type != newGroupUser.type) {
            keys.add("KEY_GROUP_AVATAR")
        }

        if (oldGroupUser.contributorName != newGroupUser.contributorName || oldGroupUser.contributorStatus != newGroupUser.contributorStatus) {
            keys.add("KEY_CONTRIBUTOR")
        }

        if (oldGroupUser.lastArticle != newGroupUser.lastArticle) {
            keys.add("KEY_CONTENT_LATEST_ARTICLE")
        }

        return keys
    }

    /**
     * Adjusts the group badge by the change in unseen plus unseen-to counts, with a null group
     * counting as zero. For example, old 3+1=4 and new 0+1=1 give -3, so a badge of 10 is posted
     * as 7. A zero difference posts nothing.
     */
    protected fun updateUnseenBadge(oldGroupUser: GroupUser?, newGroupUser: GroupUser?) {
        val unseenUpdateCount = getUnseenUpdateCount(oldGroupUser)
        val newUnseenUpdateCount = getUnseenUpdateCount(newGroupUser)
        val difference = newUnseenUpdateCount - unseenUpdateCount
        if (difference == 0) {
            return
        }
        val badgeEvent = BadgePairList(BadgeType.GROUP to (
                AppEnvironment.getInstance().getBadgeCount().getBadgeNumber(BadgeType.GROUP) + difference))
        // The event is posted only when something is subscribed to it; otherwise the change is
        // dropped, not queued.
        if (EventBus.getDefault()
                .hasSubscriberForEvent(BadgePairList::class.java)
        ) {
            EventBus.getDefault()
                .post(badgeEvent)
        }
    }

    private fun getUnseenUpdateCount(groupUser: GroupUser?): Int {
        val unseenUpdateCount = if (groupUser == null) 0 else groupUser.unseenCount + groupUser.unseenToCount
        return unseenUpdateCount
    }

    override fun onHeaderTapped() {
        view?.showGroupLoading()
    }

    override fun onBannerTapped() {
        view?.showGroupEmpty()
    }

    /**
     * Gathers every group with unseen addressed content and shows them filtered by this
     * presenter's group type. With no view attached, the network check is not true, so the else
     * branch runs but reaches no view.
     */
    override fun onGroupToTapped() {
        if (view?.isNetworkAvailable() == true) {
            val unseenToGroupUsers: ArrayList<GroupUser> = ArrayList()
            for (gu in groupUsers) {
                if (gu.unseenToCount > 0) {
                    unseenToGroupUsers.add(gu)
                }
            }
            view?.showGroupsByType(unseenToGroupUsers, getGroupType())
        } else {
            view?.showDialogNoInternet()
        }
    }

    /**
     * Out-of-range positions are ignored. Groups with nothing unseen addressed to the user open
     * their article list; otherwise the entry picked by the comparator below opens in the article
     * detail screen.
     */
    override fun onGroupApprovedTapped(position: Int) {

        if (groupUsers.isEmpty()
            || position < 0
            || position >= groupUsers.size
        ) {
            return
        }

        val groupUser = groupUsers[position]
        val count = groupUser.unseenToCount

        // With no view attached, nothing happens. Without network the group's article list opens
        // instead of its addressed content.
        val hasNetworkAccess = view?.isNetworkAvailable() ?: return
        if (!hasNetworkAccess) {
            view?.goToArticleListScreen(groupUser)
            return
        }

        if (count == 0) {
            view?.goToArticleListScreen(groupUser)
        } else {
            // Sorts by second as a plain string, then by first with null read as empty. For
            // example, article "a2" and comments ("c1","a1") and ("c0","a1") sort as ("c0","a1"),
            // ("c1","a1"), (null,"a2").
            val comparator = Comparator { j1: Pair<String?, String>, j2: Pair<String?, String> ->
                var result = 0
                result = when {
                    j1.second > j2.second -> {
                        1
                    }
                    j1.second < j2.second -> {
                        -1
                    }
                    else -> {
                        when {
                            (j1.first ?: "") > (j2.first ?: "") -> 1
                            (j1.first ?: "") < (j2.first ?: "") -> -1
                            else -> 0
                        }
                    }
                }
                result
            }

            // Articles go in with a null first so they share the comments' pair shape. If both
            // lists are missing or empty, the group falls back to its article list.
            val list = ArrayList<Pair<String?, String>>()
            groupUser.unseenTo?.article?.let {
                for(v in it) {
                    list.add(null to v)
                }
            }
            groupUser.unseenTo?.comment?.let {
                for(c in it) {
                    list.add(c)
                }
            }
            if(list.isEmpty()) {
                view?.goToArticleListScreen(groupUser)
                return
            }

            val sortedList = list.sortedWith(comparator)
            // The smallest entry by the comparator above; in the example it is ("c0","a1").
            val oldest = sortedList[0]

            val comments = groupUser.unseenTo?.comment
            // With no comments, only the second value and the keys are passed. Otherwise the first
            // value is passed too, and it is null when the smallest entry came from the article
            // list.
            val showCommentsToMessage = comments == null || comments.isEmpty()
            val unseenKeys = collectUnseenKeys(groupUser, oldest)
            if(showCommentsToMessage) {
                view?.goToArticleDetailScreen(groupUser, oldest.second, docIds = ArrayList(unseenKeys.filterNotNull()))
            } else {
                view?.goToArticleDetailScreen(groupUser, oldest.second, oldest.first, ArrayList(unseenKeys.filterNotNull()))
            }
        }
    }

    /**
     * Collects, for the chosen second value, the matching article ids first and then the first
     * value of each matching comment. In the example this gives "c0" and "c1", plus "a1" if it is
     * also in the article list. Null firsts are filtered out by the caller.
     */
    private fun collectUnseenKeys(groupUser: GroupUser, oldest: Pair<String?, String>): ArrayList<String?> {
        val unseenKeys = ArrayList<String?>()

        groupUser.unseenTo?.article?.let {
            for(a in it) {
                if (a == oldest.second) {
                    unseenKeys.add(a)
                }
            }
        }
        groupUser.unseenTo?.comment?.let {
            for (c in it) {
                if(c.second == oldest.second) {
                    unseenKeys.add(c.first)
                }
            }
        }

        return unseenKeys
    }

    /**
     * Matches on id. An unknown id goes to the subclass's addGroupUser. A known one either moves,
     * when its sort-relevant fields changed, or is replaced in place.
     */
    fun updateGroupUser(newGroupUser: GroupUser) {
        val oldGroupIndex = groupUsers.indexOfFirst { it.id == newGroupUser.id }

        if(oldGroupIndex != -1) {
            val oldGroupUser = groupUsers[oldGroupIndex]
            val changedKeys = collectChangedKeys(oldGroupUser, newGroupUser)
            // Only pin, approval, unseen, unseen-to and last-posted changes can change the order;
            // title, avatar, contributor and content changes only redraw the row.
            val needsMoveInView = changedKeys.contains("KEY_PIN_STATE")
                    || changedKeys.contains("KEY_APPROVE_JOIN_GROUP")
                    || changedKeys.contains("KEY_UNSEEN")
                    || changedKeys.contains("KEY_UNSEEN_TO")
                    || changedKeys.contains("KEY_LATEST_ARTICLE")

            if(needsMoveInView) {
                groupUsers.removeAt(oldGroupIndex)
                // The group goes before the first remaining group that compares as exactly 1
                // against it, so compareGroupUsers must return 1, not just any positive value, for
                // that position to be chosen.
                val insertionIndex = groupUsers.indexOfFirst { compareGroupUsers(it, newGroupUser) == 1 }
                if(insertionIndex == -1) {
                    groupUsers.add(newGroupUser)
                    // For example, in [A,B,C] with B changed and no group comparing as 1, B is
                    // appended at index 2 and the view gets a range call from 1 to 2. Had it
                    // stayed at index 1, no range call would be made.
                    if(oldGroupIndex != groupUsers.size - 1) {// wasn't the last element
                        view?.showGroupRange(oldGroupIndex, groupUsers.size-1)
                    }
                    view?.showGroupTags(groupUsers.size - 1, changedKeys)
                    view?.showGroupError()
                    view?.showGroupItemState(groupUsers.size - 1, true)
                } else {
                    groupUsers.add(insertionIndex, newGroupUser)
                    if(insertionIndex != oldGroupIndex) {
                        view?.showGroupRange(oldGroupIndex, insertionIndex)
                    }
                    view?.showGroupTags(insertionIndex, changedKeys)
                    view?.showGroupError()
                    view?.showGroupItemState(insertionIndex, true)
                }
                // The badge changes only on the moving path and only for keys that can change
                // unseen totals. An approval-only change usually leaves the sum the same and posts
                // nothing.
                if(changedKeys.contains("KEY_APPROVE_JOIN_GROUP")
                    || changedKeys.contains("KEY_UNSEEN")
                    || changedKeys.contains("KEY_UNSEEN_TO")) {
                    updateUnseenBadge(oldGroupUser, newGroupUser)
                }

            } else {
                // The newer object is stored even when no key changed, so fields outside the
                // compared set still get updated without redrawing.
                if(changedKeys.isNotEmpty()) {
                    groupUsers[oldGroupIndex] = newGroupUser
                    view?.showGroupTags(oldGroupIndex, changedKeys)
                } else {
                    groupUsers[oldGroupIndex] = newGroupUser
                }
            }
        } else {
            addGroupUser(newGroupUser)
        }
    }

    /**
     * Removing a group takes its unseen total off the badge, because the new side counts as zero.
     * The list is disabled in the view once it becomes empty.
     */
    fun removeGroupUser(groupUser: GroupUser) {
        val i = groupUsers.indexOfFirst { it.id == groupUser.id }
        if(i != -1) {
            val oldGroupUser = groupUsers[i]
            groupUsers.removeAt(i)
            view?.removeGroup(i)
            view?.showGroupError()
            view?.setListEnabled(groupUsers.isNotEmpty())

            updateUnseenBadge(oldGroupUser, null)
        }
    }

    fun replaceGroupList(newListGroup: List<GroupUser>) {
        // A copy is diffed on the background scheduler, so later changes to groupUsers on the main
        // thread cannot change the input while the diff runs.
        val oldListGroup = ArrayList<GroupUser>(groupUsers)

        val disposable = Single.fromCallable {
            handleListUpdate(oldListGroup, newListGroup)
        }
            .subscribeOn(AppEnvironment.getIoScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                handleListUpdateResult(it)
            }, {
                handleListError(it)
            })
        disposable.addTo(disposables)
    }

    private fun handleListUpdateResult(n: Triple<List<GroupUser>, DiffUtil.DiffResult?, Boolean>) {
        val list = n.first
        val result = n.second

        if(n.third) {
            // The diff is non-null whenever the third value is true, because handleListUpdate
            // computes it under the same condition.
            view?.showGroupUsers(list, result!!)
        }

        view?.setListEnabled(list.isNotEmpty())
    }

    /**
     * The position is used without a bounds check. The flag is flipped and the row redrawn before
     * the server call, and the error path flips it back.
     */
    override fun onGroupPinTapped(position: Int) {
        val user = groupUsers[position]

        val newState = !user.isPinned
        user.isPinned = newState // expect success

        view?.showGroupCount(position)

        val userId = getCurrentUser().officeUserId
        if(userId.isNullOrEmpty()) {
            return
        }

        val groupId = user.id
        if(groupId.isNullOrEmpty()) {
            return
        }

        val disposable = listenScheduleUseCase.setGroupArticleEnabled(
            userId,
            groupId, newState)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showProgress(it) }
            .doFinally { hideProgress() }
            .subscribe({
                handlePinResult(user, position, it)
            }, { e: Throwable ->
                handlePinError(user, position, e)
            })
        disposable.addTo(disposables)
    }

}
