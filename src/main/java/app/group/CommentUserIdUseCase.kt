/*
 * Emits the user ids of a comment once repos.detectConnection emits. Duplicates are removed by
 * going through a HashSet, so the output order need not match the API's order.
 */
package app.group

import jp.syvemex.app.common.extension.toListUse
import app.remote.api.CommentApi
import io.reactivex.Observable

class CommentUserIdUseCase {

    lateinit var repos: CommentApi

    fun getCommentUserIds(articleId: String, commentId: String): Observable<List<String>> {
        return repos.detectConnection()
            .flatMap { repos.getCommentIds(articleId, commentId) }
            .map { users -> users.toHashSet().toListUse() }
    }
}
