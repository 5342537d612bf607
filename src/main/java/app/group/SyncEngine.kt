package app.group

import app.remote.api.GroupInfoApi
import app.util.AppEnvironment
import jp.syvemex.app.domain.model.group.UnSeen
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

internal class SyncEngine {

    lateinit var repos: GroupInfoApi

    /**
     * @param groupId target group.
     * @param officeUserId the current office user.
     */
    private fun observeUnSeenWithTimeout(
        groupId: String,
        officeUserId: String,
        timeout: Long
    ): Observable<UnSeen> {
        // The caller's timeout goes only to the connectivity check. The item lookup and the 500 ms
        // value are fixed.
        return repos.detectConnection(delayMs = timeout)
                .flatMap { repos.getGroupInfoItems(officeUserId, groupId) }
                .debounce(500, TimeUnit.MILLISECONDS)
                .map { listUnseenContent ->
                    UnSeen().also { unSeen ->
                        listUnseenContent.forEach { unSeenContent ->
                            if (unSeenContent.second is Boolean) {
                                // Any entry whose second value is a Boolean counts, whether it is
                                // true or false. Entries holding other types are dropped.
                                unSeen.article.add(unSeenContent.first)
                            }
                        }
                    }
                }
    }

    /**
     * Use for [observeUnSeen]
     */
    private fun loadUnSeenArticles(groupId: String): Observable<UnSeen> {

        return repos.getGroupInfoTags(groupId)
                .map { unSeen ->
                    UnSeen().also {
                        // Every tag is added as an article, with no filtering.
                        it.article.addAll(unSeen)
                    }
                }
                .subscribeOn(AppEnvironment.instance.networkScheduler)
    }
    /**
     *
     * @param officeUserId the current office user.
     * @param groupId target group.
     * @param isOnlyGroup when true, [loadUnSeenArticles] is emitted first.
     * @param timeout The Long time to define the duration of loading.
     */
    fun observeUnSeen(
        officeUserId: String,
        groupId: String,
        isOnlyGroup: Boolean,
        timeout: Long
    ): Observable<UnSeen> {

        return if (isOnlyGroup) {
            // Both sources are combined only for a single group. Otherwise loadUnSeenArticles is
            // never called.
            Observable.concat(
                loadUnSeenArticles(groupId),
                observeUnSeenWithTimeout(groupId, officeUserId, timeout)
            )
        } else {
            observeUnSeenWithTimeout(groupId, officeUserId, timeout)
        }
    }

    /**
     * This a debounce of the unseen check.
     */
    fun observeUnSeenDebounced(officeUserId: String, groupId: String): Observable<Boolean> {
        // This uses a fixed 3333 timeout instead of a caller value, and 200 ms where
        // observeUnSeenWithTimeout uses 500 ms.
        return repos.detectConnection(delayMs = 3333)
                .flatMap { repos.isGroupInfoValid(officeUserId, groupId) }
                .debounce(200, TimeUnit.MILLISECONDS)
    }
}
