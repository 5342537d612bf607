package app.remote.api

import app.article.ArticleIdsEntity
import app.article.ArticleMembersSeenEntity
import app.article.ArticleSeenStatusEntity
import app.article.ArticleToUserDetailEntity
import app.article.ArticleToUsers
import io.reactivex.Observable as Observable2
import app.result.EmptyResult
import jp.syvemex.app.domain.model.group.Article
import jp.syvemex.app.domain.model.group.Contents

/**
 * 記事API
 */
interface ArticleApi {
    fun getArticleDetail(articleId: String): Observable2<ArticleToUserDetailEntity>
    fun deleteArticle(groupId: String): Observable2<EmptyResult>
    fun getArticleAuthor(articleId: String): Observable2<ArticleMembersSeenEntity>
    /**
     * Returns the ids entity paired with the contents list, so callers get back the contents they
     * sent alongside the result.
     */
    fun getArticleContentsPage(
        groupId: String,
        articleIds: ArrayList<String>,
        infoTypes: ArrayList<String>,
        listContents: ArrayList<Contents>
    ): Observable2<Pair<ArticleIdsEntity?, ArrayList<Contents>>>
    fun getArticleStatus(groupId: String, articleId: String): Observable2<ArticleIdsEntity>
    /**
     * The input articles come back paired with the seen status, so no separate lookup is needed.
     */
    fun getArticlesWithUsers(
        articleIds: ArrayList<String>,
        listArticle: List<Article>
    ): Observable2<Pair<ArticleSeenStatusEntity?, List<Article>>>
    /**
     * flag defaults to false, so callers that leave it out always send false.
     */
    fun putArticlesAsSeen(
        groupId: String,
        articleIds: ArrayList<String>,
        flag: Boolean = false
    ): Observable2<EmptyResult>
    fun getArticleInfo(articleId: String): Observable2<ArticleSeenStatusEntity>
    fun getArticleItems(listArticleToUser: ArrayList<String>): Observable2<List<ArticleToUsers>>
}
