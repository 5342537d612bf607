/*
 * Serves office information behind MessageService, combining NotificationDao for locally stored
 * items with OfficeInfoApi for remote lists, unread checks and read marking. Local writes run at
 * once on the calling thread, while local page reads and every remote call are delivered as
 * Observables. Remote reads cast the response body to the expected model, and the two read-marking
 * calls emit an EmptyResult in place of the body.
 */
package app.repository3

import api3.OfficeInfoApi
import app.core.service.MessageService
import app.meeting.request.InfoIdsRequest
import app.meeting.request.PutReadAllRequest
import app.meeting4.OfficeInfoResponse as OfficeInfoResponse2
import app.meeting4.UnreadStatus as UserStatusSettingsUnread
import app.model.realm.NotificationItem
import app.repository.NotificationDao
import app.result.EmptyResult
import io.reactivex.Observable
import app.search2.OfficeStatus
import javax.inject.Inject

class SearchRepository : MessageService {

    override fun updateList(listRlmEntity: List<NotificationItem>) {
        dao.saveAll5(listRlmEntity)
    }

    override fun clearSession() {
        dao.markAllRead()
    }

    override fun clearCache() {
        dao.clearAll()
    }

    override fun removeIds(infoIds: ArrayList<String>) {
        dao.deleteByIds(infoIds)
    }

    override fun fetchListPage(from: Int, size: Int): Observable<List<NotificationItem>> {
        return Observable.fromCallable {
            dao.findPage(from, size)
        }
    }

    override fun fetchPreferences(): Observable<OfficeStatus> {
        return api.getNewOfficeInfo().map { response -> response.body() as OfficeStatus }
    }

    override fun fetchNotifications(from: Int, pageSize: Int, keyword: String): Observable<OfficeInfoResponse2> {
        // The offset is divided by 20 with integer division before it reaches the API, so a from
        // of 40 sends 2 and any from from 0 to 19 sends 0.
        return api.listOfficeInfo(keyword, from / 20, pageSize).map { response -> response.body() as OfficeInfoResponse2 }
    }

    override fun fetchProfileById(keyword: String): Observable<UserStatusSettingsUnread> {
        return api.checkUnreadOfficeInfo(keyword).map { response -> response.body() as UserStatusSettingsUnread}
    }

    override fun submitRequest(infoIdsRequest: InfoIdsRequest): Observable<EmptyResult> {
        return api.markOfficeInfoRead(infoIdsRequest).map { response -> EmptyResult() }
    }

    override fun submitReport(request: PutReadAllRequest): Observable<EmptyResult> {
        return api.markAllOfficeInfoRead(request).map { response -> EmptyResult() }
    }

    /**
     * Field injection must fill both properties before any method runs, because reading either one
     * earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var api: OfficeInfoApi

    @Inject
    lateinit var dao: NotificationDao
}
