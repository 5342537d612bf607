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
import w7.q_2
import common.EmptyResult

interface ArticleApi {
  @POST("pr/group/handling/article")
  fun createHandlingArticle(@Body postArticleRequest: PostArticleRequest): q_2<Response<Unit>>

  @PUT("pr/group/handling/article")
  fun updateHandlingArticle(@Body putArticleRequest: PutArticleRequest): q_2<Response<Unit>>

  @DELETE("pr/group/handling/article/{id}")
  fun deleteHandlingArticle(@Path("id") id: String): q_2<Response<Unit>>

  @POST("pr/group/handling/join_QR")
  fun joinHandlingGroupByQr(@Body postJoinHandlingGroupRequest: PostJoinHandlingGroupRequest): q_2<Response<Unit>>

  @POST("pr/group/handling/leave_member")
  fun leaveGroupMember(@Body postLeaveMemberRequest: PostLeaveMemberRequest): q_2<Response<Unit>>

  /**
   * Unlike the other calls here, the result is not wrapped in Response, so HTTP status and headers
   * are not visible to the caller.
   */
  @GET("pr/gr/info/user")
  fun getOfficeUserInfo(@Query("officeUserId") officeUserId: String): q_2<StaffRecipients>

  /**
   * The article id travels in the path; the comment id, if any, must be inside the body.
   */
  @PUT("pr/group/handling/article/{article_id}/comment")
  fun updateArticleComment(@Path("article_id") articleId: String, @Body putCommentRequest: PutCommentRequest): q_2<Response<Unit>>

  @DELETE("pr/group/handling/article/{article_id}/comment/{id}")
  fun deleteArticleComment(@Path("article_id") articleId: String, @Path("id") id: String): q_2<Response<Unit>>

  @POST("pr/group/handling/article/{article_id}/comment")
  fun createArticleComment(@Path("article_id") articleId: String, @Body postCommentRequest: PostCommentRequest): q_2<Response<Unit>>

  @GET("dr/gr/member_list/total")
  fun getMemberListTotal(@Query("groupId") groupId: String): q_2<Response<GroupSummary>>

  /**
   * A null type drops the query parameter entirely, so the server receives no type filter at all.
   */
  @GET("dr/gr/article/schedules")
  fun getArticleSchedules(
    @Query("groupId") groupId: String,
    @Query("type") type: Int?,
    @Query("page") page: Int,
    @Query("size") size: Int
  ): q_2<Response<List<ArticleSummary>>>

  @POST("dr/gr/article/schedule/create")
  fun createArticleSchedule(@Body scheduleGroupRequest: ScheduleGroupRequest): q_2<Response<Unit>>


  /**
   * Article and survey schedules share EditScheduleRequest but are sent to different routes with
   * different prefixes.
   */
  @PUT("dr/gr/article/schedules")
  fun updateArticleSchedule(@Body editScheduleRequest: EditScheduleRequest): q_2<Response<Unit>>

  @PUT("pr/gr/survey/schedules")
  fun updateSurveySchedule(@Body editScheduleRequest: EditScheduleRequest): q_2<Response<Unit>>

  /**
   * The article id goes in the query string, not the path, unlike the other deletes here.
   */
  @DELETE("dr/gr/article/schedules")
  fun deleteArticleSchedule(@Query("articleId") articleId: String): q_2<Response<Void>>

  @GET("rtc/groups/{groupId}/temp_article")
  fun getTempArticle(@Path("groupId") groupId: String): q_2<Response<TempGroupPost>>

  /**
   * Saves a draft for the group; the draft is read back with getTempArticle from the same path.
   */
  @PUT("rtc/groups/{groupId}/temp_article")
  fun updateTempArticle(@Path("groupId") groupId: String, @Body tempGroupPost: TempGroupPost): q_2<Response<EmptyResult>>

  @GET("dr/gr/attachments")
  fun getAttachments(@Query("groupId") groupId: String, @Query("page") page: Int, @Query("size") size: Int): q_2<Response<AttachmentList>>

  /**
   * contentsIds is a single string, so several ids must already be joined by the caller.
   */
  @GET("gr/contents-html")
  fun getContentsHtml(@Query("contentsIds") contentsIds: String): q_2<Response<ContentsRequest>>
}
