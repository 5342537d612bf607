/*
 * Serves notification data behind TicketService by pairing NotificationDao2 for local storage with
 * InfoApi for remote calls. Local writes run at once on the caller's thread, while local page
 * reads are deferred into an Observable. Remote reads cast each response body to the expected
 * model. The two mark-read calls discard the body and emit an EmptyResult, so subscribers learn
 * only success or failure.
 */
package app.repository3

import api3.ServiceInfoApi as InfoApi
import app.core.service.TicketService
import app.meeting.request.InfoIdsRequestReadAll as InfoIdsReadAllRequest
import app.meeting.request.InfoIdsRequest
import app.meeting4.AnnouncementCard
import app.meeting4.NoticeMessage
import app.model.realm.NotificationDetail
import app.repository.NotificationDao2
import app.result.EmptyResult
import io.reactivex.Observable
import app.search2.NoticeStatus
import javax.inject.Inject

class InfoRepository : TicketService {

    override fun updateTickets(listRlmEntity: List<NotificationDetail>) {
        dao.saveNotifications(listRlmEntity)
    }

    override fun resetTickets() {
        dao.clearNotifications()
    }

    override fun clearTickets() {
        dao.removeAllNotifications()
    }

    override fun removeTickets(infoIds: ArrayList<String>) {
        dao.deleteNotificationsByIds(infoIds)
    }

    override fun fetchTicketList(from: Int, size: Int): Observable<List<NotificationDetail>> {
        // The DAO page query runs only when subscribed, once per subscription, so the subscriber's
        // scheduler decides which thread it runs on.
        return Observable.fromCallable {
            dao.getNotificationPage(from, size)
        }
    }

    override fun fetchTicketSummary(): Observable<NoticeStatus> {
        // The cast throws if body() is null, so an empty or failed response reaches subscribers as
        // an error rather than a null status.
        return api.getTopNews().map { response -> response.body() as NoticeStatus }
    }

    override fun fetchTicketPage(from: Int, size: Int): Observable<List<NoticeMessage>> {
        return api.listServiceInfo(from, size).map { response -> response.body() as List<NoticeMessage> }
    }

    override fun fetchTicketStatus(): Observable<AnnouncementCard> {
        return api.getTopModalNews().map { response -> response.body() as AnnouncementCard }
    }

    override fun submitTicket(infoIdsRequest: InfoIdsRequest): Observable<EmptyResult> {
        // Every emitted response, whatever its body, becomes a new EmptyResult, while errors from
        // the API still reach subscribers unchanged.
        return api.markServiceInfoRead(infoIdsRequest).map { response -> EmptyResult() }
    }

    override fun submitFeedback(infoIdsReadAll: InfoIdsReadAllRequest): Observable<EmptyResult> {
        return api.markServiceInfoReadBulk(infoIdsReadAll).map { response -> EmptyResult() }
    }

    @Inject
    lateinit var api: InfoApi

    @Inject
    lateinit var dao: NotificationDao2
}
