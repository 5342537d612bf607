/*
 * Reads and updates a group article's temporary comment through the injected Retrofit CommentApi.
 * groupCommentApi must be set before either call, and officeUserId is accepted but never passed
 * on.
 */
package app.group2

import api.group.CommentApi
import app.article.GroupPostDraft
import app.remote.api.MessageSyncApi
import javax.inject.Inject
import response.EmptyResult
import retrofit2.Response
import io.reactivex.Observable

class GroupCommentRepository : MessageSyncApi {

    @Inject
    lateinit var groupCommentApi: CommentApi

    /**
     * A null body or a body of another type makes the cast throw, and subscribers receive that as
     * an error.
     */
    private fun unwrapComment(it: Response<*>): GroupPostDraft = it.body() as GroupPostDraft

    private fun unwrapCommentRecord(it: Response<*>): EmptyResult = it.body() as EmptyResult

    override fun getSyncStatus(
        officeUserId: String,
        groupId: String,
        articleId: String
    ): Observable<GroupPostDraft> =
            groupCommentApi.getTempComment(groupId, articleId).map(::unwrapComment)

    override fun postSync(
            officeUserId: String,
            groupId: String,
            articleId: String,
            tempComment: GroupPostDraft
    ): Observable<EmptyResult> =
            groupCommentApi.updateTempComment(groupId, articleId, tempComment).map(::unwrapCommentRecord)
}
