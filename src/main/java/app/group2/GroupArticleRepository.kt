/*
 * Adapts the article API to ArticleApi by calling one endpoint per method and converting each
 * retrofit Response through a lambda kept in the companion object. Single-entity methods cast the
 * response body to the expected type, so a null or mismatched body makes the stream fail. The list
 * and page methods instead recover from errors by emitting the caller's own list with a null
 * entity, and the article-items call falls back to an empty list. The injected API must be set
 * before any method is called.
 */
package app.group2

import api.group.ArticleSeenApi
import app.article.ArticleIdsEntity
import app.article.ArticleMembersSeenEntity
import app.article.ArticleSeenStatusEntity
import app.article.ArticleToUserDetailEntity
import app.article.ArticleToUsers
import app.article.ArticleTypeFilter
import app.article.RequestArticleSeenEntity
import app.remote.api.ArticleApi
import jp.syvemex.app.domain.model.group.Article
import jp.syvemex.app.domain.model.group.Contents
import retrofit2.Response
import result.EmptyResult
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

/**
 * class GroupArticleRepository: fetches and updates group article data through the article API
 */
@Singleton
class GroupArticleRepository : ArticleApi {

    @Inject
    lateinit var groupArticleV2Api: ArticleSeenApi

    override fun putArticlesAsSeen(
        groupId: String,
        articleIds: ArrayList<String>,
        read: Boolean
    ): Observable<EmptyResult> {
        // Wraps the ids and the read flag into one request body for the group.
        val entity = RequestArticleSeenEntity(articleIds, read)
        // The response body is ignored; success becomes a single EmptyResult.
        return groupArticleV2Api.markArticlesSeen(groupId, entity).map(extractAcknowledgement)
    }

    override fun getArticleInfo(articleId: String): Observable<ArticleSeenStatusEntity> {
        // Reuses the batch read-status endpoint with a one-element id list.
        return groupArticleV2Api.getReadArticles(arrayListOf(articleId))
            .map(extractArticleInfoList)
    }

    override fun getArticleDetail(articleId: String): Observable<ArticleToUserDetailEntity> {
        return groupArticleV2Api.getArticleToUserDetail(articleId).map(extractArticleDetail)
    }

    override fun getArticlesWithUsers(
        articleIds: ArrayList<String>,
        listArticle: List<Article>
    ): Observable<Pair<ArticleSeenStatusEntity?, List<Article>>> {
        return groupArticleV2Api.getReadArticles(articleIds)
            .map(buildArticleListResult(listArticle))
            .onErrorReturn(fallbackListResult(listArticle))
    }

    override fun deleteArticle(groupId: String): Observable<EmptyResult> {
        return groupArticleV2Api.markAllArticlesSeen(groupId).map(extractCommentResult)
    }

    override fun getArticleAuthor(articleId: String): Observable<ArticleMembersSeenEntity> {
        return groupArticleV2Api.getArticleSeenMembers(articleId).map(extractGroupArticle)
    }

    override fun getArticleContentsPage(
        groupId: String,
        articleIds: ArrayList<String>,
        infoTypes: ArrayList<String>,
        listContents: ArrayList<Contents>
    ): Observable<Pair<ArticleIdsEntity?, ArrayList<Contents>>> {
        val articleTypeFilter = ArticleTypeFilter(articleIds, infoTypes)
        return groupArticleV2Api.updateArticleSummaryInfo(groupId, articleTypeFilter)
            .map(buildArrayListResult(listContents))
            .onErrorReturn(fallbackArrayListResult(listContents))
    }

    override fun getArticleStatus(
        groupId: String,
        articleId: String
    ): Observable<ArticleIdsEntity> {
        // Narrows the summary request to this one article and only the SCHEDULED_COMMENT info
        // type.
        val articleTypeFilter = ArticleTypeFilter(
            arrayListOf(articleId),
            arrayListOf("SCHEDULED_COMMENT")
        )
        return groupArticleV2Api.updateArticleSummaryInfo(groupId, articleTypeFilter)
            .map(extractScheduledComment)
    }

    override fun getArticleItems(listArticleToUser: ArrayList<String>): Observable<List<ArticleToUsers>> {
        var filter = ""
        // Joins ids with commas. ["a","b"] gives "a,b," before the trailing comma is dropped,
        // leaving "a,b"; an empty list leaves "".
        for (id in listArticleToUser) {
            filter += id + ","
        }
        filter = filter.dropLast(1)
        return groupArticleV2Api.getArticlesToUserCommon(filter).map(extractContentList)
            .onErrorReturn(emptyContentListOnError)
    }

    companion object {
        // Response extraction and mapping functions

        private fun buildArrayListResult(listContents: ArrayList<Contents>): (Response<*>) -> Pair<ArticleIdsEntity?, ArrayList<Contents>> {
            // A null body gives a null first element instead of failing, because the cast target
            // is nullable.
            return { Pair(it.body() as ArticleIdsEntity?, listContents) }
        }

        private fun fallbackArrayListResult(listContents: ArrayList<Contents>): (Throwable) -> Pair<ArticleIdsEntity?, ArrayList<Contents>> {
            return { Pair(null, listContents) }
        }

        private fun buildArticleListResult(listArticle: List<Article>): (Response<*>) -> Pair<ArticleSeenStatusEntity?, List<Article>> {
            return { Pair(it.body() as ArticleSeenStatusEntity?, listArticle) }
        }

        private fun fallbackListResult(listArticle: List<Article>): (Throwable) -> Pair<ArticleSeenStatusEntity?, List<Article>> {
            return { Pair(null, listArticle) }
        }

        private val extractAcknowledgement: (Response<*>) -> EmptyResult =
            { EmptyResult() }
        private val extractArticleInfoList: (Response<*>) -> ArticleSeenStatusEntity =
            { (it.body() as ArticleSeenStatusEntity) }
        private val extractArticleDetail: (Response<*>) -> ArticleToUserDetailEntity =
            { (it.body() as ArticleToUserDetailEntity) }
        private val extractCommentResult: (Response<*>) -> EmptyResult =
            { EmptyResult() }
        private val extractGroupArticle: (Response<*>) -> ArticleMembersSeenEntity =
            { (it.body() as ArticleMembersSeenEntity) }
        private val extractContentList: (Response<*>) -> List<ArticleToUsers> =
            { (it.body() as List<ArticleToUsers>?) ?: ArrayList() }
        private val emptyContentListOnError: (Throwable) -> List<ArticleToUsers> = { ArrayList() }
        private val extractScheduledComment: (Response<*>) -> ArticleIdsEntity =
            { (it.body() as ArticleIdsEntity) }
    }
}
