package app.usecase

import app.core.service.TicketService
import app.meeting.request.InfoIdsRequest
import app.response.EmptyResult
import app.util.AppEnvironment
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class InfoIdsUseCase {
    lateinit var repos: TicketService

    /**
     * The 500 ms delay comes before the submit. Tickets are removed locally only after the remote
     * request succeeds.
     */
    fun syncInfoIdsFlow(infoIdsRequest: InfoIdsRequest): Observable<EmptyResult> {
        return Observable.just(true)
                .delay(500, TimeUnit.MILLISECONDS)
                .flatMap { _ ->
                    fetchInfoIdsRemote(infoIdsRequest)
                        .observeOn(AppEnvironment.networkScheduler)
                        .doOnNext { _ ->
                            val infoIds = infoIdsRequest.infoIds!!
                            repos.removeTickets(infoIds)
                        }
                }
    }

    private fun fetchInfoIdsRemote(request: InfoIdsRequest): Observable<EmptyResult> {
        val apiSource = repos.submitTicket(request)
        return apiSource.subscribeOn(AppEnvironment.computationScheduler)
    }
}
