package app.group2

import api.group.CommentApi as GroupCommentApi
import javax.inject.Inject
import jp.syvemex.app.domain.model.group.Article
import app.remote.api.CommentApi
import app.common.repository.ConnectionObserver
import io.reactivex.Observable

class ConfirmedCommentRepositoryImpl : ConnectionObserver(), CommentApi {

    @Inject
    lateinit var groupCommentApi: GroupCommentApi

    override fun getCommentIds(articleId: String, commentId: String): Observable<ArrayList<String>> {
        val groupIdByArticleId = Article.CREATOR.getGroupIdByArticleId(articleId)
        // A missing group id is sent as an empty string; the comment is requested with origin
        // "confirmeds" and only its confirmed ids are returned, an empty list when the body is empty.
        return groupCommentApi.getCommentDetailV2(groupIdByArticleId ?: "", articleId, commentId, "confirmeds", true).map {
            it.body()?.confirmeds ?: ArrayList()
        }
    }
}
