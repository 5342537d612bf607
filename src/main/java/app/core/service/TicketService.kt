package app.core.service

import app.meeting.request.InfoIdsRequestReadAll as InfoIdsReadAllRequest
import app.meeting.request.InfoIdsRequest
import app.meeting4.NoticeMessage
import app.search2.NoticeStatus as TermOfUse
import app.model.realm.NotificationDetail
import app.meeting4.AnnouncementCard as TicketStatus
import app.result.EmptyResult
import w7.q_2

/**
 * Most members return streams, while removal, clearing, reset and update return nothing.
 */
interface TicketService {
    fun submitTicket(id: InfoIdsRequest): q_2<EmptyResult>
    fun removeTickets(ids: ArrayList<String>)
    fun submitFeedback(data: InfoIdsReadAllRequest): q_2<EmptyResult>
    fun clearTickets()
    fun fetchTicketSummary(): q_2<TermOfUse>
    /**
     * There are two paged reads, and fetchTicketList returns the type that updateTickets takes.
     */
    fun fetchTicketPage(page: Int, pageSize: Int): q_2<List<NoticeMessage>>
    fun resetTickets()
    fun updateTickets(items: List<NotificationDetail>)
    fun fetchTicketList(page: Int, pageSize: Int): q_2<List<NotificationDetail>>
    fun fetchTicketStatus(): q_2<TicketStatus>
}
