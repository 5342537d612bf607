/*
 * Fetches the change payloads for one article through the media API and turns each emitted payload
 * into a pair of its change type and a domain Article built for the given office user.
 */
package app.group

import app.community.ChangePayload
import app.community.ThreadSummary as FirebaseArticle
import app.remote.api.MediaApi
import io.reactivex.Observable
import jp.syvemex.app.domain.model.group.Article

class ArticleEntityLoader {
    /**
     * Must be assigned before loadArticlePair is called, or reading it throws.
     */
    lateinit var repos: MediaApi

    fun loadArticlePair(groupId: String, articleId: String, officeUserId: String): Observable<Pair<Int, Article>> {
        return repos.getMediaList(groupId, articleId, officeUserId).map { convertToArticlePair(officeUserId, it) }
    }

    private fun convertToArticlePair(officeUserId: String, payload: ChangePayload<FirebaseArticle>): Pair<Int, Article> {
        val (type, thread) = payload

        val article: Article
        // Type 2 carries only the article id
        if (type == 2) {
            // Throws if the thread has no id, which ends the stream with an error.
            article = Article(thread.id!!)
        } else {
            article = Article.CREATOR.convertFromFirebaseEntity(thread, officeUserId)
        }

        return Pair(type, article)
    }
}
