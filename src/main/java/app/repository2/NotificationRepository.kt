/*
 * Forwards ItemDataService calls to ApprovedChargeApi: a paged list, an unseen check and two
 * mark-seen calls. The list and the status come from casting the response body; the two update
 * calls drop the body and emit an EmptyResult. api must be assigned before any call.
 */
package app.repository2

import api3.ApprovedChargeApi
import model.EmptyResult
import app.meeting4.ApprovedChargeRef
import app.meeting4.NotificationList
import app.meeting4.UnreadStatus
import app.meeting.request.PutReadAllRequest
import retrofit2.Response
import app.core.service.ItemDataService
import io.reactivex.Observable

class NotificationRepository : ItemDataService {
    lateinit var api: ApprovedChargeApi

    /**
     * Casts the body to UnreadStatus; used by getItemDetail, which passes its keyword straight to
     * the unseen-check endpoint.
     */
    private fun unwrapResponse(response: Response<*>): UnreadStatus?{
        return response.body() as UnreadStatus?
    }
    private fun unwrapItem(it : Response<*>) = it.body() as NotificationList?
    private fun createEmpty(it : Response<*>): EmptyResult {
        return EmptyResult()
    }


    private fun createEmptyResponse(it : Response<*>): EmptyResult {
        return EmptyResult()
    }

    /**
     * doctorId is passed through as is. page and length go to the endpoint
     * unchanged.
     */
    override fun fetchPagedItems(doctorId: String, page: Int, length: Int): Observable<NotificationList> =
        api.listApprovedDrugCharges(doctorId, page, length).map(::unwrapItem)

    override fun getItemDetail(keyword: String): Observable<UnreadStatus> {
        return api.checkUnseenApprovedCharges(keyword).map(::unwrapResponse)
    }

    /**
     * updateItem marks all entries seen in one request, while submitForm sends a single
     * ApprovedChargeRef.
     */
    override fun updateItem(request: PutReadAllRequest): Observable<EmptyResult> =
        api.markAllApprovedChargesSeen(request).map(::createEmpty)

    override fun submitForm(notification: ApprovedChargeRef): Observable<EmptyResult> =
        api.markApprovedChargesSeen(notification).map(::createEmptyResponse)
}
