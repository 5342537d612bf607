package app.remote.api

import app.article.ArticleMembersSeenEntity
import app.article.CommentFeed
import app.article.CreateScheduleCommentRequest
import app.article.ScheduleCommentsEntity as ScheduleComments
import app.comment.RealmComment
import app.community.ChangePayload
import app.community.ReadReceipt
import app.core.service.ConnectivityService
import io.reactivex.Observable
import app.result.EmptyResult
import jp.syvemex.app.domain.model.group.Contents

/**
 * グループAPI
 */
interface GroupApi : ConnectivityService {
    fun deleteCommentLocal(articleId: String, commentId: String?)
    fun checkComment(articleId: String, commentId: String): Observable<Boolean>
    /**
     * The timestamp is passed in by the caller, so the result depends on the time the caller
     * already holds.
     */
    fun observeComments(articleId: String, firstVisibleItemPosition: Int, officeUserId: String, timestamp: Long): Observable<Pair<Int, Contents>>
    fun getScheduleComments(groupId: String, articleId: String): Observable<ScheduleComments>
    /**
     * The array carries the ids of the comments to delete; an empty array is passed through as given.
     */
    fun deleteComments(articleId: String, commentIds: Array<String>)
    fun createGroupMember(groupId: String, commentId: String, createScheduleCommentRequest: CreateScheduleCommentRequest): Observable<EmptyResult>
    fun saveGroupLocal(entity: RealmComment)
    fun getGroupInviteCode(groupId: String, createScheduleCommentRequest: CreateScheduleCommentRequest): Observable<String>
    fun setCommentFlag(commentId: String, enabled: Boolean): Observable<EmptyResult>
    /**
     * Stores every comment in the list; an empty list leaves nothing to store.
     */
    fun saveComments(entities: List<RealmComment>)
    fun getCommentSeenUsers(groupId: String, articleId: String, commentId: String): Observable<ArticleMembersSeenEntity>
    fun fetchComment(articleId: String, commentId: String, officeUserId: String): Observable<ChangePayload<ReadReceipt>>
    fun getComment(groupId: String, commentId: String): Observable<EmptyResult>
    /**
     * A null limit leaves paging to the implementation instead of asking for a set count.
     */
    fun getComments(articleId: String, value: String?, limit: Int?): Observable<CommentFeed>
}
