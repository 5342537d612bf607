/*
 * Declares the article calls as RxJava Observables, so callers subscribe to get each result. Two
 * paged reads take a list of items and emit a Pair of an entity with a list of the same type, so a
 * caller can feed each emitted list into the next call.
 */
package app.remote.api

import app.article.ArticleIdsEntity
import app.article.ArticleMembersSeenEntity
import app.article.ArticleSeenStatusEntity
import app.article.ArticleToUserDetailEntity
import app.article.ArticleToUsers
import io.reactivex.Observable
import app.result.EmptyResult
import jp.syvemex.app.domain.model.group.Article
import jp.syvemex.app.domain.model.group.Contents

/**
 * 記事API
 */
interface ArticleApi {
    fun getArticleDetail(articleId: String): Observable<ArticleToUserDetailEntity>
    fun deleteArticle(groupId: String): Observable<EmptyResult>
    fun getArticleAuthor(articleId: String): Observable<ArticleMembersSeenEntity>
    /**
     * The entity half of the emitted Pair is nullable, so a subscriber has to handle a page that
     * carries contents but no ids entity.
     */
    fun getArticleContentsPage(
        groupId: String,
        articleIds: ArrayList<String>,
        infoTypes: ArrayList<String>,
        listContents: ArrayList<Contents>
    ): Observable<Pair<ArticleIdsEntity?, ArrayList<Contents>>>
    fun getArticleStatus(groupId: String, articleId: String): Observable<ArticleIdsEntity>
    fun getArticlesWithUsers(
        articleIds: ArrayList<String>,
        listArticle: List<Article>
    ): Observable<Pair<ArticleSeenStatusEntity?, List<Article>>>
    /**
     * flag defaults to false, so callers that leave it out send false.
     */
    fun putArticlesAsSeen(
        groupId: String,
        articleIds: ArrayList<String>,
        flag: Boolean = false
    ): Observable<EmptyResult>
    fun getArticleInfo(articleId: String): Observable<ArticleSeenStatusEntity>
    fun getArticleItems(listArticleToUser: ArrayList<String>): Observable<List<ArticleToUsers>>
}
