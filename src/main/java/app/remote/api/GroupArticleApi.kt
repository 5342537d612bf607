/*
 * Declares group article calls in two styles: reads and posts returned as Observables, and methods
 * named Local that return nothing and take RealmArticle values or ids. Paged reads take a nullable
 * cursor key and a limit. getArticlePage and getArticleSummaries emit ChangePayload wrappers
 * instead of plain ThreadSummary values.
 */
package app.remote.api

import app.comment.RealmArticle
import app.community.ChangePayload
import app.community.ThreadSummary
import app.core.service.ConnectivityService
import io.reactivex.Observable
import jp.syvemex.app.domain.model.group.Article
import jp.syvemex.app.domain.model.group.Contents

/**
 * グループ記事API
 */
interface GroupArticleApi : ConnectivityService {
    fun getGroupArticles(groupId: String, since: Long?, limit: Int): Observable<List<RealmArticle>>
    fun saveArticleLocal(entity: RealmArticle)
    fun saveArticlesLocal(entities: List<RealmArticle>)
    fun getArticlePage(groupId: String, articleId: String, officeUserId: String): Observable<ChangePayload<ThreadSummary>>
    fun getArticle(groupId: String, articleId: String, officeUserId: String): Observable<ThreadSummary>
    fun removeArticlesLocal(entities: List<String>)
    fun postArticle(index: Int, article: Article): Observable<Pair<Int, Article>>
    fun getArticlesByPage(groupId: String, cursorKey: String?, limit: Int, officeUserId: String): Observable<List<ThreadSummary>>
    /**
     * Unlike getArticlesByPage, limit is nullable here.
     */
    fun searchArticles(groupId: String, cursorKey: String?, limit: Int?, officeUserId: String): Observable<List<ThreadSummary>>
    /**
     * articleId defaults to null, so callers may pass only the group id.
     */
    fun deleteArticleLocal(groupId: String, articleId: String? = null)
    fun getArticleContents(groupId: String, articleId: String, officeUserId: String): Observable<Pair<Int, Contents>>
    fun getArticleSummaries(groupId: String, officeUserId: String): Observable<ChangePayload<ThreadSummary>>
}
