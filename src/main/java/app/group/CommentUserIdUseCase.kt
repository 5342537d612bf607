package app.group

import jp.syvemex.app.common.extension.toListUse
import app.remote.api.CommentApi
import rx.Observable
import javax.inject.Inject

class CommentUserIdUseCase {

    @Inject
    lateinit var repos: CommentApi

    fun getCommentUserIds(articleId: String, commentId: String): Observable<List<String>> {
        return repos.detectConnection()
            .flatMap { repos.getCommentIds(articleId, commentId) }
            .map { users -> users.toHashSet().toListUse() }
    }
}
