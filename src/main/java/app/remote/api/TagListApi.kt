/*
 * Declares one read that emits string pairs for an id and a user id.
 */
package app.remote.api

import app.core.service.ConnectivityService
import io.reactivex.Observable

/**
 * タグ一覧API
 */
interface TagListApi : ConnectivityService {
    fun getTagPairs(id: String, userId: String): Observable<List<Pair<String, String>>>
}
