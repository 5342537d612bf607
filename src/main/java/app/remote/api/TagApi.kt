/*
 * Declares three tag reads, each keyed by one id: names, ids and a GroupSummary.
 */
package app.remote.api

import app.core.service.ConnectivityService
import app.meeting4.GroupSummary
import io.reactivex.Observable

/**
 * タグAPI
 */
interface TagApi : ConnectivityService {
    fun getTagNames(id: String): Observable<List<String>>
    fun getTagInfo(id: String): Observable<GroupSummary>
    fun getTagIds(id: String): Observable<List<String>>
}
