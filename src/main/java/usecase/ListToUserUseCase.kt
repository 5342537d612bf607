package usecase

import app.remote.api.ArticleApi
import io.reactivex.Observable

/**
 * The office user ids of an article's people (missing from the first commit; written from
 * GroupContentsPresenter's calls): those who have read it (LIST_SEEN) or those it is addressed to
 * (any other list type). The lists are kept per article until clearCache drops them.
 */
class ListToUserUseCase {

    lateinit var groupArticleV2Repos: ArticleApi

    private val cache = HashMap<String, List<String>>()

    fun getOfficeUserIds(articleId: String, listType: String): Observable<List<String>> {
        val key = "$articleId/$listType"
        cache[key]?.let { return Observable.just(it) }
        val ids: Observable<List<String>> = if (listType == LIST_SEEN) {
            groupArticleV2Repos.getArticleAuthor(articleId).map { it.officeUserIds?.toList() ?: emptyList() }
        } else {
            groupArticleV2Repos.getArticleDetail(articleId).map { detail ->
                detail.toUsers?.mapNotNull { it.officeUserId } ?: emptyList()
            }
        }
        return ids.doOnNext { cache[key] = it }
    }

    fun clearCache(articleId: String) {
        cache.keys.removeAll { it.startsWith("$articleId/") }
    }

    companion object {
        const val LIST_SEEN = "SEEN"
        const val LIST_TO = "TO"
    }
}
