package app.api.service

import app.common.EmptyResult
import retrofit2.http.POST as o_2
import retrofit2.Response
import io.reactivex.Observable as q_2

interface SyncSendersApi {
    /**
     * POST with no body or parameters.
     */
    @o_2("dr/room/sync-senders-last-name")
    fun syncSendersLastName(): q_2<Response<EmptyResult>>
}
