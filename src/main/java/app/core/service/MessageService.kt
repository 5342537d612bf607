/*
 * Declares two kinds of message calls: Observable requests and fetches, including a plain page
 * query and a notifications query keyed by postId, page and entityId, and four synchronous calls
 * that remove ids, clear state or update a NotificationItem list and return nothing.
 */
package app.core.service

import app.meeting.request.InfoIdsRequest
import app.meeting.request.PutReadAllRequest
import app.model.realm.NotificationItem
import app.search2.OfficeStatus
import app.meeting4.OfficeInfoResponse
import app.meeting4.UnreadStatus
import app.result.EmptyResult
import io.reactivex.Observable

interface MessageService {

    fun submitRequest(data: InfoIdsRequest): Observable<EmptyResult>
    fun removeIds(ids: ArrayList<String>)
    fun submitReport(data: PutReadAllRequest): Observable<EmptyResult>
    fun clearCache()
    fun fetchPreferences(): Observable<OfficeStatus>
    fun fetchProfileById(id: String): Observable<UnreadStatus>
    fun clearSession()
    /**
     * updateList takes the same NotificationItem type that fetchListPage emits, so fetched pages
     * can be passed straight back.
     */
    fun updateList(items: List<NotificationItem>)
    fun fetchListPage(page: Int, pageSize: Int): Observable<List<NotificationItem>>
    /**
     * postId is an Int while entityId is a String, with page between them.
     */
    fun fetchNotifications(postId: Int, page: Int, entityId: String): Observable<OfficeInfoResponse>
}
