package app.chat.data

import app.api.service.SyncSendersApi
import app.data.source.ActionSource
import app.result.EmptyResult
import w7.q_2

class ResetRepositoryImpl : ActionSource {
    lateinit var api: SyncSendersApi
    override fun deleteAll(): q_2<EmptyResult> {
        // The response content is dropped; success is reported as an empty result.
        return api.syncSendersLastName().map {
            return@map EmptyResult()
        }
    }

}
