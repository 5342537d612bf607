/*
 * Declares list reads for user ids, group ids and the current user cache, plus a membership check
 * that emits a Boolean list for an id list.
 */
package app.remote.api

import app.comment.IdStringListCache
import app.core.service.ConnectivityService
import io.reactivex.Observable

/**
 * リストAPI
 */
interface ListApi : ConnectivityService {
    fun getUserIds(innerGroupId: String): Observable<List<String>>
    fun getGroupIds(id: String): Observable<List<String>>
    fun getCurrentUserInfo(): Observable<IdStringListCache>
    fun checkMembership(id: String, list: List<String>): Observable<List<Boolean>>
}
