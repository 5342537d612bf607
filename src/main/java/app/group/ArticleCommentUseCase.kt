/*
 * Passes calls straight through to two remote APIs. Comment details come from commentRepos and a
 * group's article page comes from articleRepos, each returned as that API's Observable. Both
 * lateinit fields must be set before use.
 */
package app.group

import app.remote.api.GroupArticleApi
import app.remote.api.GroupApi
import app.community.ChangePayload
import app.community.ThreadSummary
import app.community.ReadReceipt
import io.reactivex.Observable

class ArticleCommentUseCase {

    lateinit var commentRepos: GroupApi
    lateinit var articleRepos: GroupArticleApi

    fun getCommentDetail(articleId: String, commentId: String, officeUserId: String): Observable<ChangePayload<ReadReceipt>> {
        return commentRepos.fetchComment(articleId, commentId, officeUserId)
    }

    fun getArticlesByGroup(groupId: String, articleId: String, officeUserId: String): Observable<ChangePayload<ThreadSummary>> {
        return articleRepos.getArticlePage(groupId, articleId, officeUserId)
    }
}
