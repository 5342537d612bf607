package app.core.service

import app.meeting.request.InfoIdsRequest
import app.meeting.request.PutReadAllRequest
import app.model.realm.NotificationItem
import app.search2.OfficeStatus
import app.meeting4.OfficeInfoResponse
import app.meeting4.UnreadStatus
import app.result.EmptyResult
import w7.q_2

/**
 * Some members return streams and others are plain calls that return nothing.
 */
interface MessageService {

    fun submitRequest(data: InfoIdsRequest): q_2<EmptyResult>
    /**
     * Takes a mutable list and returns nothing, so completion cannot be observed.
     */
    fun removeIds(ids: ArrayList<String>)
    fun submitReport(data: PutReadAllRequest): q_2<EmptyResult>
    fun clearCache()
    fun fetchPreferences(): q_2<OfficeStatus>
    fun fetchProfileById(id: String): q_2<UnreadStatus>
    fun clearSession()
    fun updateList(items: List<NotificationItem>)
    /**
     * Reads a page of notification items, which updateList overwrites with the given list.
     */
    fun fetchListPage(page: Int, pageSize: Int): q_2<List<NotificationItem>>
    fun fetchNotifications(postId: Int, page: Int, entityId: String): q_2<OfficeInfoResponse>
}
