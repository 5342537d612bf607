/*
 * Reads and writes a group's temporary article through ArticleApi, which must be assigned to
 * contentApi before either method runs. submitReport passes the update response body through
 * unchanged, while getReport never surfaces a failure.
 */
package app.group2

import api.group.ArticleApi
import app.article.TempGroupPost
import app.common.repository.ConnectionObserver
import app.model.EmptyResult
import app.remote.api.ReportApi
import retrofit2.Response
import io.reactivex.Observable

class GroupPostRepository : ConnectionObserver(), ReportApi {

    lateinit var contentApi: ArticleApi

    override fun submitReport(groupId: String, tempGroupPost: TempGroupPost): Observable<EmptyResult> {
        return contentApi.updateTempArticle(groupId, tempGroupPost)
                .mapBody()
    }

    override fun getReport(groupId: String): Observable<TempGroupPost> {
        // A null body and any upstream error both become TempGroupPost(null, null, null), so
        // subscribers get an all-null draft instead of an error.
        return contentApi.getTempArticle(groupId)
                .map { it.body() ?: TempGroupPost(null, null, null) }
                .onErrorReturn { TempGroupPost(null, null, null) }
    }

}

private fun <T> Observable<Response<T>>.mapBody(): Observable<T> {
    return map { it.body() }
}
