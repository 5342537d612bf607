package app.remote.api

import app.core.service.ConnectivityService
import io.reactivex.Observable as Observable2

/**
 * コメントAPI
 */
interface CommentApi : ConnectivityService {
    /**
     * Emits a mutable ArrayList of strings.
     */
    fun getCommentIds(id: String, groupId: String): Observable2<ArrayList<String>>
}
