package app.data.source

import common.EmptyResult
import app.model3.ReadMessagesRequest
import app.core.service.ConnectivityService
import w7.q_2

/**
 * Stamp sending; inherits ConnectivityService.
 */
interface ChatSubscriptionSource: ConnectivityService  {

    fun sendStamp(request: ReadMessagesRequest): q_2<EmptyResult>
}
