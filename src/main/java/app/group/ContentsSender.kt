/*
 * Reacts to server-side changes in one article and its comments and mirrors them into local
 * storage. syncContents waits for detectConnection, then merges the article stream and the comment
 * stream into one stream of (status, content) pairs. Articles with status 4 get their HTML body
 * loaded and are then passed to postArticle. The local save or delete runs on the observe
 * scheduler.
 */
package app.group

import app.article.ContentItem
import app.comment.RealmArticle
import app.comment.RealmComment
import app.remote.api.GroupApi
import app.remote.api.GroupArticleApi
import app.remote.api.GroupInfoApi
import app.rx.AppSchedulers
import jp.syvemex.app.domain.model.group.Article
import jp.syvemex.app.domain.model.group.Comment
import jp.syvemex.app.domain.model.group.Contents
import io.reactivex.Observable

//投稿・コメントの変更をローカルに反映する
class ContentsSender {
    lateinit var articleRepos: GroupArticleApi
    lateinit var commentRepos: GroupApi
    lateinit var groupArticleRepos: GroupInfoApi

    fun syncContents(groupId: String, articleId: String, r: Int, l: Long, officeUserId: String, x: Long): Observable<Pair<Int, Contents>> {
        // l is passed as the connection check delay; nothing else starts until that check emits.
        return articleRepos.detectConnection(delayMs = l).flatMap<Pair<Int, Contents>> {
            Observable.merge(
                articleRepos.getArticleContents(groupId, articleId, officeUserId),
                commentRepos.observeComments(articleId, r, officeUserId, x)
            ).flatMap<Pair<Int, Contents>> { (status, c) ->
                //ステータス4の記事は本文HTMLを取得する
                if (c is Article && status == 4) {
                    // The HTML fetch never fails the stream: on error or missing id the article
                    // passes on with its text unchanged.
                    loadArticleText(status, c)
                } else {
                    Observable.just(Pair(status, c))
                }
            }.flatMap<Pair<Int, Contents>> { (status, c) ->
                if (c is Article && status == 4) {
                    // Only articles that have an id are sent through postArticle; others skip that
                    // call.
                    if (c.id != null) {
                        articleRepos.postArticle(status, c)
                    } else {
                        Observable.just(Pair(status, c))
                    }
                } else {
                    Observable.just(Pair(status, c))
                }
            }.observeOn(AppSchedulers.observeScheduler())
                .doOnNext { (status, c) ->
                    if (c is Article && status == 2) {
                        articleRepos.deleteArticleLocal(groupId, c.id)
                    } else if (c is Article && status == 4) {
                        val realmArticle = RealmArticle.create(c, groupId)
                        articleRepos.saveArticleLocal(realmArticle)
                    } else if (c is Comment && (status == 1 || status == 4)) {
                        val realmComment = RealmComment.create(c, groupId, articleId)
                        commentRepos.saveGroupLocal(realmComment)
                    } else if (c is Comment && status == 2) {
                        commentRepos.deleteCommentLocal(articleId, c.id)
                    }
                }
        }
    }

    /**
     * Reads the content history for the article id; without an id the article is returned
     * untouched.
     */
    private fun loadArticleText(status: Int, c: Article): Observable<Pair<Int, Article>> {
        val repos = groupArticleRepos
        val articleId = c.id ?: return Observable.just(Pair(status, c))
        return repos.getGroupInfoHistory(articleId)
            .map<Pair<Int, Article>> { storeArticleHtml(c, status, it) }
            .onErrorReturn { onArticleError(status, c, it) }
    }

    private fun storeArticleHtml(c: Article, status: Int, it: ArrayList<ContentItem>): Pair<Int, Article> {
        // Only the first ContentItem's HTML is used; an empty list or null HTML gives an empty
        // string.
        val html = it.getOrNull(0)?.contentsHtml.orEmpty()
        // Empty HTML leaves both textFormatted and the shared HTML cache unchanged.
        if (html.isNotEmpty()) {
            c.textFormatted = html
            Article.CREATOR.getHashArticleHtmlContent().put(c.id.orEmpty(), html)
        }

        return Pair(status, c)
    }

    /**
     * Swallows the error so one failed HTML fetch does not end the whole sync.
     */
    private fun onArticleError(status: Int, c: Article, it: Throwable): Pair<Int, Article> {
        return Pair(status, c)
    }
}
