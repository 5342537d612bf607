package app.remote.api

import app.comment.RealmArticle
import app.community.ChangePayload
import app.community.ThreadSummary
import app.core.service.ConnectivityService
import io.reactivex.Observable as Observable2
import jp.syvemex.app.domain.model.group.Article
import jp.syvemex.app.domain.model.group.Contents

/**
 * グループ記事API
 */
interface GroupArticleApi : ConnectivityService {
    fun getGroupArticles(groupId: String, since: Long?, limit: Int): Observable2<List<RealmArticle>>
    fun saveArticleLocal(entity: RealmArticle)
    fun saveArticlesLocal(entities: List<RealmArticle>)
    fun getArticlePage(groupId: String, articleId: String, officeUserId: String): Observable2<ChangePayload<ThreadSummary>>
    fun getArticle(groupId: String, articleId: String, officeUserId: String): Observable2<ThreadSummary>
    fun removeArticlesLocal(entities: List<String>)
    fun postArticle(index: Int, article: Article): Observable2<Pair<Int, Article>>
    fun getArticlesByPage(groupId: String, cursorKey: String?, limit: Int, officeUserId: String): Observable2<List<ThreadSummary>>
    fun searchArticles(groupId: String, cursorKey: String?, limit: Int?, officeUserId: String): Observable2<List<ThreadSummary>>
    /**
     * Passing no articleId clears the group's local articles rather than a single one.
     */
    fun deleteArticleLocal(groupId: String, articleId: String? = null)
    /**
     * The Int in the returned pair travels alongside the Contents; its meaning is set by the
     * implementation.
     */
    fun getArticleContents(groupId: String, articleId: String, officeUserId: String): Observable2<Pair<Int, Contents>>
    fun getArticleSummaries(groupId: String, officeUserId: String): Observable2<ChangePayload<ThreadSummary>>
}
