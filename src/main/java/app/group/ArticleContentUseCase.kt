/*
 * Forwards contentId to repos.deleteSchedule and returns its Observable; repos must be set first.
 */
package app.group

import app.remote.api.ScheduleApi
import result.EmptyResult
import io.reactivex.Observable

class ArticleContentUseCase {
    lateinit var repos: ScheduleApi
    fun getArticleContent(contentId: String): Observable<EmptyResult> {
        return repos.deleteSchedule(contentId)
    }
}
