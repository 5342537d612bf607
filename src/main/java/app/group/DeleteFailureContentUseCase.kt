package app.group

import app.remote.api.ScheduleApi
import result.EmptyResult
import io.reactivex.Observable

/**
 * Deletes a content that failed to send from the local failed-content store (written for the
 * group contents presenter, which calls execute with the content id).
 */
class DeleteFailureContentUseCase {
    lateinit var failedContentRepos: ScheduleApi

    fun execute(contentId: String): Observable<EmptyResult> = failedContentRepos.deleteSchedule(contentId)
}
