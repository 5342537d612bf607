/*
 * Declares one call that emits the comment id list for an id and a group.
 */
package app.remote.api

import app.core.service.ConnectivityService
import io.reactivex.Observable

/**
 * コメントAPI
 */
interface CommentApi : ConnectivityService {
    fun getCommentIds(id: String, groupId: String): Observable<ArrayList<String>>
}
