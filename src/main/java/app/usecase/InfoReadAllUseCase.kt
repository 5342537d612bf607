package app.usecase

import app.core.service.TicketService
import app.meeting.request.InfoIdsRequestReadAll as InfoIdsReadAllRequest
import app.response.EmptyResult
import app.util.AppEnvironment
import io.reactivex.Observable

/**
 * Marks all of the app's notices read (NotificationListPresenter): the server is told first, and
 * the stored notices are cleared only after it answered, as InfoSyncUseCase does for a hospital's.
 */
class InfoReadAllUseCase {
    lateinit var repos: TicketService

    fun execute(request: InfoIdsReadAllRequest): Observable<EmptyResult> {
        return repos.submitFeedback(request)
                .subscribeOn(AppEnvironment.computationScheduler)
                .observeOn(AppEnvironment.networkScheduler)
                .doOnNext { _ -> repos.clearTickets() }
    }
}
