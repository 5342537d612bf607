package app.remote.api

import app.article.ArticleMembersSeenEntity
import app.article.CommentFeed
import app.article.ImportFlag
import app.article.ScheduleCommentsEntity as ScheduleComments
import app.comment.RealmComment
import app.community.ChangePayload
import app.community.ReadReceipt
import app.core.service.ConnectivityService
import io.reactivex.Observable as Observable2
import app.result.EmptyResult
import app.util.Pair2
import jp.syvemex.app.domain.model.group.Contents

/**
 * グループAPI
 */
interface GroupApi : ConnectivityService {
    fun checkGroupUserLocal(ids: String, userId: String)
    fun getGroup(id: String, userIds: String): Observable2<Boolean>
    /**
     * unreadCount is passed in by the caller, so the result depends on the count the caller
     * already holds.
     */
    fun getGroupList(groupId: String, page: Int, userId: String, unreadCount: Long): Observable2<Pair2<Int, Contents>>
    fun sendGroupMessage(groupId: String, userId: String): Observable2<ScheduleComments>
    /**
     * The array carries the new levels for the group; an empty array is passed through as given.
     */
    fun updateGroupLevel(groupId: String, list: Array<String>)
    fun updateGroup(groupId: String, data: String, type: ImportFlag): Observable2<EmptyResult>
    fun createGroup(item: RealmComment)
    fun addGroup(userId: String, flag: ImportFlag): Observable2<String>
    fun updateGroupRead(groupId: String, read: Boolean): Observable2<EmptyResult>
    /**
     * Removes every comment in the list; an empty list leaves nothing to remove.
     */
    fun deleteGroup(data: List<RealmComment>)
    fun getGroupNotice(groupId: String, userId: String, updateTime: String): Observable2<ArticleMembersSeenEntity>
    fun saveGroup(groupId: String, userId: String, page: String): Observable2<ChangePayload<ReadReceipt>>
    fun updateGroupList(groupId: String, userId: String): Observable2<EmptyResult>
    /**
     * A null page leaves paging to the implementation instead of asking for a set page.
     */
    fun getGroupSearch(groupId: String, userId: String, page: Int?): Observable2<CommentFeed>
}
