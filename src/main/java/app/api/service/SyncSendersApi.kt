package app.api.service

import app.common.EmptyResult
import lm.o_2
import retrofit2.Response
import io.reactivex.Observable

interface SyncSendersApi {
    /**
     * POST with no body or parameters.
     */
    @o_2("dr/room/sync-senders-last-name")
    fun syncSendersLastName(): Observable<Response<EmptyResult>>
}
