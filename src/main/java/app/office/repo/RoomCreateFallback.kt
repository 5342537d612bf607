/*
 * Requests room details for a converted WMRoomRQ and turns every error, a timeout included, into
 * one empty result.
 */
package app.office.repo

import app.drug.repository.DrugRepository
import app.drug.request.WebMeetingRoom
import app.result.EmptyResult
import javax.inject.Inject
import jp.syvemex.app.domain.model.webmeeting.WMRoomRQ
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class RoomCreateFallback {

    @Inject
    lateinit var repos: DrugRepository

    fun createRoomOrDefault(rq: WMRoomRQ?): Observable<EmptyResult> {
        // Waits at most one second, then falls back to an empty result
        return repos.loadDetailByRequest(WebMeetingRoom.convert(rq))
            .timeout(1, TimeUnit.SECONDS)
            .onErrorReturn(::emptyOnError)
    }

    /**
     * The throwable is ignored, so callers cannot tell a timeout from another failure or from a
     * real empty result.
     */
    private fun emptyOnError(it: Throwable): EmptyResult {
        return EmptyResult()
    }
}
