package app.remote.api

import app.community.ChangePayload
import app.community.ThreadSummary
import app.core.service.ConnectivityService
import io.reactivex.Observable

/**
 * メディアAPI
 */
interface MediaApi : ConnectivityService {
    /**
     * The article once; getMediaList follows the same article's later changes.
     */
    fun getMediaInfo(groupId: String, articleId: String, officeUserId: String): Observable<ThreadSummary>
    fun getMediaList(groupId: String, articleId: String, officeUserId: String): Observable<ChangePayload<ThreadSummary>>
}
