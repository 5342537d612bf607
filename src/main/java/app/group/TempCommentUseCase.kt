/*
 * Passes a GroupPostDraft with the office user, group and article ids to postSync and returns the
 * resulting EmptyResult stream as it is.
 */
package app.group

import app.article.GroupPostDraft
import app.remote.api.MessageSyncApi
import result.EmptyResult
import io.reactivex.Observable

class TempCommentUseCase {
    lateinit var repos: MessageSyncApi

    fun createComment(officeUserId: String, groupId: String, articleId: String, tempComment: GroupPostDraft): Observable<EmptyResult> {
        return repos.postSync(officeUserId, groupId, articleId, tempComment)
    }
}
