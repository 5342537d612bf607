/*
 * Keeps the ordered room list behind a room picker screen, with an empty Room always at index 0
 * and real rooms after it. Pages are loaded through RoomUseCase on background schedulers. Results
 * are merged on the main thread, either by diffing or by direct appends. Push or event updates for
 * single rooms go through applyRoomChange to add, change or remove one entry at its sorted
 * position, and each step calls view methods so the screen can redraw. attachView must come before
 * loads for results to reach a view, and the four lateinit use cases must be assigned before any
 * method that uses them.
 */
package app.group.contents

import banner2.BannerUseCase
import app.community.ScheduledMessage
import app.content.ListChange as DiffOperation
import app.content.RoomDiffer
import event.RealmObjectUtils
import app.group.GroupArticleInteractor
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.common.extension.toArrayList as copyToArrayList
import jp.syvemex.app.common.extension.firstNonNull
import jp.syvemex.app.common.extension.getCurrentUser
import jp.syvemex.app.common.extension.now
import jp.syvemex.app.domain.model.DataSource
import jp.syvemex.app.domain.model.Room
import jp.syvemex.app.domain.model.User
import java.util.Locale
import logging.Logger
import callback.PickerView as RoomListMvpView
import app.chat.ChatMessageRepository as ChatMessageUseCase
import app.chat.RoomUseCase
import app.util.AppEnvironment
import app.util.ChatMessageHelper
import app.util.DateFormatter

/**
 * Subclasses supply the view type and implement onRoomsUpdated, which runs after appends and after
 * event-driven changes.
 */
abstract class RoomListPresenter<V : RoomListMvpView>  {
    /**
     * The lateinit use cases throw UninitializedPropertyAccessException if read before they are
     * assigned.
     */
    lateinit var chatMessageUseCase: ChatMessageUseCase
    lateinit var bannerUseCase: BannerUseCase
    lateinit var getListRoomUseCase : RoomUseCase
    lateinit var listenScheduleUseCase: GroupArticleInteractor

    /**
     * Written only by togglePin's callbacks.
     */
    var pinnedRoom: Room? = null

    protected var view: V? = null
        private set
    abstract fun onRoomsUpdated()

    var outsideMessage: ScheduledMessage? = null
        private set

    /**
     * The load methods return at once while this is true, so only one page request runs at a time.
     * It is cleared in doFinally and in the callbacks.
     */
    private var loading = false
    private var requesting = false
    /**
     * Last hasMoreData from the API. onRoomChanged reads it to decide whether a room sorted to the
     * tail should be dropped.
     */
    private var hasMore = true

    /**
     * detachView disposes this composite. In RxJava a disposed CompositeDisposable disposes
     * anything added later right away, so requests made after detach never deliver.
     */
    protected val disposables = io.reactivex.disposables.CompositeDisposable()

    companion object {
        private const val PAGE_SIZE = 10
    }

    /**
     * Index 0 holds an empty Room, so page offsets and counts below subtract 1 from rooms.size.
     */
    val rooms: ArrayList<Room> = ArrayList<Room>().apply { add(Room()) }

    /**
     * Resolved on first access. The !! throws NullPointerException if no login user exists at that
     * moment.
     */
    val user : User by lazy { AppEnvironment.application.getLoginUser()!! }

    val funcAuthority : Int by lazy { user.funcAuthority ?: 0 }

    open fun attachView(view: V) {
        this.view = view
    }

    open fun detachView() {
        disposables.dispose()
        this.view = null
    }

    fun getOfficeUserId(): String = user.officeUserId ?: ""

    /**
     * The first load has only the leading entry, so rooms are appended directly. Later loads are
     * diffed against the current list.
     */
    fun setRooms(newListRoom: List<Room>, dataSource: DataSource?) {
        if (!hasMultipleRooms()) {
            rooms.addAll(newListRoom)
            view?.showPickerEmpty()
            // The error view is requested when the source is the API or the list is non-empty; a
            // cached empty list skips it.
            if(dataSource == DataSource.API || newListRoom.isNotEmpty()) {
                view?.showPickerError()
            }
            return
        }

        val copyRooms = newListRoom.copyToArrayList()
        // The same leading empty Room is put at index 0 so positions in the copy line up with
        // positions in rooms.
        copyRooms.add(0, Room())

        // The differ yields (changed items, removed tail, inserted tail)
        io.reactivex.Observable.fromCallable {
            // The diff is computed on the io scheduler, and the result is applied to rooms only on
            // the main thread.
            RoomDiffer.computeRoomChanges(rooms, copyRooms)
        }
            .subscribeOn(AppEnvironment.ioScheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ rs ->
                rs.second?.let(this::removeRangeFrom)
                rs.third?.let(this::appendRange)
                replaceRanges(rs.first)
                if(dataSource == DataSource.API || rooms.isNotEmpty()) {
                    view?.showPickerError()
                }
            },{
                // A failed diff leaves rooms unchanged and applies the same error-view condition
                // as the success path.
                if(dataSource == DataSource.API || rooms.isNotEmpty()) {
                    view?.showPickerError()
                }
            })
            .addTo(disposables)
    }

    /**
     * Both room types are passed to every page load and to loadRoomsByType.
     */
    fun getTargetTypes(): ArrayList<String> = arrayListOf("OUTSIDE", "CUSTOMER")

    fun firstLoadListRoom(reload: Boolean = false) {
        if (loading) return

        loading = true
        requesting = true

        // The room cache is cleared before reloading, so the request starts without entries from
        // an earlier load.
        AppEnvironment.application.roomCache().clear()

        // The reload covers everything already shown. With 1+15 rooms, currentCount is 15 and
        // pageSize 15; with 1+4 rooms, pageSize falls back to 10.
        val currentCount = rooms.size - 1
        val pageSize = if (currentCount >= PAGE_SIZE) currentCount else PAGE_SIZE

        // Get latest list of rooms
        getListRoomUseCase.loadRooms(reload, getTargetTypes(), 0, pageSize)
            .filter {
                // Error results are dropped here, reaching neither callback, and doFinally still
                // clears loading.
                !it.isError
            }
            .flatMap {
                val modelType = it.type
                val data = it.data
                // Duplicate ids keep their first occurrence, and then the list is sorted with
                // Room.CREATOR.
                val list = data?.roomInfos?.distinctBy { room -> room.id }?.sortedWith(Room.CREATOR)
                val hasMoreData = it.hasMoreData

                io.reactivex.Observable.just(Triple(modelType, list, hasMoreData))
            }
            .doOnNext { (modelType, list, _) ->
                if (modelType == DataSource.API && list != null) {
                    // Runs on the computation scheduler before the main-thread callback; only API
                    // results are passed to fetchRoomDetails.
                    fetchRoomDetails(list)
                }
            }
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { loading = false }
            .subscribe({ (modelType, list, hasMoreData) ->
                setRooms(firstNonNull(list, ArrayList()), modelType)
                // Only API results update hasMore and the loading indicator; cached results leave
                // both unchanged.
                if (modelType == DataSource.API) {
                    loading = false
                    hasMore = hasMoreData
                    view?.setPickerLoading(hasMoreData)

                }
            }, { t ->
                view?.handleError(t)
                loading = false
            })
            .addTo(disposables)
    }

    /**
     * Fetches rooms from offset currentCount with reload set to true. Unlike the first load,
     * results are not deduplicated and are appended without a diff.
     */
    fun loadMoreRooms(currentCount: Int, pageSize: Int) {
        if (loading) return

        loading = true
        requesting = true

        getListRoomUseCase.loadRooms(true, getTargetTypes(), currentCount, pageSize)
            .filter {
                !it.isError
            }
            .map {
                val modelType = it.type
                val data = it.data
                val list = data?.roomInfos?.sortedWith(Room.CREATOR)
                val hasMoreData = it.hasMoreData

                Triple(modelType, list, hasMoreData)
            }
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { loading = false }
            .subscribe({ (_, list, hasMoreData) ->
                appendRooms(firstNonNull(list, ArrayList()))
                loading = false
                hasMore = hasMoreData
                view?.setPickerLoading(hasMoreData)

            }, { t ->
                view?.handleError(t)
                loading = false
            })
            .addTo(disposables)
    }

    /**
     * Adds the rooms to the tail, calls onRoomsUpdated, then asks the view to refresh its empty
     * and error states.
     */
    fun appendRooms(newListRoom: List<Room>) {
        rooms.addAll(newListRoom)
        onRoomsUpdated()

        view?.showPickerEmpty()
        view?.showPickerError()
    }

    /**
     * With an empty list it triggers a typed load and ignores the outcome. Otherwise it saves at
     * most the first PAGE_SIZE rooms: 25 rooms save the first 10, 7 rooms save all 7.
     */
    fun fetchRoomDetails(listRoom: List<Room>) {
        if (listRoom.isEmpty()) {
            getListRoomUseCase.loadRoomsByType(getTargetTypes())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({

                },{

                })
                .addTo(disposables)
            return
        }
        // This local list shadows the rooms property.
        val rooms = ArrayList<Room>()
        if (listRoom.size < PAGE_SIZE) {
            rooms.addAll(listRoom)
        } else {
            rooms.addAll(listRoom.subList(0, PAGE_SIZE))
        }

        getListRoomUseCase.saveRooms(rooms)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({

            },{

            })
            .addTo(disposables)
    }

    /**
     * Used for the diff's inserted tail, so the items always go to the end.
     */
    fun appendRange(range: DiffOperation.Insert<Room>) {
        rooms.addAll(range.list)
        view?.showPickerEmpty()
    }

    /**
     * Each change overwrites its position, and then every index, including the leading entry, is
     * redrawn.
     */
    fun replaceRanges(ranges: List<DiffOperation.Change<Room>>) {
        ranges.forEach {
            rooms[it.position] = it.item
        }

        rooms.forEachIndexed { index, _ ->
            view?.showPickerPosition(index)
        }
    }

    /**
     * Removes every index at or after position, without using count. With 8 entries and position
     * 5, indices 7, 6 and 5 go and 5 entries remain. Walking downward keeps the indices still to
     * visit valid.
     */
    fun removeRangeFrom(range: DiffOperation.Remove<Room>) {
        val position = range.position
        // Drop every room from the given position to the end
        for (i in rooms.size - 1 downTo 0) {
            if (i >= position) {
                rooms.removeAt(i)
            }
        }
        view?.showPickerPair(position, range.count)
    }

    /**
     * A room already in the list only loses its isNew flag and is redrawn. A new room is inserted
     * where Room.CREATOR sorts it.
     */
    private fun onRoomAdded(room: Room, byEvent: Boolean) {
        Logger.debug("-----onRoomAdded----")
        var position = rooms.indexOfFirst { it.id == room.id }
        if(position >= 0) {
            rooms[position].isNew = false
            view?.showPickerPosition(position)
            fetchRoomDetails(rooms)
        } else {
            // With only the leading entry there is nothing to order against, so the room is
            // appended.
            if (!hasMultipleRooms()) {
                rooms.add(room)
                view?.showPickerEmpty()
                view?.showPickerError()
                fetchRoomDetails(rooms)
                return
            }

            // clone gives a shallow copy of the ArrayList, so sorting it does not reorder rooms.
            val copyRooms = rooms.clone() as MutableList<Room>
            copyRooms.add(room)
            copyRooms.sortWith(Room.CREATOR)

            position = copyRooms.indexOfFirst { it.id == room.id }

            // A room that would land at the end of a full page is not shown
            if(position == copyRooms.size - 1 && rooms.size >= PAGE_SIZE) return

            if(position >= 0) {
                rooms.add(position, room)

                view?.showPickerSelection(position)

                // update binding view
                val range = view?.getPickerRange()
                // The extra redraw happens only when the view reports a valid visible range that
                // contains the new position.
                if (range != null && range.first >= 0 && range.second >= 0 && position >= range.first && position <= range.second) {
                    view?.showPickerIndex(position)
                }

                fetchRoomDetails(rooms)
            }
        }
    }

    /**
     * The entry is replaced in place by a copy, its sorted index is found, and it is moved if that
     * index differs. byEvent adds listener notification and a sticky event.
     */
    private fun onRoomChanged(room: Room, byEvent: Boolean) {
        // 更新対象Roomのindex取得
        var oldPosition = rooms.indexOfFirst { it.id == room.id }

        if (oldPosition != -1) {
            // 更新対象roomの修正
            val oldRoom = rooms[oldPosition].copy()
            rooms[oldPosition] = room.copy()

            val sortedRooms = rooms.clone() as MutableList<Room>
            sortedRooms.sortWith(Room.CREATOR)

            // The index comes from a sorted clone that already holds the updated room, so it is
            // the room's final place in rooms.
            val position = sortedRooms.indexOfFirst { it.id == room.id }

            if (position != oldPosition) {
                rooms.removeAt(oldPosition)

                view?.showPickerCount(oldPosition)

                rooms.add(position, room)

                view?.showPickerSelection(position)

                // update main view
                val range = view?.getPickerRange()

                if (range != null && range.first >= 0 && range.second >= 0
                    && position >= range.first && position <= range.second) {
                    view?.showPickerIndex(position)
                }
            }

            // A room that ends up last while more pages exist is dropped, since its true place may
            // lie in pages not yet loaded. If fewer than 10 real rooms remain, the next page is
            // requested from that count, for example loadMoreRooms(7, 10) with 1+7 entries.
            oldPosition = rooms.indexOfFirst { it.id == room.id }
            if (oldPosition == rooms.size - 1 && hasMore) {
                // Remove last item
                rooms.removeAt(oldPosition)

                view?.showPickerCount(oldPosition)

                fetchRoomDetails(rooms)

                // Load more rooms if needed
                if (rooms.size - 1 < PAGE_SIZE) loadMoreRooms(if (rooms.size - 1 >= 0) rooms.size - 1 else 0, PAGE_SIZE)

            } else {
                // The changed fields between the old and new room are passed to the view with the
                // room's sorted position.
                val changeFields = ChatMessageHelper.getChangedFieldsJoined(oldRoom, room)
                view?.showPickerValues(changeFields, position)

                if (byEvent) {
                    onRoomsUpdated()
                    onRoomReplaced(oldRoom, room)

                    val roomModel = RealmObjectUtils(room)
                    // A sticky post is kept by the EventBus and delivered to subscribers that
                    // register later, until it is replaced or removed.
                    org.greenrobot.eventbus.EventBus.getDefault().postSticky(roomModel)
                }

                fetchRoomDetails(rooms)
            }
        }
    }

    /**
     * Cached messages for the room are cleared before removal. The list is then topped up with the
     * same below-10 rule as onRoomChanged.
     */
    private fun onRoomRemoved(room: Room) {
        Logger.debug("-----onRoomRemoved----")
        // Remove room
        val removeRoom = rooms.find { it.id == room.id }
        if (removeRoom != null) {
            val position = rooms.indexOf(removeRoom)

            removeRoom.id?.let {
                chatMessageUseCase.clearRoomMessages(it)
            }
            rooms.remove(removeRoom)

            view?.showPickerMessage(position)

            fetchRoomDetails(rooms)
            if (rooms.size - 1 < PAGE_SIZE) loadMoreRooms(if (rooms.size - 1 >= 0) rooms.size - 1 else 0, PAGE_SIZE)
        }
    }

    private fun onRoomReplaced(oldRoom: Room, newRoom: Room) {
    }

    /**
     * Without a join, count is added, which may be negative, and the result is clamped at 0: 2
     * plus -5 gives 0. On a join, the server value replaces the local count.
     */
    fun updateRoomUnseenCount(roomId: String, count: Int, isJoinRoom: Boolean) {
        val roomIndex = rooms.indexOfFirst { it.id == roomId }
        if(roomIndex >= 0) {
            if(!isJoinRoom) {
                rooms[roomIndex].unseenCount = (rooms[roomIndex].unseenCount ?: 0) + count
                if ((rooms[roomIndex].unseenCount ?: 0) < 0) {
                    rooms[roomIndex].unseenCount = 0
                }
                view?.showPickerValues("room_change_seen_count", roomIndex)
            } else {
                getListRoomUseCase.loadRoomInfo(roomId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // The index is looked up again, since rooms may have changed while the
                        // request was pending.
                        val index = rooms.indexOfFirst { r -> r.id == roomId }
                        if (index >= 0) {
                            rooms[index].unseenCount = it?.unseenCount ?: 0
                            view?.showPickerValues("room_change_seen_count", index)
                        }
                    },{

                    })
                    .addTo(disposables)
            }
        }
    }

    @Synchronized
    fun updateRoom(updateRoom: Room) {
        val existingRoom = rooms.find { r -> r.id == updateRoom.id }

        // 2 adds an unknown room and 1 changes a known one, as decoded in applyRoomChange.
        applyRoomChange(if (existingRoom == null) 2 else 1, updateRoom, false)
    }

    @Synchronized
    fun updateRoomInfo(roomChange: Room, payload: String) {
        val existingRoom = rooms.find { r -> r.id == roomChange.id }

        if (existingRoom != null) {
            // copyInfo is applied to a copy, so the list entry stays untouched until onRoomChanged
            // replaces it.
            val room = existingRoom.copy()
            room.copyInfo(roomChange, payload)
            applyRoomChange(1, room, true)
        } else {
            val roomId = roomChange.id ?: return
            getListRoomUseCase.loadRoomInfo(roomId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    it?.let {
                        // Order roomList manually, and notify UI
                        val known = rooms.find { r -> r.id == it.id }
                        // The list is checked again because the room may have arrived while the
                        // request was pending.
                        applyRoomChange(if (known == null) 2 else 1, it, true)
                    }
                },{
                    Logger.error(it)
                })
                .addTo(disposables)
        }
    }

    fun dismissBanner(bannerId: String) {
        // The two values of the fetched pair go to showPickerTime; on error it receives an empty
        // string and 0.
        bannerUseCase.fetchBannerValue(bannerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view?.showPickerTime(it.first, it.second)
                },{
                    view?.showPickerTime("", 0)
                })
                .addTo(disposables)
    }

    @Synchronized
    fun removeRoom(room: Room, fromPush: Boolean) {
        applyRoomChange(3, room, fromPush)
    }

    // type: 1 = changed, 2 = added, 3 = removed
    @Synchronized
    private fun applyRoomChange(type: Int, room: Room, fromPush: Boolean) {
        // Any other type value does nothing.
        when(type) {
            2 -> onRoomAdded(room, fromPush)
            3 -> onRoomRemoved(room)
            1 -> onRoomChanged(room, fromPush)
        }
    }

    @Synchronized
    fun addRoom(room: Room, fromPush: Boolean) {
        applyRoomChange(2, room, fromPush)
    }

    /**
     * The pinned flag is flipped locally and the list reordered before the API call. On failure,
     * restorePinnedState flips it back. position is the index captured before the reorder.
     */
    fun togglePin(position: Int) {
        val changeRoom: Room = rooms[position].copy()
        Room.updatePinned(changeRoom.id, !Room.isPinned(changeRoom.id))
        onRoomChanged(changeRoom, false)

        // Call api to update pinned status
        val roomId = changeRoom.id ?: return

        chatMessageUseCase.updateRoomFlag(roomId, Room.isPinned(changeRoom.id))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.showProgressDialog(true) }
            .doFinally { view?.showProgressDialog(false) }
            .subscribe({
                // After the call, an unpinned room is kept in pinnedRoom, and a newly pinned room
                // that was already stored there is cleared.
                if(!Room.isPinned(changeRoom.id)) {
                    pinnedRoom = changeRoom
                } else if(pinnedRoom?.id == changeRoom.id) {
                    pinnedRoom = null
                }

                view?.showPickerState(position, Room.isPinned(changeRoom.id))
            },{
                if(!Room.isPinned(changeRoom.id)) {
                    pinnedRoom = null
                }
                restorePinnedState(changeRoom, position)
                view?.handleError(it)
            })
            .addTo(disposables)
    }

    // Flips the local pinned flag back after a failed update
    private fun restorePinnedState(room: Room, position: Int) {
        // Flipping again restores the state from before togglePin and reorders the list to match.
        Room.updatePinned(room.id, !Room.isPinned(room.id))
        onRoomChanged(room, false)
    }

    /**
     * True only when at least one real room follows the leading entry.
     */
    fun hasMultipleRooms() : Boolean = rooms.size > 1

    /**
     * Returns silently when there is no user, no officeUserId, no data or no outsideMessage. A
     * type 2 result stores and shows null instead.
     */
    fun loadOutsideMessage() {
        val user = getCurrentUser() ?: return
        val officeUserId = user.officeUserId ?: return
        listenScheduleUseCase.listNotifications(officeUserId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val envelop = it.model
                if (envelop == null || !envelop.hasData()) {
                    return@subscribe
                }
                var message: ScheduledMessage? = envelop.outsideMessage ?: return@subscribe
                // type 2 clears the shown message
                if (it.type == 2) {
                    message = null
                }
                outsideMessage = message
                view?.showPickerOptions(message)
            }, { Logger.error(it) })
            .addTo(disposables)
    }

    /**
     * Returns an empty string when no message or postTime exists. Otherwise postTime is formatted
     * with the Japanese locale and substituted into the title string.
     */
    fun getOutsideMessageTitle(): String {
        val format = DateFormatter.createDateFormat(
            AppEnvironment
                .application
                .applicationContext
                .getString(R.string.MONTH_DATE_FORMAT_TIME_3),
            Locale.JAPAN
        )
        val date = now()

        val postTime = outsideMessage?.postTime ?: return ""
        date.time = postTime
        val outsideMessageTime: String = format.format(date)
        val outsideMessageTitle: String = AppEnvironment
            .application
            .applicationContext.getString(R.string.MESSAGE_SCHEDULE_TITLE)

        return String.format(outsideMessageTitle, outsideMessageTime)
    }
}
