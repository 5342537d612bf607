/*
 * Declares Retrofit calls for handling-group articles, their comments, scheduled articles,
 * per-group article drafts, attachment pages and HTML contents. Each returns a cold RxJava
 * Observable, so no request goes out until it is subscribed. Most wrap results in Response so
 * callers check status codes themselves.
 */
package api.group

import app.article.ArticleSummary
import app.article.EditScheduleRequest
import app.article.PostArticleRequest
import app.article.PostCommentRequest
import app.article.PostJoinHandlingGroupRequest
import app.article.PostLeaveMemberRequest
import app.article.PutArticleRequest
import app.article.PutCommentRequest
import app.article.ScheduleGroupRequest
import app.article.StaffRecipients
import app.article.ContentsRequest
import app.article.TempGroupPost
import app.meeting4.AttachmentList
import app.meeting4.GroupSummary
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import io.reactivex.Observable
import common.EmptyResult

interface ArticleApi {
  /**
   * Create and update send the article body to the same path and differ only in HTTP method.
   */
  @POST("pr/group/handling/article")
  fun createHandlingArticle(@Body postArticleRequest: PostArticleRequest): Observable<Response<Unit>>

  @PUT("pr/group/handling/article")
  fun updateHandlingArticle(@Body putArticleRequest: PutArticleRequest): Observable<Response<Unit>>

  @DELETE("pr/group/handling/article/{id}")
  fun deleteHandlingArticle(@Path("id") id: String): Observable<Response<Unit>>

  @POST("pr/group/handling/join_QR")
  fun joinHandlingGroupByQr(@Body postJoinHandlingGroupRequest: PostJoinHandlingGroupRequest): Observable<Response<Unit>>

  @POST("pr/group/handling/leave_member")
  fun leaveGroupMember(@Body postLeaveMemberRequest: PostLeaveMemberRequest): Observable<Response<Unit>>

  /**
   * This is the one method here whose body is emitted unwrapped, so a non-2xx status reaches
   * subscribers as an error instead of a Response to inspect.
   */
  @GET("pr/gr/info/user")
  fun getOfficeUserInfo(@Query("officeUserId") officeUserId: String): Observable<StaffRecipients>

  /**
   * The article id goes in the path and the comment data in the body; deleteArticleComment names
   * the comment by a second path segment instead.
   */
  @PUT("pr/group/handling/article/{article_id}/comment")
  fun updateArticleComment(@Path("article_id") articleId: String, @Body putCommentRequest: PutCommentRequest): Observable<Response<Unit>>

  @DELETE("pr/group/handling/article/{article_id}/comment/{id}")
  fun deleteArticleComment(@Path("article_id") articleId: String, @Path("id") id: String): Observable<Response<Unit>>

  @POST("pr/group/handling/article/{article_id}/comment")
  fun createArticleComment(@Path("article_id") articleId: String, @Body postCommentRequest: PostCommentRequest): Observable<Response<Unit>>

  @GET("dr/gr/member_list/total")
  fun getMemberListTotal(@Query("groupId") groupId: String): Observable<Response<GroupSummary>>

  /**
   * A null type drops that query parameter entirely, while page and size are always sent.
   */
  @GET("dr/gr/article/schedules")
  fun getArticleSchedules(
    @Query("groupId") groupId: String,
    @Query("type") type: Int?,
    @Query("page") page: Int,
    @Query("size") size: Int
  ): Observable<Response<List<ArticleSummary>>>

  @POST("dr/gr/article/schedule/create")
  fun createArticleSchedule(@Body scheduleGroupRequest: ScheduleGroupRequest): Observable<Response<Unit>>


  /**
   * Listing, editing and deleting schedules share one path, so the HTTP method alone selects the
   * operation.
   */
  @PUT("dr/gr/article/schedules")
  fun updateArticleSchedule(@Body editScheduleRequest: EditScheduleRequest): Observable<Response<Unit>>

  @PUT("pr/gr/survey/schedules")
  fun updateSurveySchedule(@Body editScheduleRequest: EditScheduleRequest): Observable<Response<Unit>>

  /**
   * Deletion names the article by a query value, not a path segment.
   */
  @DELETE("dr/gr/article/schedules")
  fun deleteArticleSchedule(@Query("articleId") articleId: String): Observable<Response<Void>>

  /**
   * The temp_article pair reads and overwrites one draft per group; PUT replaces the whole draft
   * and replies with only an EmptyResult.
   */
  @GET("rtc/groups/{groupId}/temp_article")
  fun getTempArticle(@Path("groupId") groupId: String): Observable<Response<TempGroupPost>>

  @PUT("rtc/groups/{groupId}/temp_article")
  fun updateTempArticle(@Path("groupId") groupId: String, @Body tempGroupPost: TempGroupPost): Observable<Response<EmptyResult>>

  @GET("dr/gr/attachments")
  fun getAttachments(@Query("groupId") groupId: String, @Query("page") page: Int, @Query("size") size: Int): Observable<Response<AttachmentList>>

  /**
   * contentsIds is a single query value, so several ids must be joined into one string before the
   * call.
   */
  @GET("gr/contents-html")
  fun getContentsHtml(@Query("contentsIds") contentsIds: String): Observable<Response<ContentsRequest>>
}
