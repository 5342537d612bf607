package app.core.service

import app.meeting.request.PutReadAllRequest
import app.meeting4.ApprovedChargeRef
import app.meeting4.NotificationList
import app.meeting4.UnreadStatus
import app.result.EmptyResult
import w7.q_2

/**
 * Pages are keyed by an item code, and updateItem takes a read-all request.
 */
interface ItemDataService {
    fun fetchPagedItems(itemCode: String, page: Int, pageSize: Int): q_2<NotificationList>
    fun submitForm(data: ApprovedChargeRef): q_2<EmptyResult>
    fun getItemDetail(id: String): q_2<UnreadStatus>
    fun updateItem(id: PutReadAllRequest): q_2<EmptyResult>
}
