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
import app.group.CommentRepository.MultiChoiceOptionPackage
import app.group.CommentRepository.SingleChoiceOptionPackage
import app.meeting4.AttachmentList
import app.message.ConfirmStatePackage
import app.message.FavoriteStatePackage
import io.reactivex.Observable as Observable2
import app.result.EmptyResult
import io.reactivex.Flowable
import jp.syvemex.app.domain.model.group.GroupUserInfo
import okhttp3.ResponseBody

/**
 * グループ情報API
 */
interface GroupInfoApi : ConnectivityService {
    fun getGroupInfo(groupId: String, officeUserId: String): Observable2<MemberSettings>
    fun getGroupInfoList(groupId: String, initial: Boolean): Observable2<ChangePayload<MedicalGroup>>
    /**
     * Each pair holds a String key and an untyped value, so callers must check the value's type
     * before use.
     */
    fun getGroupInfoItems(officeUserId: String, groupId: String): Observable2<List<Pair<String, Any>>>
    fun clearGroupInfo(articleId: String): Observable2<EmptyResult>
    fun getGroupUserInfo(officeUserId: String): Observable2<GroupUserInfo>
    fun sendGroupInfos(dataRequests: ArrayList<ConfirmStatePackage>): Observable2<List<EmptyResult>>
    fun updateGroupInfo(groupInfoId: String, request: PutCommentRequest): Observable2<EmptyResult>
    /**
     * Works on local data only and returns nothing, so there is no result to wait for.
     */
    fun deleteGroupInfos(listFavoriteMessage: List<String>)
    fun addGroupInfo(requestEntity: PostLeaveMemberRequest): Observable2<EmptyResult>
    /**
     * A null query or favorite filter applies no filter; page and pageSize are plain Int values.
     */
    fun getGroupInfoPage(q: String?, favorite: Int?, page: Int, pageSize: Int): Observable2<List<ArticleSummary>>
    fun removeGroupInfo(request: PutArticleRequest): Observable2<EmptyResult>
    fun getGroupInfoIds(officeUserId: String): Observable2<List<String>>
    fun setGroupInfoFlag(officeUserId: String, groupId: String, pinned: Boolean): Observable2<EmptyResult>
    fun addGroupInfoMember(articleId: String, commentId: String): Observable2<EmptyResult>
    fun getGroupInfoNames(articleId: String, commentId: String): Observable2<List<String>>
    fun createGroupInfo(requestEntity: PostArticleRequest): Observable2<EmptyResult>
    fun getAllGroupInfoIds(): Observable2<List<String>>
    /**
     * Returns a Flowable rather than an Observable, unlike the other calls here: the answer is
     * streamed.
     */
    fun observeGroupInfo(promptText: String): Flowable<ResponseBody>
    fun sendGroupInfo(requestEntity: PostJoinHandlingGroupRequest): Observable2<EmptyResult>
    /**
     * page and pageSize together pick out one slice of the results.
     */
    fun getGroupInfoSummary(groupId: String, page: Int, pageSize: Int): Observable2<AttachmentList>
    fun saveGroupInfoList(listChoiceRequest: ArrayList<MultiChoiceOptionPackage>): Observable2<EmptyResult>
    fun deleteGroupInfo(requestEntity: ScheduleGroupRequest): Observable2<EmptyResult>
    fun approveGroupInfo(articleId: String): Observable2<EmptyResult>
    fun rejectGroupInfo(contentId: String): Observable2<EmptyResult>
    fun reorderGroupInfo(listChoiceRequest: List<SingleChoiceOptionPackage>): Observable2<EmptyResult>
    fun getGroupInfoTags(groupId: String): Observable2<List<String>>
    fun registerGroupInfo(requestEntity: EditScheduleRequest): Observable2<EmptyResult>
    /**
     * The argument order is officeUserId then groupId, the reverse of getGroupInfo.
     */
    fun isGroupInfoValid(officeUserId: String, groupId: String): Observable2<Boolean>
    fun updateGroupInfoStatus(articleId: String, requestEntity: PutCommentRequest): Observable2<EmptyResult>
    fun getGroupInfoHistory(contentIds: String): Observable2<ArrayList<ContentItem>>
    fun sendGroupInfoList(dataRequest: ArrayList<FavoriteStatePackage>): Observable2<EmptyResult>
    fun hasGroupInfo(groupId: String, officeUserId: String): Observable2<Boolean>
    fun unregisterGroupInfo(requestEntity: EditScheduleRequest): Observable2<EmptyResult>
    fun isGroupInfoMember(officeUserId: String, groupId: String): Observable2<Boolean>
    /** A comment on the article [articleId]. */
    fun postComment(articleId: String, request: PostCommentRequest): Observable2<EmptyResult>
}
