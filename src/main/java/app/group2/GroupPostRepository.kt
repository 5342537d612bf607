package app.group2

import api.group.ArticleApi
import app.article.TempGroupPost
import app.common.repository.ConnectionObserver
import app.model.EmptyResult
import app.remote.api.ReportApi
import retrofit2.Response
import w7.q_2

class GroupPostRepository : ConnectionObserver(), ReportApi {

    lateinit var contentApi: ArticleApi

    override fun submitReport(groupId: String, tempGroupPost: TempGroupPost): q_2<EmptyResult> {
        return contentApi.updateTempArticle(groupId, tempGroupPost)
                .mapBody()
    }

    override fun getReport(groupId: String): q_2<TempGroupPost> {
        return contentApi.getTempArticle(groupId)
                .map { it.body() ?: TempGroupPost(null, null, null) }
                .onErrorReturn { TempGroupPost(null, null, null) }
    }

}

/**
 * body() is null for non-2xx responses, so submitReport may emit a null body.
 */
private fun <T> q_2<Response<T>>.mapBody(): q_2<T> {
    return map { it.body() }
}
