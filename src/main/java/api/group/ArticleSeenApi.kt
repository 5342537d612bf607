/*
 * Declares Retrofit calls that mark a group's articles as seen, one set at a time or all at once,
 * and read back who has seen or been sent which articles. Every call wraps its result in Response,
 * so callers check the status before using the body.
 */
package api.group

import app.article.ArticleIdsEntity
import app.article.ArticleMembersSeenEntity
import app.article.ArticleSeenStatusEntity
import app.article.ArticleToUserDetailEntity
import app.article.ArticleToUsers
import app.article.ArticleTypeFilter
import app.article.RequestArticleSeenEntity
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import io.reactivex.Observable
import common.EmptyResult
import java.util.ArrayList

interface ArticleSeenApi {
  @PUT("rtc/groups/{groupId}/articles/seen")
  fun markArticlesSeen(
    @Path("groupId") groupId: String,
    @Body seenArticles: RequestArticleSeenEntity
  ): Observable<Response<EmptyResult>>

  @PUT("rtc/groups/{groupId}/articles/seen/all")
  fun markAllArticlesSeen(@Path("groupId") groupId: String): Observable<Response<EmptyResult>>

  @GET("rtc/groups/articles/{articleId}/seen/members")
  fun getArticleSeenMembers(@Path("articleId") articleId: String): Observable<Response<ArticleMembersSeenEntity>>

  /**
   * The ArrayList becomes one articleIds parameter per element, so an empty list sends no
   * articleIds at all.
   */
  @GET("rtc/groups/articles/read")
  fun getReadArticles(@Query("articleIds") articleIds: ArrayList<String>): Observable<Response<ArticleSeenStatusEntity>>

  @GET("dr/gr/article/toUser/detail")
  fun getArticleToUserDetail(@Query("articleId") articleId: String): Observable<Response<ArticleToUserDetailEntity>>

  /**
   * Unlike getReadArticles, articleIds here is one string, so the caller must join the ids
   * beforehand.
   */
  @GET("dr/gr/article/toUser/common")
  fun getArticlesToUserCommon(@Query("articleIds") articleIds: String): Observable<Response<List<ArticleToUsers>>>

  @PUT("dr/gr/{groupId}/articles/summary-info")
  fun updateArticleSummaryInfo(
      @Path("groupId") groupId: String,
      @Body requestParams: ArticleTypeFilter
  ): Observable<Response<ArticleIdsEntity>>
}
