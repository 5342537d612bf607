/*
 * Declares group calls covering member settings, paged summaries, batched state packages, choice
 * option lists, schedule edits and history. All of them return an RxJava stream except
 * deleteGroupInfos, which returns nothing. It extends ConnectivityService, so implementations must
 * supply that contract too. Many calls take request entities that the caller builds, and the batch
 * calls take a whole list of packages in one call.
 */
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
import io.reactivex.Observable
import app.result.EmptyResult
import io.reactivex.Flowable
import jp.syvemex.app.domain.model.group.GroupUserInfo
import okhttp3.ResponseBody

/**
 * グループ情報API
 */
interface GroupInfoApi : ConnectivityService {
    fun getGroupInfo(groupId: String, officeUserId: String): Observable<MemberSettings>
    fun getGroupInfoList(groupId: String, initial: Boolean): Observable<ChangePayload<MedicalGroup>>
    /**
     * Each emitted item is a list of String-keyed pairs whose values are typed Any, so callers
     * must cast each value themselves.
     */
    fun getGroupInfoItems(officeUserId: String, groupId: String): Observable<List<Pair<String, Any>>>
    fun clearGroupInfo(articleId: String): Observable<EmptyResult>
    fun getGroupUserInfo(officeUserId: String): Observable<GroupUserInfo>
    /**
     * Emits a List<EmptyResult> rather than a single EmptyResult, unlike sendGroupInfoList, which
     * takes favorite-state packages and emits one result.
     */
    fun sendGroupInfos(dataRequests: ArrayList<ConfirmStatePackage>): Observable<List<EmptyResult>>
    fun updateGroupInfo(groupInfoId: String, request: PutCommentRequest): Observable<EmptyResult>
    /**
     * Returns nothing, so there is no stream to report when or whether the ids were removed.
     */
    fun deleteGroupInfos(listFavoriteMessage: List<String>)
    fun addGroupInfo(requestEntity: PostLeaveMemberRequest): Observable<EmptyResult>
    /**
     * A null query or favorite filter applies no filter; page and pageSize are plain Int values.
     */
    fun getGroupInfoPage(q: String?, favorite: Int?, page: Int, pageSize: Int): Observable<List<ArticleSummary>>
    fun removeGroupInfo(request: PutArticleRequest): Observable<EmptyResult>
    fun getGroupInfoIds(officeUserId: String): Observable<List<String>>
    /**
     * pinned is a Boolean. officeUserId comes before groupId here, as in isGroupInfoValid and
     * isGroupInfoMember.
     */
    fun setGroupInfoFlag(officeUserId: String, groupId: String, pinned: Boolean): Observable<EmptyResult>
    fun addGroupInfoMember(articleId: String, commentId: String): Observable<EmptyResult>
    fun getGroupInfoNames(articleId: String, commentId: String): Observable<List<String>>
    fun createGroupInfo(requestEntity: PostArticleRequest): Observable<EmptyResult>
    fun getAllGroupInfoIds(): Observable<List<String>>
    /**
     * Returns a Flowable rather than an Observable, unlike the other calls here: the answer is
     * streamed.
     */
    fun observeGroupInfo(promptText: String): Flowable<ResponseBody>
    fun sendGroupInfo(requestEntity: PostJoinHandlingGroupRequest): Observable<EmptyResult>
    /**
     * page and pageSize together pick out one slice of the results.
     */
    fun getGroupInfoSummary(groupId: String, page: Int, pageSize: Int): Observable<AttachmentList>
    /**
     * Takes MultiChoiceOptionPackage values in an ArrayList, while reorderGroupInfo takes
     * SingleChoiceOptionPackage values as a read-only List.
     */
    fun saveGroupInfoList(listChoiceRequest: ArrayList<MultiChoiceOptionPackage>): Observable<EmptyResult>
    fun deleteGroupInfo(requestEntity: ScheduleGroupRequest): Observable<EmptyResult>
    fun approveGroupInfo(articleId: String): Observable<EmptyResult>
    fun rejectGroupInfo(contentId: String): Observable<EmptyResult>
    fun reorderGroupInfo(listChoiceRequest: List<SingleChoiceOptionPackage>): Observable<EmptyResult>
    fun getGroupInfoTags(groupId: String): Observable<List<String>>
    /**
     * registerGroupInfo and unregisterGroupInfo take the same EditScheduleRequest type, so one
     * request object can be built for either call.
     */
    fun registerGroupInfo(requestEntity: EditScheduleRequest): Observable<EmptyResult>
    /**
     * The argument order is officeUserId then groupId, the reverse of getGroupInfo.
     */
    fun isGroupInfoValid(officeUserId: String, groupId: String): Observable<Boolean>
    fun updateGroupInfoStatus(articleId: String, requestEntity: PutCommentRequest): Observable<EmptyResult>
    /**
     * Takes one String argument and emits a mutable ArrayList of ContentItem.
     */
    fun getGroupInfoHistory(contentIds: String): Observable<ArrayList<ContentItem>>
    fun sendGroupInfoList(dataRequest: ArrayList<FavoriteStatePackage>): Observable<EmptyResult>
    /**
     * Both ids are Strings, so the compiler does not catch swapped arguments. Here groupId comes
     * first, while isGroupInfoMember below takes officeUserId first.
     */
    fun hasGroupInfo(groupId: String, officeUserId: String): Observable<Boolean>
    fun unregisterGroupInfo(requestEntity: EditScheduleRequest): Observable<EmptyResult>
    fun isGroupInfoMember(officeUserId: String, groupId: String): Observable<Boolean>
    /** A comment on the article [articleId]. */
    fun postComment(articleId: String, request: PostCommentRequest): Observable<EmptyResult>
}
