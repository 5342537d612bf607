package app.remote.api

import app.article.ArticleSummary
import app.article.ContentItem
import app.article.EditScheduleRequest
import app.article.PostArticleRequest
import app.article.PostCommentRequest
import app.article.PostJoinHandlingGroupRequest
import app.article.PostLeaveMemberRequest
import app.article.PutArticleRequest
import app.article.PutCommentRequest
import app.article.ScheduleGroupRequest
import app.community.ChangePayload
import app.community.MedicalGroup
import app.community.MemberSettings
import app.core.service.ConnectivityService
import app.group.CommentEntry
import app.group.CommentItem
import app.meeting4.AttachmentList
import app.message.StatePackages
import io.reactivex.Observable
import io.reactivex.Observable as Observable2
import app.result.EmptyResult
import app.util.Pair2
import jp.syvemex.app.domain.model.group.GroupUserInfo
import okhttp3.d0_2

/**
 * グループ情報API
 */
interface GroupInfoApi : ConnectivityService {
    fun getGroupInfoCheck(id: String, groupId: String): Observable2<MemberSettings>
    fun getGroupInfoLocal(groupId: String, flag: Boolean): Observable2<ChangePayload<MedicalGroup>>
    /**
     * Each pair holds a String key and an untyped value, so callers must check the value's type
     * before use.
     */
    fun getGroupInfoSync(id: String, userIds: String): Observable2<List<Pair2<String, Any>>>
    fun getGroupInfoCount(groupId: String): Observable2<EmptyResult>
    fun getGroupUserInfo(groupId: String): Observable2<GroupUserInfo>
    fun getGroupInfoByUser(list: ArrayList<CommentItem>): Observable2<List<EmptyResult>>
    fun putGroupInfo(contentsId: String, request: EditScheduleRequest): Observable2<EmptyResult>
    /**
     * Works on local data only and returns nothing, so there is no result to wait for.
     */
    fun deleteGroupInfoLocal(ids: List<String>)
    fun postLeaveGroupInfo(data: PostLeaveMemberRequest): Observable2<EmptyResult>
    /**
     * A null stateFilter applies no state filter; ordinal and isChat are sent as plain Int values.
     */
    fun getGroupInfoLastSync(id: String, stateFilter: Int?, ordinal: Int, isChat: Int): Observable2<List<ArticleSummary>>
    fun deleteGroupInfo2(data: PutCommentRequest): Observable2<EmptyResult>
    fun getGroupInfoMember(groupId: String): Observable2<List<String>>
    fun postGroupInfoDetailSync(groupId: String, userId: String, flag: Boolean): Observable2<EmptyResult>
    fun postGroupInfoMember(groupId: String, userId: String): Observable2<EmptyResult>
    fun getGroupInfoMemberList(groupId: String, userId: String): Observable2<List<String>>
    /**
     * Takes a PostCommentRequest even though the parameter is named groupId.
     */
    fun deleteGroupInfo(groupId: PostCommentRequest): Observable2<EmptyResult>
    fun getGroupInfoSyncKeys(): Observable2<List<String>>
    /**
     * Returns Observable rather than Observable2, unlike the other calls here, so it is consumed
     * differently.
     */
    fun observeGroupInfoUser(groupId: String): Observable<d0_2>
    fun putGroupInfoList(articleContent: PostJoinHandlingGroupRequest): Observable2<EmptyResult>
    /**
     * page and count together pick out one slice of the results.
     */
    fun postGroupInfoSync3(groupId: String, page: Int, count: Int): Observable2<AttachmentList>
    fun putGroupInfoMember(list: ArrayList<StatePackages.FavoriteStatePackage>): Observable2<EmptyResult>
    fun getGroupInfoDetailUsers(record: ScheduleGroupRequest): Observable2<EmptyResult>
    fun createGroupInfoStreamEntity(node: String): Observable2<EmptyResult>
    fun putGroupInfoSync(id: String): Observable2<EmptyResult>
    fun deleteGroupInfoList(items: List<StatePackages.ConfirmStatePackage>): Observable2<EmptyResult>
    fun getGroupInfoDetailSync(groupId: String): Observable2<List<String>>
    fun postGroupInfoSync4(data: PostArticleRequest): Observable2<EmptyResult>
    /**
     * The argument order is userId then groupId, the reverse of getGroupInfoCheck.
     */
    fun getGroupInfoCheck2(userId: String, groupId: String): Observable2<Boolean>
    fun putGroupInfoReorder(groupId: String, request: PutArticleRequest): Observable2<EmptyResult>
    fun getGroupInfoKeywords(id: String): Observable2<ArrayList<ContentItem>>
    fun postGroupInfoSync(list: ArrayList<CommentEntry>): Observable2<EmptyResult>
    fun getGroupInfoMap(id: String, userId: String): Observable2<Boolean>
    fun postGroupInfoSync2(data: PostArticleRequest): Observable2<EmptyResult>
    fun getGroupInfo(id: String, articleId: String): Observable2<Boolean>
}
