package app.remote.api

import app.comment.IdStringListCache
import app.core.service.ConnectivityService
import io.reactivex.Observable as Observable2

/**
 * リストAPI
 */
interface ListApi : ConnectivityService {
    fun getUserIds(innerGroupId: String): Observable2<List<String>>
    fun getGroupIds(id: String): Observable2<List<String>>
    fun getCurrentUserInfo(): Observable2<IdStringListCache>
    /**
     * Emits one Boolean per entry in the list.
     */
    fun checkMembership(id: String, list: List<String>): Observable2<List<Boolean>>
}
