/*
 * Waits on repos.detectConnection with a 3333 ms delay, keeping only the latest value under
 * backpressure. Each emission then switches to repos.getHomeData, whose results are returned as an
 * Observable.
 */
package app.search.facade

import app.shift.api.ShiftHomeApi
import app.community.ActivationCode
import javax.inject.Inject
import io.reactivex.BackpressureStrategy
import io.reactivex.rxjava3.core.Observable

class DelayedFetchFacade {

    @Inject
    lateinit var repos: ShiftHomeApi

    fun fetchWithDelay(): Observable<ActivationCode> = Observable.fromPublisher(repos.detectConnection(delayMs = 3333L).toFlowable(BackpressureStrategy.LATEST))
        .flatMap {
        repos.getHomeData()
    }.map { it }
}
