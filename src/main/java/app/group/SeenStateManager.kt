/*
 * Tracks read state for articles and comments, both in memory and on the server. The seenIds and
 * pendingIds maps record only which content ids are present. The send methods report seen or
 * unseen articles to the server, then remove those articles from local storage on the observe
 * scheduler. sendCommentSeen sets the comment flag and saves the updated comment locally.
 */
package app.group

import app.comment.RealmComment
import app.remote.api.ArticleApi
import app.remote.api.GroupApi
import app.remote.api.GroupArticleApi
import app.remote.api.GroupInfoApi
import app.remote.response.EmptyResult
import app.rx.AppSchedulers
import app.message.SeenContentPackage
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import jp.syvemex.app.domain.model.group.Article
import jp.syvemex.app.domain.model.group.Comment
import io.reactivex.Observable

//投稿・コメントの既読を管理する
class SeenStateManager {
    lateinit var groupArticleRepos: GroupInfoApi
    lateinit var commentRepos: GroupApi
    lateinit var groupArticleV2Repos: ArticleApi
    lateinit var articleRepos: GroupArticleApi

    /**
     * Values are always true; isSeen and isPending test only whether a key exists.
     */
    private var seenIds = mutableMapOf<String, Boolean>()
    private var pendingIds = mutableMapOf<String, Boolean>()

    /**
     * A package without an articleId sends an empty id list but still emits.
     */
    fun sendSeenPackage(seenContentPackage: SeenContentPackage, timeoutMillis: Long): Observable<SeenContentPackage> = groupArticleV2Repos
        .putArticlesAsSeen(
            seenContentPackage.groupId,
            ArrayList<String>().apply { seenContentPackage.articleId?.let(this::add) }
        )
        .delay(timeoutMillis, TimeUnit.MILLISECONDS)
        .map<SeenContentPackage> { keepPackage(seenContentPackage, it) }
        .observeOn(AppSchedulers.observeScheduler())
        .doOnNext { pushArticleSeen(this, it) }

    private fun keepPackage(h: SeenContentPackage, EmptyResult: EmptyResult): SeenContentPackage {
        return h
    }

    private fun pushArticleSeen(sn: SeenStateManager, h: SeenContentPackage) {
        h.articleId?.let { sn.articleRepos.removeArticlesLocal(listOf(it)) }
    }

    /**
     * groupId and forceUpdate come from the first package and apply to every article in the list.
     * An empty list throws IndexOutOfBoundsException.
     */
    fun sendSeenPackages(listSeenContentPackage: List<SeenContentPackage>, timeoutMillis: Long): Observable<List<SeenContentPackage>> {
        val groupId = listSeenContentPackage[0].groupId
        val forceUpdate = listSeenContentPackage[0].forceUpdate
        return groupArticleV2Repos.putArticlesAsSeen(
            groupId,
            ArrayList<String>().apply {
                for (h in listSeenContentPackage) {
                    h.articleId?.let { add(it) }
                }
            },
            forceUpdate
        ).delay(timeoutMillis, TimeUnit.MILLISECONDS)
            .map<List<SeenContentPackage>> { keepList(listSeenContentPackage, it) }
            .observeOn(AppSchedulers.observeScheduler())
            .doOnNext { list -> articleRepos.removeArticlesLocal(list.mapNotNull { it.articleId }) }
    }

    fun removeSeenMark(contentId: String) {
        seenIds.remove(contentId)
    }

    fun clearSeenIds() {
        seenIds.clear()
    }

    fun markSeen(contentId: String) {
        seenIds[contentId] = true
    }

    fun removePendingMark(contentId: String) {
        pendingIds.remove(contentId)
    }

    fun markPending(contentId: String) {
        pendingIds[contentId] = true
    }

    fun isSeen(contentId: String): Boolean = seenIds[contentId] != null

    fun isPending(contentId: String): Boolean = pendingIds[contentId] != null

    /**
     * The server call takes only groupId; listUnseenId is used only for the local removal that
     * follows.
     */
    fun markUnseen(groupId: String, listUnseenId: ArrayList<String>): Observable<EmptyResult> = groupArticleV2Repos.deleteArticle(groupId)
        .observeOn(AppSchedulers.observeScheduler())
        .doOnNext { articleRepos.removeArticlesLocal(listUnseenId) }

    /**
     * comment.id must be non-null. The local copy is marked seen after success whatever z is.
     */
    fun sendCommentSeen(comment: Comment, articleId: String, z: Boolean): Observable<EmptyResult> = commentRepos
        .setCommentFlag(comment.id!!, z)
        .map<EmptyResult> { EmptyResult() }
        .observeOn(AppSchedulers.observeScheduler())
        .doOnNext { markCommentSeen(comment, articleId) }

    private fun keepList(list: List<SeenContentPackage>, EmptyResult: EmptyResult): List<SeenContentPackage> {
        return list
    }

    private fun markCommentSeen(comment: Comment, articleId: String) {
        comment.isUserSeen = true
        // An article id with no known group saves the comment under an empty group id.
        val groupId = Article.CREATOR.getGroupIdByArticleId(articleId) ?: ""

        commentRepos.saveGroupLocal(RealmComment.create(comment, groupId, articleId))
    }
}
