package app.remote.api

import app.comment.RealmArticle
import app.community.ChangePayload
import app.community.ThreadSummary
import app.core.service.ConnectivityService
import io.reactivex.Observable as Observable2
import app.util.Pair2
import jp.syvemex.app.domain.model.group.Article
import jp.syvemex.app.domain.model.group.Contents

/**
 * グループ記事API
 */
interface GroupArticleApi : ConnectivityService {
    fun getLocalArticles(groupId: String, time: Long?, count: Int): Observable2<List<RealmArticle>>
    fun logSearchEvent(event: RealmArticle)
    fun logSearchEvents(articleList: List<RealmArticle>)
    fun getArticleDetail(groupId: String, articleId: String, userId: String): Observable2<ChangePayload<ThreadSummary>>
    fun getArticleInfo(groupId: String, articleId: String, userId: String): Observable2<ThreadSummary>
    fun deleteSearchHistory(articleIds: List<String>)
    fun insertGroupArticle(test: Int, article: Article): Observable2<Pair2<Int, Article>>
    fun getGroupArticleCheck(groupId: String, userId: String, page: Int, search: String): Observable2<List<ThreadSummary>>
    fun startGroupChooseAdd(groupId: String, userId: String, page: Int?, search: String): Observable2<List<ThreadSummary>>
    /**
     * Passing no articleId clears the group's local articles rather than a single one.
     */
    fun deleteArticleLocal(groupId: String, articleId: String? = null)
    /**
     * The Int in the returned pair travels alongside the Contents; its meaning is set by the
     * implementation.
     */
    fun getArticleMembers(groupId: String, articleId: String, userId: String): Observable2<Pair2<Int, Contents>>
    fun getAdvancedSearch(groupId: String, userId: String): Observable2<ChangePayload<ThreadSummary>>
}
