/*
 * Streams article changes for a group through a fixed pipeline: wait for a connection using the
 * given delay, fetch summary payloads, turn each into a (type, Article) pair, load HTML for type
 * 4, post types 1 and 4 that have an id, then switch to the network scheduler and update the local
 * store. The type chosen in convertEntity steers every later step. A payload demoted to type 0
 * passes through every step untouched and is neither posted nor saved. Both API fields must be
 * assigned before loadArticles runs.
 */
package app.group

import app.comment.RealmArticle
import app.community.ChangePayload
import app.community.ThreadSummary as FirebaseArticle
import app.remote.api.GroupArticleApi
import app.remote.api.GroupInfoApi
import app.util.AppEnvironment
import io.reactivex.Observable
import jp.syvemex.app.domain.model.group.Article

class ArticleListLoader {
    lateinit var repos: GroupArticleApi
    lateinit var groupArticleRepos: GroupInfoApi

    /**
     * timeout is handed to the connection check as its delay in milliseconds.
     */
    fun loadArticles(groupId: String, timeout: Long, officeUserId: String): Observable<Pair<Int, Article>> {
        return repos.detectConnection(delayMs = timeout)
            .flatMap { repos.getArticleSummaries(groupId, officeUserId) }
            .map { convertEntity(officeUserId, it) }
            .flatMap { convertEntityToArticle(this, it) }
            .flatMap { convertEntityToArticle2(this, it) }
            .observeOn(AppEnvironment.instance.getNetworkScheduler())
            .doOnNext { pair -> saveArticle(groupId, this, pair) }
    }

    // Types 1 and 4 carry a full article, type 2 only its id; anything else maps to type 0
    private fun convertEntity(officeUserId: String, payload: ChangePayload<FirebaseArticle>): Pair<Int, Article> {
        val (type, thread) = payload
        val contents = Article()
        val result: Pair<Int, Article>

        when (type) {
            // A type 1 or 4 payload without contributorId is demoted. For example, type 4 with a
            // null contributor becomes (0, Article()) and is skipped by all later steps.
            1 -> if (thread.contributorId != null) {
                result = Pair(type, Article.CREATOR.convertFromFirebaseEntity(thread, officeUserId))
            } else {
                result = Pair(0, contents)
            }
            2 -> {
                contents.id = thread.id
                result = Pair(type, contents)
            }
            4 -> if (thread.contributorId != null) {
                result = Pair(type, Article.CREATOR.convertFromFirebaseEntity(thread, officeUserId))
            } else {
                result = Pair(0, contents)
            }
            else -> {
                result = Pair(0, contents)
            }
        }
        return result
    }

    private fun convertEntityToArticle(loader: ArticleListLoader, pair: Pair<Int, Article>): Observable<Pair<Int, Article>> {
        val type = pair.first
        val article = pair.second
        var updateArticleSeen: Observable<Pair<Int, Article>>? = null
        // Only type 4 gets its HTML body loaded; every other pair is re-emitted unchanged.
        if (type == 4) {
            updateArticleSeen = loader.loadArticleHtml(type, article)
        } else {
            updateArticleSeen = Observable.just(Pair(type, article))
        }
        return updateArticleSeen
    }

    private fun convertEntityToArticle2(loader: ArticleListLoader, pair: Pair<Int, Article>): Observable<Pair<Int, Article>> {
        val type = pair.first
        val article = pair.second
        val updateArticleSeen: Observable<Pair<Int, Article>>

        if (type == 1 || type == 4) {
            // Posting requires an id; a type 1 or 4 article without one is passed on as is.
            if (article.id != null) {
                updateArticleSeen = loader.repos.postArticle(type, article)
            } else {
                updateArticleSeen = Observable.just(Pair(type, article))
            }
        } else {
            updateArticleSeen = Observable.just(Pair(type, article))
        }
        return updateArticleSeen
    }

    private fun saveArticle(groupId: String, loader: ArticleListLoader, pair: Pair<Int, Article>) {
        val type = pair.first
        val article = pair.second
        // Type 2 removes the local copy by id, types 1 and 4 are written as a RealmArticle for the
        // group, and type 0 writes nothing.
        if (type == 2) {
            loader.repos.deleteArticleLocal(groupId, article.id)
        } else if (type == 1) {
            val articleEntity = RealmArticle.create(article, groupId)
            loader.repos.saveArticleLocal(articleEntity)
        } else if (type == 4) {
            val articleEntity = RealmArticle.create(article, groupId)
            loader.repos.saveArticleLocal(articleEntity)
        }
    }

    private fun loadArticleHtml(type: Int, article: Article): Observable<Pair<Int, Article>> {
        val articleHtml : Observable<Pair<Int, Article>>
        val historyRepos = groupArticleRepos
        val id = article.id
        if (id != null) {
            // Only the first history entry is read. A non-empty contentsHtml overwrites
            // textFormatted and is cached under the article id; an empty list or blank HTML leaves
            // the article as it was.
            articleHtml = historyRepos.getGroupInfoHistory(id).map { article_content ->
                var content : String? = ""
                if (!article_content.isEmpty()) {
                    content = article_content[0].contentsHtml
                    if (!content.isNullOrEmpty()) {
                        article.textFormatted = content
                        Article.CREATOR.getHashArticleHtmlContent().put(article.id ?: "", content)
                    }
                }
                Pair(type, article)
            }.onErrorReturn{
                Pair(type, article)
            }
        } else {
            articleHtml = Observable.just(Pair(type, article))
        }
        return articleHtml
    }
}
