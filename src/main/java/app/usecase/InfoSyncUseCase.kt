package app.usecase

import app.core.service.MessageService
import app.meeting.request.InfoIdsRequest
import app.meeting.request.PutReadAllRequest
import app.response.EmptyResult
import app.util.AppEnvironment
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

/**
 * The repos property has to be assigned before any method runs, since a lateinit read before
 * assignment throws.
 */
class InfoSyncUseCase {
    lateinit var repos: MessageService

    /**
     * Same flow as syncInfoIds: wait 500 ms, submit, then clear the cache once the request has
     * gone through.
     */
    fun syncRequest(request: PutReadAllRequest): Observable<EmptyResult> {
        return Observable.just(true)
            .delay(500, TimeUnit.MILLISECONDS)
            .flatMap { _ ->
                this.fetchRequest(request)
                    .observeOn(AppEnvironment.networkScheduler)
                    .doOnNext { _ -> repos.clearCache() }
            }
    }

    /**
     * The remote submit runs first, and the removal of the IDs from local storage follows only
     * after it succeeds. If the request fails, the local IDs stay in place.
     */
    fun syncInfoIds(infoIdsRequest: InfoIdsRequest): Observable<EmptyResult> {

        return Observable.just(true)
            .delay(500, TimeUnit.MILLISECONDS)
            .flatMap { _ ->
                fetchInfoIds(infoIdsRequest)
                    .observeOn(AppEnvironment.networkScheduler)
                    .doOnNext { _ ->
                        val infoIds = infoIdsRequest.infoIds!!
                        repos.removeIds(infoIds)
                    }
            }
    }

    private fun fetchRequest(request: PutReadAllRequest): Observable<EmptyResult> {
        val apiSource = repos.submitReport(request)
        return apiSource.subscribeOn(AppEnvironment.computationScheduler)
    }

    private fun fetchInfoIds(infoIdsRequest: InfoIdsRequest): Observable<EmptyResult> {
        val apiSource = repos.submitRequest(infoIdsRequest)
        return apiSource.subscribeOn(AppEnvironment.computationScheduler)
    }
}
