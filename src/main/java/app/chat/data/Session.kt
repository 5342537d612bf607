package app.chat.data

import app.api.service.ChatApi
import app.common.repository.ConnectionObserver
import app.data.source.ChatSubscriptionSource
import app.model3.ReadMessagesRequest
import result.EmptyResult
import io.reactivex.Observable

/**
 * The chat subscription repository (RepositoryModule's ChatSubscriptionSource; SessionFactory builds
 * it): marks a room's messages on the server (pr/message/mark), all of them when the request says so.
 */
class Session : ConnectionObserver(), ChatSubscriptionSource {

    lateinit var config: ChatApi

    override fun sendStamp(request: ReadMessagesRequest): Observable<EmptyResult> =
        config.markMessagesRead(request).map { EmptyResult() }
}
