/*
 * Calls SyncSendersApi.syncSendersLastName and emits one EmptyResult per response, discarding its
 * content. The api field must be assigned before deleteAll runs.
 */
package app.chat.data

import app.api.service.SyncSendersApi
import app.data.source.ActionSource
import app.result.EmptyResult
import io.reactivex.Observable

class ResetRepositoryImpl : ActionSource {
    lateinit var api: SyncSendersApi
    override fun deleteAll(): Observable<EmptyResult> {
        return api.syncSendersLastName().map {
            return@map EmptyResult()
        }
    }

}
