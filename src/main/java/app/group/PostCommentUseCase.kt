/*
 * Once detectConnection emits, submits a report for the group, wrapping the nullable article id,
 * comment id and comment list into a TempGroupPost exactly as they were passed.
 */
package app.group

import app.remote.api.ReportApi
import result.EmptyResult
import io.reactivex.Observable

class PostCommentUseCase {
    lateinit var repos: ReportApi

    fun postComment(groupId: String, articleId: String?, commentId: String?, comments: ArrayList<String>?): Observable<EmptyResult> {
        return repos
            .detectConnection()
            .flatMap {
                repos.submitReport(groupId, app.article.TempGroupPost(articleId, commentId, comments))
            }
    }
}
