package app.api.service

import app.common.EmptyResult
import lm.o_2
import retrofit2.Response
import w7.q_2

interface SyncSendersApi {
    /**
     * POST with no body or parameters.
     */
    @o_2("dr/room/sync-senders-last-name")
    fun syncSendersLastName(): q_2<Response<EmptyResult>>
}
