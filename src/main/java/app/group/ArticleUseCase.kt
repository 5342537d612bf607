package app.group

import app.remote.api.MessageSyncApi
import app.article.GroupPostDraft
import io.reactivex.Observable

internal class ArticleUseCase {

    lateinit var repos: MessageSyncApi

    /**
     * @param officeUserId id of the office user.
     * @param groupId current group id.
     * @param articleId id of article
     */
    fun fetchArticle(officeUserId: String, groupId: String, articleId: String): Observable<GroupPostDraft> {
        // The three ids are passed on unchanged and in the same order, with no check for empty
        // values.
        return repos.getSyncStatus(officeUserId, groupId, articleId)
    }
}
