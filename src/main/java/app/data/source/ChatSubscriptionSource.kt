/*
 * Adds one call to ConnectivityService: sendStamp takes a ReadMessagesRequest and completes with
 * EmptyResult.
 */
package app.data.source

import common.EmptyResult
import app.model3.ReadMessagesRequest
import app.core.service.ConnectivityService
import io.reactivex.Observable

interface ChatSubscriptionSource: ConnectivityService  {

    fun sendStamp(request: ReadMessagesRequest): Observable<EmptyResult>
}
