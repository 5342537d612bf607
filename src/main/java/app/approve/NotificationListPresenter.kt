/*
 * Keeps a local list of notifications in step with an AcceptView and tracks which of them are
 * still unseen. loadMessages fetches pages. On the first load from the API it also starts a live
 * change stream, whose add, modify and remove events are turned into ItemChange values and applied
 * to items. When the network comes back, loadNextPage refetches and diffs against the current
 * list. Marking an item read is optimistic: the local flag, unseenIds and the posted
 * GroupMessageSeenInfo event change first, and the error handlers restore them. attachView must
 * come before any call that relies on the view.
 */
package app.approve

import app.constants.ListIndex
import app.content.DiffOperation
import app.content.MessageListDiffer
import events.GroupMessageSeenInfo
import app.group.GroupMessageInfoLoader
import app.group.GroupMessageInteractor
import app.group.GroupMessageStatusInteractor
import app.group.GroupUserRepository
import app.group.GroupUserUseCase
import app.group.MessageInfoUseCase
import app.group.NotificationListRepository
import app.group.PutIdActivityUseCase
import app.group.adapter.GroupMessageInfoAdapter
import app.inject.modules.SilentNotificationUseCase
import app.result.EmptyResult
import app.util.AppEnvironment
import app.view.group.AcceptView
import app.content.change.ItemChange
import app.content.change.Quad as Quadruple
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.SerialDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.common.extension.copyList
import jp.syvemex.app.domain.model.ApiResponse
import jp.syvemex.app.domain.model.DataSource
import jp.syvemex.app.domain.model.User
import app.message.NotificationMessage as GroupMessageInfo
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

/**
 * The adapter calls in through the Interactor methods onClickItemListener and fetchContributor.
 */
class NotificationListPresenter : GroupMessageInfoAdapter.Interactor {//các chức năng load mess - chỉ load chưa đọc - đánh dấu 1 tất cả đọc hết

    @Inject
    lateinit var getGroupMessageInfoUseCase: NotificationListRepository

    @Inject
    lateinit var putIdInfoSeenUseCase: GroupMessageInfoLoader

    @Inject
    lateinit var putIdActivityUseCase: PutIdActivityUseCase

    @Inject
    lateinit var putInfoAllSeenUseCase: GroupMessageStatusInteractor //đọc hết

    @Inject
    lateinit var getFirUserInfoUseCase: GroupUserRepository

    @Inject
    lateinit var listenGroupMessageInfoUseCase: GroupMessageInteractor

    @Inject
    lateinit var listenUnreadMessageUseCase: MessageInfoUseCase

    @Inject
    lateinit var notificationUseCase: GroupUserUseCase

    @Inject
    lateinit var silentNotifyUseCase: SilentNotificationUseCase

    private var view: AcceptView? = null

    /**
     * Any nonzero value keeps only unread items in buildLoadPage and stops further paging. A value
     * above 0 also asks the repository for its filtered variant.
     */
    private var filterType = 0
    /**
     * Holds the load, listener, read-marking and silent-notify subscriptions. It is cleared on
     * detachView and when the network drops.
     */
    private val disposables = CompositeDisposable()
    /**
     * Holds the contributor lookups. It is cleared only when the network drops, so detachView
     * leaves them running.
     */
    private val sendDisposables = CompositeDisposable()
    private val viewDisposables = CompositeDisposable()
    /**
     * Holds only the newest live listener, so starting a new one disposes the previous one.
     */
    private val listenerDisposable = SerialDisposable()
    /**
     * Positions carried by ItemChange and DiffOperation index into this list, so every change to
     * it must happen on the main thread, where those positions are resolved.
     */
    private val items = ArrayList<GroupMessageInfo>()
    /**
     * Cleared when a page comes back short or filterType is nonzero. The first load ignores it.
     */
    private var hasMore = true
    /**
     * Ids the server reports as unseen. Whether it is empty drives the header and the
     * GroupMessageSeenInfo event.
     */
    private val unseenIds = ArrayList<String>()
    /**
     * Resolved on first use. The !! in loadCurrentUser throws if the application has no current
     * user at that moment.
     */
    val currentUser: User by lazy { loadCurrentUser() }

    private fun loadCurrentUser(): User {
        val user = AppEnvironment.application.getCurrentUser()!!
        return user
    }

    /**
     * Codes not matched by any earlier branch in onClickItemListener that open the item through
     * showItem. AM016 also keeps single-payload changes in place in applyChange.
     */
    private val importantNotificationIds = arrayListOf(
        "AM001",
        "AM016",
        "ME021",
        "ME019",
        "ME020",
        "ME018",
        "ME022",
        "ME023"
    )
    /**
     * Four codes mapped to web page URLs, each ending with an open officeId= parameter. They are
     * exposed through urlMap.
     */
    private val linkUrls = HashMap<String, String>().apply {
        val environment = AppEnvironment
        put("ME019", "${environment.apiWebBaseUrl}me/me0079?officeId=")
        put("ME021", "${environment.apiWebBaseUrl}me/me0083?officeId=")
        put("ME022", "${environment.apiWebBaseUrl}me/me0080?officeId=")
        put("ME023", "${environment.apiWebBaseUrl}me/me0085?officeId=")
    }

    val urlMap: HashMap<String, String>
        get() = linkUrls

    val getItems: ArrayList<GroupMessageInfo>
        get() = items

    /**
     * Runs from doFinally of loadMessages on success, error or disposal. It undoes whichever
     * indicator doOnSubscribe showed, then always calls onRetry.
     */
    private fun finishLoading(isFirstLoad: Boolean) {
        if (isFirstLoad) {
            view?.showProgressDialog(false)
        } else {
            view?.setExpanded(false)
        }
        view?.onRetry()
    }

    /**
     * Does nothing unless both groupId and articleId are present. commentId is passed on even when
     * null.
     */
    private fun openArticle(item: GroupMessageInfo) {
        val groupInfo = item.groupInfo
        if (groupInfo?.groupId != null && groupInfo.articleId != null) {
            val groupId = groupInfo.groupId!!
            val articleId = groupInfo.articleId!!
            view?.showFormResult(
                groupId,
                articleId,
                groupInfo.commentId
            )
        }
    }

    /**
     * Out-of-range positions and ME015 items are ignored, and a null id aborts before any read
     * marking or navigation.
     */
    override fun onClickItemListener(i: Int) {
        if (i < 0 || i >= items.size) return
        val notificationMessage = items[i]
       if(notificationMessage.notificationId=="ME015"){
           return
       }
        var id : String = notificationMessage.id?:return
        // Only when online is the item flagged read locally and its row refreshed before the
        // server call, which markItemRead undoes on failure. Offline clicks leave it unread but
        // still navigate.
        if (!notificationMessage.read) {
            val view = view
            if (view != null && view.isNetworkAvailable()) {
                notificationMessage.read = true
                view.showIds(i)
                markItemRead(id)
            }
        }
        val notificationId = notificationMessage.notificationId
        // The explicit codes are checked first. None of them appear in importantNotificationIds,
        // so the order of the last branch does not change the result.
        when (notificationId) {
            "GR003", "GR004", "GR005", "GR006", "GR008", "GR010", "GR011" -> {
                val groupInfo = notificationMessage.groupInfo
                if (groupInfo?.groupId == null || groupInfo.articleId == null) return
                openArticle(notificationMessage)
            }
            "GR009", "CA003", "CA004", "CA005", "ME006" -> {}

            "RE026" -> view?.goToMrAcceptScreen(0, false)
            "RE027", "RE028" -> view?.goToMrAcceptScreen(0)
            "RE024", "RE025" -> view?.goToMrAcceptScreen(1)
            in importantNotificationIds -> {view?.showItem(notificationMessage)
            }
        }
    }

    private fun logFetchError(th: Throwable) {
        Timber.e(th)
    }

    /**
     * Replaces the whole unseen set. The event is posted only when someone subscribes to it, and
     * the header follows whether any id remains.
     */
    private fun loadUnseenIds(listId: List<String>) {
        unseenIds.clear()
        unseenIds.addAll(listId)
        val it = GroupMessageSeenInfo(unseenIds.isNotEmpty())
        if (EventBus.getDefault().hasSubscriberForEvent(GroupMessageSeenInfo::class.java)) {
            EventBus.getDefault().post(it)
        }
        view?.setHeaderVisible(unseenIds.isNotEmpty())
    }

    /**
     * Removed and Inserted edit items at the given position. Inserted also auto-reads ME015 items
     * through markUnreadAsRead. A change with an empty payload list does nothing.
     */
    private fun applyChange(change: ItemChange) {
        when (change) {
            is ItemChange.Removed -> {
                items.removeAt(change.position)
                view?.setBadgeCount(change.position)
            }
            is ItemChange.Inserted -> {
                items.add(change.position, change.newItem)
                markUnreadAsRead(listOf(change.newItem))
                view?.setSelection(change.position)
            }
            is ItemChange.Changed -> {
                val payloads = change.payload
                if (payloads.isNotEmpty()) {
                    // An item is updated in place when only its seen state changed, when it is an
                    // AM016 item with a single payload, or when several fields changed on the top
                    // row. Any other change moves it to the top: for example, [KEY_CONTENT] at
                    // position 5 is removed there, re-added at 0, and the view gets
                    // setBadgeCount(5) then setSelection(0).
                    if ((payloads.size == 1 && (payloads.contains("KEY_SEEN_STATE") || change.newItem.notificationId == "AM016")) ||
                        (payloads.size > 1 && change.position == 0)
                    ) {
                        updateItemFields(change.position, change.newItem, payloads)
                    } else {
                        items.removeAt(change.position)
                        items.add(0, change.newItem)
                        view?.setBadgeCount(change.position)
                        view?.setSelection(0)
                    }
                }
            }
            is ItemChange.Unchanged -> {}
        }
    }

    /**
     * Type codes as ChildEventEmitter gives them: 4 adds, 2 removes, 1 modifies; other codes are
     * ignored. Items are matched by id, not by position.
     */
    private fun resolveChangePayload(pair: Pair<Int, GroupMessageInfo>): ItemChange {
        val (type, item) = pair
        val change = when (type) {
            2 -> {
                // Remove operation
                val oldIndex = items.indexOfFirst { it.id == item.id }
                if (oldIndex == -1) {
                    ItemChange.Unchanged()
                } else {
                    ItemChange.Removed(oldIndex)
                }
            }

            1 -> {
                // Modify operation
                val existingIndex = items.indexOfFirst { it.id == item.id }
                // A modify for an unknown id is treated as a new item at the top.
                if (existingIndex == -1) {
                    ItemChange.Inserted(item, 0)
                } else {
                    val oldItem = items[existingIndex]
                    // The payload keys computed here are the ones applyChange and updateItemFields
                    // test.
                    val payload =ItemChange.Changed.getChangePayload(oldItem, item)
                    ItemChange.Changed(item, existingIndex, payload)
                }
            }
            4 -> {
                // Add operation, skipped when the item is already listed
                if (items.any { it.id == item.id }) {
                    ItemChange.Unchanged()
                } else {
                    ItemChange.Inserted(item, 0)
                }
            }
            else -> {
               ItemChange.Unchanged()
            }
        }
        return change
    }

    /**
     * Starts the live change listener. Each call replaces the previous listener subscription.
     */
    private fun loadGroupMessageInfo(interval: Long = 500) {
        // Does nothing when the user has no officeUserId. The default interval is 500, and
        // loadNextPage passes 3333.
        if(currentUser.officeUserId==null)return
        var disposable: Disposable =
            listenGroupMessageInfoUseCase.observeChanges(currentUser.officeUserId!!,interval)
                .observeOn(AndroidSchedulers.mainThread())
                .map { a -> resolveChangePayload(a) }
                .subscribe({
                    applyChange(it)
                }, {
                    showLoadError(it)
                })
        listenerDisposable.set(disposable)
        // Also added to disposables, so detachView or a network drop stops the listener too.
        disposable.addTo(disposables)
    }

    /**
     * Copies only the fields named in payloads onto the existing object, so the item keeps its
     * identity in items. KEY_TITLE also brings interactionNumber along.
     */
    private fun updateItemFields(
        position: Int,
        newItem: GroupMessageInfo,
        payloads: List<String>
    ) {
        val existingItem = items[position]
        with(existingItem) {
            if (payloads.contains("KEY_CONTRIBUTOR")) contributor =newItem.contributor
            if (payloads.contains("KEY_CONTENT")) content = newItem.content
            if (payloads.contains("KEY_TIME")) sentAt = newItem.sentAt
            if (payloads.contains("KEY_SEEN_STATE")) read = newItem.read
            if (payloads.contains("KEY_TITLE")) {
                title = newItem.title
                interactionNumber = newItem.interactionNumber
            }
        }
        view?.showCountAndNames(position, payloads)
    }

    /**
     * Uses the position as a hint and falls back to an id search when the list has shifted. For
     * example, hint 3 with the item now at 0 returns 0, and a removed item gives -1.
     */
    private fun indexOfId(i: Int, id: String): Int {
        return if (i in items.indices && items[i].id == id) i else items.indexOfFirst { it.id == id }
    }

    private fun showLoadError(th: Throwable) {
        view?.showError(th)
    }

    private fun updateContributor(i: Int, id: String, apiResponse: ApiResponse<User>) {
        // The second component of the response is the user placed on the item.
        val (_, officeUser) = apiResponse
        val indexOfId = indexOfId(i, id)
        if (indexOfId != -1) {
            items[indexOfId].contributor = officeUser
            view?.setPageIndex(indexOfId)
        }
    }

    private fun isSameUser(t1: ApiResponse<User>, t2: ApiResponse<User>): Boolean {
        // Returns false whenever the earlier response has no data, so such responses are never
        // treated as duplicates.
        return t1.data?.equalsFirebase(t2.data) ?: false
    }

    private fun hideLoading() {
        view?.showProgressDialog(false)
    }

    private fun showLoadingProgress(it: Disposable) {
        view?.showProgressDialog(true)
    }

    private fun isNotError(it: ApiResponse<*>) = !it.isError

    private fun markSeenRemote(id: String) {
        getFirUserInfoUseCase.unmarkContentCached(id)
    }

    private fun markSeenOnServer(id: String, it: Disposable) {
        getFirUserInfoUseCase.markContentCached(id)
    }

    /**
     * Only affects the next load. It does not reload by itself.
     */
    fun setFilterType(i: Int) {
        filterType = i
    }

    fun loadUnreadMessages() {
        // The unread notices of the last week, read from the user's list (nothing fills the cached copy that getGroupsOnIo reads)
        var subscribe = listenUnreadMessageUseCase.getGroupMemberIds(currentUser.officeUserId ?: return)
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                // Duplicates are dropped before the unseen set is replaced.
                loadUnseenIds(it.distinct())
            }, {
                logFetchError(it)
            })
        subscribe.addTo(disposables)
    }

    override fun fetchContributor(groupMessageInfoId: String, officeUserId: String, position: Int) {
        // markContentCached runs on subscribe and unmarkContentCached runs in doFinally. A second
        // request for the same id is therefore dropped while the first is in flight.
        if (getFirUserInfoUseCase.isContentCached(groupMessageInfoId)) return
        getFirUserInfoUseCase.getUserWithStatus("RLM_GROUP", officeUserId)
            .doOnSubscribe { markSeenOnServer(groupMessageInfoId, it) }
            .doFinally { markSeenRemote(groupMessageInfoId) }
            .filter { isNotError(it) }
            .distinctUntilChanged { t1, t2 -> isSameUser(t1, t2) }
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                updateContributor(position, groupMessageInfoId, it)
            }, {
                logContributorError(it)

            })
            .addTo(sendDisposables)
    }

    private fun logContributorError(th: Throwable) {
        Timber.e(th)
    }

    /**
     * Shared by the read-marking paths to post the event and set the header from one flag.
     */
    private fun setUnseenState(hasUnseen: Boolean) {
        val it = GroupMessageSeenInfo(hasUnseen)
        if (EventBus.getDefault().hasSubscriberForEvent(GroupMessageSeenInfo::class.java)) {
            EventBus.getDefault().post(it)
        }
        view?.setHeaderVisible(hasUnseen)
    }

    private fun markUnreadAsRead(newItem: List<GroupMessageInfo>) {
        // Only unread ME015 items with an id are marked, each through markActivityRead.
        newItem.filter { it.notificationId == "ME015" }
            .filter { it.id != null }
            .filter { !it.read }
            .forEach { markActivityRead(it.id!!) }
    }

    /**
     * The caller has already flagged the item read. Success updates the unseen state, and failure
     * reverts the flag through handleMarkReadError.
     */
    private fun markItemRead(id: String) {
        val data = currentUser.officeUserId ?: return
        putIdInfoSeenUseCase.loadGroupMessageInfo(data, id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                markReadAndRefresh(id, data, it)
            }, {
                handleMarkReadError(id, it)
            })
            .addTo(disposables)
    }

    private fun markActivityRead(id: String) {
        val officeUserId = currentUser.officeUserId ?: return
        // Local state and the event change before the server call. handleActivityReadError puts
        // the id back if the call fails.
        putInfoAllSeenUseCase.markMessageRead(id)
        unseenIds.remove(id)
        val it = GroupMessageSeenInfo(unseenIds.isNotEmpty())
        if (EventBus.getDefault().hasSubscriberForEvent(GroupMessageSeenInfo::class.java)) {
            EventBus.getDefault().post(it)
        }
        setUnseenState(unseenIds.isNotEmpty())
        putIdActivityUseCase.observeActivity(officeUserId, id)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
            }, {
                handleActivityReadError(id, it)
            })
            .addTo(disposables)
    }

    fun onLoadMessages(isFirstLoad: Boolean) {
        loadMessages(isFirstLoad)
    }

    fun loadMessages(isFirstLoad: Boolean) {
        // Paging stops once hasMore is false, but a first load always runs.
        if (!hasMore && !isFirstLoad) return
        if(currentUser.officeUserId==null)return
        // The next page is cursored on the sentAt of the last item shown.
        val beforeTimestamp =
            if (!isFirstLoad) items.lastOrNull()?.sentAt else null
        // buildLoadPage drops the first element of a next page. Asking for 21 leaves 20, which
        // keeps hasMore true when the page is full.
        val limit = if (isFirstLoad) 20 else 21
        // For example, 45 items gives page 45 / 20 + 1 = 3.
        val page = items.size / 20 + 1
       var disposable=getGroupMessageInfoUseCase.fetchNotifications(
           currentUser.officeUserId!!, beforeTimestamp, limit, isFirstLoad, page, filterType > 0
       )
            .observeOn(AppEnvironment.backgroundScheduler)
            .filter { isNotError(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { (dataSource) ->
                if (dataSource == DataSource.API && isFirstLoad) loadGroupMessageInfo()
            }
            .map { buildLoadPage(isFirstLoad, it) }
            .doOnSubscribe {
                if (isFirstLoad) {
                    view?.showProgressDialog(true)
                } else {
                    view?.setExpanded(true)
                }
            }
            .doFinally { finishLoading(isFirstLoad) }
            .subscribe({
                handleMessagesResult(isFirstLoad, it)
            },{
                // Hides the progress dialog here, and doFinally still runs finishLoading
                // afterwards.
                view?.showProgressDialog(false)
                showLoadError(it)
                       }
           )
        disposable.addTo(disposables)
    }


    private fun buildLoadPage(
        isFirstLoad: Boolean,
        apiResponse: ApiResponse<ArrayList<GroupMessageInfo>>
    ): Quadruple<DataSource?, ArrayList<GroupMessageInfo>?, List<DiffOperation<GroupMessageInfo>>?, Boolean> {
        val (dataSource, newListGroupMessageInfo) = apiResponse
        // With any nonzero filter, only unread items are kept.
        val newList= if (filterType != 0) {
            ArrayList(newListGroupMessageInfo?.filter { !it.read }.orEmpty())
        } else newListGroupMessageInfo as ArrayList<GroupMessageInfo>
        var size = newList.size
        return if (isFirstLoad) {
            // A first load diffs a copy of the current items against the fetched list. hasMore
            // holds when exactly 20 came back.
            val diffMessages=  MessageListDiffer.diffMessages(ArrayList(items), newList)
            Quadruple(dataSource, null, diffMessages, size == 20)
        } else {
            // For example, 21 fetched becomes 20 after the first element is removed, so hasMore
            // stays true. 14 fetched becomes 13, which ends paging.
            if (newList.isNotEmpty()) {
                newList.removeAt(0)
                size--
            }
            Quadruple(dataSource, newList, null, size == 20)
        }
    }

    private fun handleMessagesResult(isFirstLoad: Boolean, it: Quadruple<DataSource?, kotlin.collections.ArrayList<GroupMessageInfo>?, List<DiffOperation<GroupMessageInfo>>?, Boolean>) {
        val (dataSource, nextPage, operations, hasMore) = it
        // A nonzero filter always turns paging off, whatever the page size was.
        this.hasMore = hasMore && filterType == 0
        if (isFirstLoad) {
            // The operations are applied in the order given. Remove edits items directly, while
            // Insert only hands its items to the view. Change updates the fields in place and
            // auto-reads ME015 items.
            operations!!.forEach { operator ->
                when (operator) {
                    is DiffOperation.Insert -> {
                        view?.showItemsPage(operator.position, operator.items)
                        markUnreadAsRead(operator.items)
                    }
                    is DiffOperation.Remove -> {
                        items.removeAt(operator.position)
                        view?.setBadgeCount(operator.position)
                    }

                    is DiffOperation.Change -> {
                        updateItemFields(operator.position, operator.item, operator.payloads)
                        markUnreadAsRead(listOf(operator.item))
                    }
                }
            }
        } else {
            // A next page is shown after the current last position.
            view?.let { it.showItemsPage(items.size, nextPage!!) }
            markUnreadAsRead(nextPage!!)
        }
        // Cached results that produced changes hide the progress dialog early, without waiting for
        // doFinally.
        if (isFirstLoad && dataSource == DataSource.DAO && !operations.isNullOrEmpty()) {
            view?.showProgressDialog(false)
        }
        if (isFirstLoad && dataSource == DataSource.API) {
            view?.showEmptyView()
        }
    }

    /**
     * Needs an attached view and a connection. The header is hidden and the event posted before
     * the server answers.
     */
    fun markAllAsRead() {
        val v = view ?: return

        // Kiểm tra kết nối mạng
        if (!v.isNetworkAvailable()) {
            v.showDialogNoInternet()
            return
        }

        // Đánh dấu là đã đọc trong EventBus

        val readState = GroupMessageSeenInfo(false)
        if (EventBus.getDefault().hasSubscriberForEvent(GroupMessageSeenInfo::class.java)) {
            EventBus.getDefault().post(readState)
        }
        v.setHeaderVisible(false)

        // Sao chép danh sách unseenIds
        val savedUnseenIds = unseenIds.copyList()
        val currentUserId = currentUser.officeUserId
        if (currentUserId != null) {
            val disposable = putInfoAllSeenUseCase.getUnreadMessages(currentUserId, unseenIds)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // On success the local set is emptied and a silent notification refresh
                    // follows.
                    putInfoAllSeenUseCase.markAllRead()
                    unseenIds.clear()
                    notifySilently(currentUserId)
                }, { throwable ->
                    unseenIds.clear()
                    unseenIds.addAll(savedUnseenIds)
                    val it = GroupMessageSeenInfo(savedUnseenIds.isNotEmpty())
                    if (EventBus.getDefault().hasSubscriberForEvent(GroupMessageSeenInfo::class.java)) {
                        EventBus.getDefault().post(it)
                    }
                    view?.setHeaderVisible(savedUnseenIds.isNotEmpty())
                    view?.showError(throwable)
                })
            disposable.addTo(disposables)
        }
    }

    /**
     * The result is ignored, and errors are only logged.
     */
    private fun notifySilently(currentUserId: String) {
        val disposable =
            silentNotifyUseCase.fetchByOfficeUserId(currentUserId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                }, {
                    logNotifyError(it)
                })
        disposable.addTo(disposables)
    }

    private fun logNotifyError(e: Throwable){
        Timber.e(e)
    }
    /**
     * Removes the id from the unseen set, posts the event and header state, then triggers a silent
     * refresh.
     */
    private fun markReadAndRefresh(groupId: String, currentUserId: String, v: EmptyResult) {
        putInfoAllSeenUseCase.markMessageRead(groupId)
        unseenIds.remove(groupId)
        val it = GroupMessageSeenInfo(unseenIds.isNotEmpty())
        if (EventBus.getDefault().hasSubscriberForEvent(GroupMessageSeenInfo::class.java)) {
            EventBus.getDefault().post(it)
        }
        setUnseenState(unseenIds.isNotEmpty())
        notifySilently(currentUserId)
    }

    private fun handleMarkReadError(groupId: String, t: Throwable) {
        revertReadState(groupId)
        // The contains check keeps a failed id from being listed twice.
        if (!unseenIds.contains(groupId)) {
            unseenIds.add(groupId)
        }
        val it = GroupMessageSeenInfo(unseenIds.isNotEmpty())
        if (EventBus.getDefault().hasSubscriberForEvent(GroupMessageSeenInfo::class.java)) {
            EventBus.getDefault().post(it)
        }
        setUnseenState(unseenIds.isNotEmpty())
        view?.showError(t)
    }

    private fun handleActivityReadError(id: String, t: Throwable) {
        revertActivityReadState(id)
        if (!unseenIds.contains(id)) {
            unseenIds.add(id)
        }
        val it = GroupMessageSeenInfo(unseenIds.isNotEmpty())
        if (EventBus.getDefault().hasSubscriberForEvent(GroupMessageSeenInfo::class.java)) {
            EventBus.getDefault().post(it)
        }
        setUnseenState(unseenIds.isNotEmpty())
        view?.showError(t)
    }

    /**
     * For each id, the item is found by id rather than position, its read flag is cleared and its
     * row refreshed when the index is not ListIndex.NO_POSITION.
     */
    private fun revertReadState(vararg ids: String) {
        for (id in ids) {
            val index = items.indexOfFirst { it.id == id }
            if (index != ListIndex.NO_POSITION) {
                items[index].read = false
                view?.showIds(index)
            }
        }
    }

    private fun revertActivityReadState(vararg ids: String) {
        for (id in ids) {
            val index = items.indexOfFirst { it.id == id }
            if (index != ListIndex.NO_POSITION) {
                items[index].read = false
                view?.showIds(index)
            }
        }
    }

    /**
     * Replaces the unseen set with a list supplied by the caller. Unlike loadUnseenIds, it does
     * not remove duplicates.
     */
    fun setUnseenNotifications(listNotificationUnseen: List<String>) {
        unseenIds.clear()
        unseenIds.addAll(listNotificationUnseen)
        val it = GroupMessageSeenInfo(unseenIds.isNotEmpty())
        if (EventBus.getDefault().hasSubscriberForEvent(GroupMessageSeenInfo::class.java)) {
            EventBus.getDefault().post(it)
        }
        view?.setHeaderVisible(unseenIds.isNotEmpty())
    }

    /**
     * Each attach adds another network subscription, and it is released only by detachView.
     */
    fun attachView(view: AcceptView) {
        this.view = view
        subscribeNetworkEvents()
    }

    /**
     * Clears disposables, including the live listener, and the network subscription.
     * sendDisposables is kept.
     */
    fun detachView() {
        disposables.clear()
        viewDisposables.clear()
        this.view = null
    }

    private fun subscribeNetworkEvents() {
        AppEnvironment.application.observeNetworkState()
            .subscribe({
                handleNetworkState(it)
            }, Timber::e)
            .addTo(viewDisposables)
    }

    /**
     * Connected triggers loadNextPage, and disconnected clears both disposable sets. Any other
     * state string, or null, is ignored.
     */
    private fun handleNetworkState(state: String?) {
        when (state) {
            "NETWORK_DISCONNECTED" -> false
            "NETWORK_IS_CONNECTED" -> true
            else -> null
        }?.let {  if (it) {
            loadNextPage()
        } else {
            disposables.clear()
            sendDisposables.clear()
        }}
    }

    private fun loadNextPage() {
        // The request starts after the last item's id, or from the top when the list is empty.
        val lastId = if (items.isEmpty()) null else items.last().id
        // officeUserId is checked here, as in loadMessages.
        val officeUserId = currentUser.officeUserId ?: return
        val disposable=getGroupMessageInfoUseCase.fetchRemoteList(
            officeUserId,
            lastId,
            20
        )
            .map { newListGroupMessageInfo -> mergeNewMessages(newListGroupMessageInfo) }
            .doOnNext { scheduleReloadDelayed(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showLoadingProgress(it) }
            .doFinally { hideLoading() }
            .subscribe({
                applyNotificationChanges(it)
            }, {
                showLoadError(it)
            })
        disposable.addTo(disposables)
    }

    private fun mergeNewMessages(newListGroupMessageInfo: ArrayList<GroupMessageInfo>): List<DiffOperation<GroupMessageInfo>> {
        val oldList = ArrayList(items)
        val newList = newListGroupMessageInfo
        val listOperationAverage=MessageListDiffer.diffMessages(oldList, newList)
        return listOperationAverage
    }

    private fun scheduleReloadDelayed(v: List<DiffOperation<GroupMessageInfo>>) {
       loadGroupMessageInfo(3333)
    }

    /**
     * Unlike updateItemFields, a Change here copies only the read flag before refreshing the row.
     */
    private fun applyNotificationChanges(notificationChanges: List<DiffOperation<GroupMessageInfo>>) {
        notificationChanges.forEach {
            when (it) {
                is DiffOperation.Insert -> {
                    view?.showItemsPage(it.position, it.items)
                }

                is DiffOperation.Remove -> {
                    items.removeAt(it.position)
                    view?.setBadgeCount(it.position)
                }

                is DiffOperation.Change -> {
                    items[it.position].read = it.item.read
                    view?.showCountAndNames(it.position, it.payloads)
                }
            }
        }
    }

    companion object
}
