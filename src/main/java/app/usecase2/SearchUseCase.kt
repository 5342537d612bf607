/*
 * Forwards calls to ItemDataService for keyword lookup, paged fetches, a read-all update and a
 * form submission. Only searchKeyword changes threading, by subscribing on the computation
 * scheduler. The other methods keep whatever scheduling the service's streams carry.
 */
package app.usecase2

import app.core.service.ItemDataService
import app.meeting.request.PutReadAllRequest
import app.meeting4.ApprovedChargeRef
import app.meeting4.NotificationList
import app.meeting4.UnreadStatus
import app.util.AppEnvironment
import result.EmptyResult
import io.reactivex.Observable

class SearchUseCase {
    lateinit var repos: ItemDataService

    fun searchKeyword(keyword: String): Observable<UnreadStatus> {
        return repos.getItemDetail(keyword)
            .subscribeOn(AppEnvironment.instance.computationScheduler)
    }

    /**
     * Forwards key, first and second unchanged to fetchPagedItems.
     */
    fun fetchPage(key: String, first: Int, second: Int): Observable<NotificationList> {
        return repos.fetchPagedItems(key, first, second)
    }

    fun sendRequest(request: PutReadAllRequest): Observable<EmptyResult> {
        return repos.updateItem(request)
    }

    fun sendNotification(notification: ApprovedChargeRef): Observable<EmptyResult> {
        return repos.submitForm(notification)
    }
}
