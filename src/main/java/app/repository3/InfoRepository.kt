package app.repository3

import app.api.InfoApi
import app.core.service.TicketService
import app.meeting.request.InfoIdsReadAllRequest
import app.meeting.request.InfoIdsRequest
import app.meeting4.AnnouncementCard
import app.meeting4.NoticeMessage
import app.model.realm.NotificationDetail
import app.repository.NotificationDao2
import app.result.EmptyResult
import app.rx.Observable2
import app.search2.InfoStatus
import javax.inject.Inject

/**
 * Local reads go through dao and remote calls through api; both are field-injected, so every
 * method needs injection to have run first.
 */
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

    override fun fetchTicketList(from: Int, size: Int): Observable2<List<NotificationDetail>> {
        // fromCallable defers the dao query until subscription, so the read runs on whatever
        // scheduler the subscriber picks, not the caller's thread.
        return Observable2.fromCallable {
            dao.getNotificationPage(from, size)
        }
    }

    override fun fetchTicketSummary(): Observable2<AnnouncementCard> {
        // The cast throws if body() is null, so an empty or failed response reaches subscribers as
        // an error rather than a null card.
        return api.topNews.map { response -> response.body() as AnnouncementCard }
    }

    override fun fetchTicketPage(from: Int, size: Int): Observable2<List<NoticeMessage>> {
        return api.listInfo(from, size).map { response -> response.body() as List<NoticeMessage> }
    }

    override fun fetchTicketStatus(): Observable2<InfoStatus> {
        return api.topModalNews.map { response -> response.body() as InfoStatus }
    }

    override fun submitTicket(infoIdsRequest: InfoIdsRequest): Observable2<EmptyResult> {
        // The response body is discarded; callers only learn that the call completed, not what the
        // server returned.
        return api.markInfoRead(infoIdsRequest).map { response -> EmptyResult() }
    }

    override fun submitFeedback(infoIdsReadAll: InfoIdsReadAllRequest): Observable2<EmptyResult> {
        return api.markInfoReadBulk(infoIdsReadAll).map { response -> EmptyResult() }
    }

    @Inject
    lateinit var api: InfoApi

    @Inject
    lateinit var dao: NotificationDao2
}
