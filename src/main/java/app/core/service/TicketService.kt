/*
 * Declares ticket operations of two kinds: Observable submissions of InfoIds requests plus
 * summary, page, list and status fetches, and four synchronous calls that remove ids, clear, reset
 * or update NotificationDetail items and return nothing.
 */
package app.core.service

import app.meeting.request.InfoIdsRequestReadAll as InfoIdsReadAllRequest
import app.meeting.request.InfoIdsRequest
import app.meeting4.NoticeMessage
import app.search2.NoticeStatus as TermOfUse
import app.model.realm.NotificationDetail
import app.meeting4.AnnouncementCard as TicketStatus
import app.result.EmptyResult
import io.reactivex.Observable

interface TicketService {
    fun submitTicket(id: InfoIdsRequest): Observable<EmptyResult>
    fun removeTickets(ids: ArrayList<String>)
    /**
     * InfoIdsReadAllRequest is an import alias for InfoIdsRequestReadAll.
     */
    fun submitFeedback(data: InfoIdsReadAllRequest): Observable<EmptyResult>
    fun clearTickets()
    /**
     * TermOfUse and TicketStatus are import aliases for NoticeStatus and AnnouncementCard.
     */
    fun fetchTicketSummary(): Observable<TermOfUse>
    fun fetchTicketPage(page: Int, pageSize: Int): Observable<List<NoticeMessage>>
    fun resetTickets()
    fun updateTickets(items: List<NotificationDetail>)
    /**
     * Takes the same page and pageSize as fetchTicketPage but emits NotificationDetail rather than
     * NoticeMessage items.
     */
    fun fetchTicketList(page: Int, pageSize: Int): Observable<List<NotificationDetail>>
    fun fetchTicketStatus(): Observable<TicketStatus>
}
