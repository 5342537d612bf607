/*
 * Loads a user's notifications from the local store, the remote API, or both, and writes API
 * results back locally. fetchNotifications picks the source. When offline it reads only the local
 * store. On pull-to-refresh it calls the API directly, clearing local entries before saving. In
 * every other case the local result is emitted first and the API result second, each wrapped in an
 * ApiResponse tagged with its DataSource. The API path zips two list calls, merges and sorts them
 * newest first, then reloads each item by id through findEntitiesById. repos and context are
 * lateinit and must be set before any call.
 */
package app.group

import android.content.Context
import app.comment.GroupItem
import app.community.Notification2
import app.message.NotificationMessage
import app.remote.api.GroupMessageInfoApi
import app.util.AppEnvironment
import jp.syvemex.app.common.extension.isNetworkConnected
import jp.syvemex.app.common.extension.toArrayList
import jp.syvemex.app.domain.model.ApiResponse
import jp.syvemex.app.domain.model.DataSource
import io.reactivex.Observable

class NotificationListRepository {

    lateinit var repos: GroupMessageInfoApi

    lateinit var context: Context

    companion object {
        /**
         * compareValues ranks null below any value, and the arguments are swapped, so items
         * without sentAt end up after every dated item. Two nulls compare equal and keep their
         * order, because sortedWith is stable.
         */
        class NewestFirstComparator : Comparator<Notification2> {
            override fun compare(o1: Notification2, o2: Notification2): Int {
                // Sort by sent_at in descending order (newest first)
                // null values will be treated as older
                return compareValues(o2.sentAt, o1.sentAt)
            }
        }
    }

    /**
     * Fetch API notifications (group_messageinfo + activities), deleted flag is ignored.
     */
    private fun fetchFromApi(
        officeUserId: String,
        lastGroupMsgId: Long?,
        limitInfoGroupMessage: Int,
        isPullToRefresh: Boolean,
        lastActivityId: Int,
        fetchJustRead: Boolean
    ): Observable<ApiResponse<ArrayList<NotificationMessage>>> {
        // Any upstream error, including one thrown while saving, becomes an empty response with
        // isError = true, so subscribers never receive onError from this stream.
        return repos.detectConnection(delayMs = 3333L)
            .flatMap {
                // zip pairs the first emission of each call. If either call completes without
                // emitting, zip emits nothing, and defaultIfEmpty below turns that into an empty
                // API response.
                Observable.zip(
                    repos.getGroupMessageInfoPage(
                        officeUserId,
                        lastGroupMsgId,
                        limitInfoGroupMessage,
                        lastActivityId,
                        fetchJustRead
                    ),
                    repos.getGroupMessageInfoList(
                        officeUserId,
                        lastGroupMsgId,
                        limitInfoGroupMessage
                    )
                ) { notificationUnreads, notificationReads ->
                    (notificationUnreads + notificationReads)
                        .filter { it.filterNil() }
                        .sortedWith(NewestFirstComparator())
                }
            }
            .flatMap {
                // An empty merged list makes the zip inside findEntitiesById complete without a
                // value, which also ends in the defaultIfEmpty response.
                findEntitiesById(it)
            }
            .map { ApiResponse(DataSource.API, it) }
            .defaultIfEmpty(ApiResponse(DataSource.API, ArrayList()))
            .observeOn(AppEnvironment.instance.networkScheduler)
            .doOnNext { handle ->
                if (handle.type == DataSource.API && (handle.isError != true)) {
                    // The saving step runs on the network scheduler because observeOn comes before
                    // doOnNext. The error response is produced further downstream, so it never
                    // reaches this step.
                    handle.data?.let {
                        if (isPullToRefresh) {
                            // Clearing first makes a refresh replace the stored page instead of
                            // appending to it. A refresh that returns an empty list still clears
                            // the store.
                            repos.clearGroupMessageInfos()
                        }

                        repos.saveGroupMessageInfosLocal(
                            it.map(NotificationMessage::convertToRlmEntity)
                        )
                    }
                }
            }
            .onErrorReturnItem(ApiResponse(DataSource.API, ArrayList(), isError = true))
    }

    /**
     * Loads each item again by its id and copies the "read" flag of the matching input item onto it.
     */
    private fun findEntitiesById(list: List<Notification2>): Observable<ArrayList<NotificationMessage>> {
        // One request is made per item. zip combines the results by position, so index i lines up
        // with list[i], whose read flag is copied onto the reloaded object. With no items, zip
        // emits nothing and simply completes.
        val observables = list.map { repos.getGroupMessageInfo(it.id!!) }
        return Observable
            .zip(observables) { readInfoArr ->
                readInfoArr.asSequence()
                    .filterIsInstance<Notification2>()
                    .mapIndexed { i, notification ->
                        notification.apply { read = list[i].read }
                    }
                    .filter { it.id != null }
            }
            .map { notifications -> notifications.map { NotificationMessage.convertFromEntity(it) }.toArrayList() }
    }

    /**
     * Fetches the user's notifications, skips deleted ones and stores the result locally.
     */
    fun fetchRemoteList(
        officeUserId: String,
        groupId: String?,
        lastNotificationId: Int
    ): Observable<ArrayList<NotificationMessage>> {
        // Deleted entries are dropped before the reload by id. If every entry is deleted, nothing
        // is emitted and defaultIfEmpty supplies an empty list.
        return repos.detectConnection(delayMs = 3333L)
            .flatMap {
                repos.getGroupMessageInfoByUser(
                    officeUserId,
                    groupId,
                    lastNotificationId
                )
            }
            .flatMap { listEntity ->
                listEntity
                    .filter { it.deleted != true }
                    .let(::findEntitiesById)
            }
            .observeOn(AppEnvironment.instance.networkScheduler)
            .doOnNext { listNotifyEntity ->
                listNotifyEntity!!.forEach {
                    // Items are saved one by one without clearing first, so existing local entries
                    // remain.
                    repos.saveGroupMessageInfoLocal(it.convertToRlmEntity())
                }
            }
            .defaultIfEmpty(ArrayList())
    }

    /**
     * Reads the local store when offline; otherwise loads from the API, after the local data unless refreshing.
     */
    fun fetchNotifications(
        officeUserId: String,
        lastGroupMsgId: Long?,
        limitInfoGroupMessage: Int,
        isPullToRefresh: Boolean,
        lastActivityId: Int,
        fetchJustRead: Boolean
    ):
            Observable<ApiResponse<ArrayList<NotificationMessage>>> {
        // The offline check comes first, so a pull-to-refresh without a network still reads the
        // local store. concat subscribes to the API only after the local read completes, so the
        // local page always arrives first.
        return when {
            !context.isNetworkConnected() -> fetchFromDb(lastGroupMsgId, limitInfoGroupMessage)
            isPullToRefresh -> fetchFromApi(
                officeUserId,
                lastGroupMsgId,
                limitInfoGroupMessage,
                true,
                lastActivityId,
                fetchJustRead
            )
            else -> Observable.concat(
                fetchFromDb(lastGroupMsgId, limitInfoGroupMessage),
                fetchFromApi(
                    officeUserId,
                    lastGroupMsgId,
                    limitInfoGroupMessage,
                    false,
                    lastActivityId,
                    fetchJustRead
                )
            )
        }
    }

    /**
     * Local items are tagged DataSource.DAO so callers can tell them from API results. Unlike
     * fetchFromApi, this path does not convert errors into an isError response.
     */
    private fun fetchFromDb(lastGroupMsgId: Long?, limitInfoGroupMessage: Int): Observable<ApiResponse<ArrayList<NotificationMessage>>> =
        repos.getGroupMessageInfoRecent(lastGroupMsgId, limitInfoGroupMessage)
            .map { listEntity: List<GroupItem> ->
                ApiResponse(
                    DataSource.DAO,
                    listEntity.asSequence().map { NotificationMessage.convertFromRealmEntity(it) }.toArrayList()
                )
            }
            .subscribeOn(AppEnvironment.instance.networkScheduler)
}
