/*
 * Declares a paged fetch of NotificationList by itemCode, a detail lookup emitting UnreadStatus,
 * and two writes that emit EmptyResult.
 */
package app.core.service

import app.meeting.request.PutReadAllRequest
import app.meeting4.ApprovedChargeRef
import app.meeting4.NotificationList
import app.meeting4.UnreadStatus
import app.result.EmptyResult
import io.reactivex.Observable

interface ItemDataService {
    fun fetchPagedItems(itemCode: String, page: Int, pageSize: Int): Observable<NotificationList>
    fun submitForm(data: ApprovedChargeRef): Observable<EmptyResult>
    fun getItemDetail(id: String): Observable<UnreadStatus>
    /**
     * Takes a PutReadAllRequest object although the parameter is named id.
     */
    fun updateItem(id: PutReadAllRequest): Observable<EmptyResult>
}
