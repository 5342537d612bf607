/*
 * Declares Retrofit calls for article comments: fetching one comment or a run of comments, listing
 * who saw a comment, reading and saving a per-article comment draft, marking comments seen or
 * confirmed, and managing scheduled comments for a group. Each returns an RxJava Observable of
 * Response, so callers check the status code before using the body.
 */
package api.group

import app.article.Article2
import app.article.ArticleMembersSeenEntity
import app.article.CommentFeed
import app.article.CreateScheduleCommentRequest
import app.article.GroupPostDraft
import app.article.ScheduleCommentsEntity as ScheduleComments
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

interface CommentApi {
  /**
   * fields is always sent, while a null included leaves that query parameter out.
   */
  @GET("rtc/groups/{groupId}/articles/{articleId}/comments/{commentId}/v2")
  fun getCommentDetailV2(
    @Path("groupId") groupId: String,
    @Path("articleId") articleId: String,
    @Path("commentId") commentId: String,
    @Query("fields") fields: String,
    @Query("included") included: Boolean?
  ): Observable<Response<Article2>>

  /**
   * Here commentId is a query value rather than a path segment; a null direction omits the
   * direction parameter.
   */
  @GET("rtc/groups/{groupId}/articles/{articleId}/comments/v2")
  fun getCommentsInDirection(
      @Path("groupId") groupId: String,
      @Path("articleId") articleId: String,
      @Query("commentId") commentId: String,
      @Query("direction") direction: Int?
  ): Observable<Response<CommentFeed>>

  @GET("rtc/groups/{groupId}/articles/{articleId}/comments/{commentId}/seen-users")
  fun getCommentSeenUsers(
      @Path("groupId") groupId: String,
      @Path("articleId") articleId: String,
      @Path("commentId") commentId: String
  ): Observable<Response<ArticleMembersSeenEntity>>

  /**
   * The temp_comment pair holds one draft per article within a group: GET reads it and PUT
   * replaces it whole.
   */
  @GET("rtc/groups/{groupId}/articles/{articleId}/temp_comment")
  fun getTempComment(@Path("groupId") groupId: String, @Path("articleId") articleId: String): Observable<Response<GroupPostDraft>>

  @PUT("rtc/groups/{groupId}/articles/{articleId}/temp_comment")
  fun updateTempComment(
    @Path("groupId") groupId: String,
    @Path("articleId") articleId: String,
    @Body groupPostDraft: GroupPostDraft
  ): Observable<Response<EmptyResult>>

  /**
   * forceUpdate is always sent, as true or false.
   */
  @POST("pr/gr/comment/{commentId}/seen")
  fun markCommentSeen(@Path("commentId") commentId: String, @Query("forceUpdate") isForceUpdate: Boolean): Observable<Response<EmptyResult>>

  @PUT("pr/gr/comment/{commentId}/confirmed")
  fun confirmComment(@Path("commentId") commentId: String): Observable<Response<EmptyResult>>

  /**
   * Sends exactly the same PUT request as confirmComment.
   */
  @PUT("pr/gr/comment/{commentId}/confirmed")
  fun confirmCommentAgain(@Path("commentId") commentId: String): Observable<Response<EmptyResult>>
  //Scheduled Comments
  @GET("dr/gr/{groupId}/scheduled-comments")
  fun getScheduledComments(@Path("groupId") groupId: String,
                                       @Query("articleIds") articleIds: String): Observable<Response<List<ScheduleComments>>>

  /**
   * The reply body is typed as a plain String.
   */
  @POST("dr/gr/{groupId}/scheduled-comments")
  fun createScheduledComment(@Path("groupId") groupId: String,
                             @Body createScheduleCommentRequest: CreateScheduleCommentRequest): Observable<Response<String>>


  /**
   * Update and delete address one scheduled comment by its id under the group path; update reuses
   * the creation request type as its body.
   */
  @PUT("dr/gr/{groupId}/scheduled-comments/{id}")
  fun updateScheduledComment(
      @Path("groupId") groupId: String,
      @Path("id") commentId: String,
      @Body editScheduleCommentRequest: CreateScheduleCommentRequest
  ): Observable<Response<EmptyResult>>

  @DELETE("dr/gr/{groupId}/scheduled-comments/{id}")
  fun deleteScheduledComment(
      @Path("groupId") groupId: String,
      @Path("id") commendId: String
  ):Observable<Response<EmptyResult>>
}
