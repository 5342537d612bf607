/*
 * Declares Observable queries for Meeting2 lists, an office-code detail, categories and two paged
 * VisitorHistoriesResponse searches.
 */
package app.data.source2

import app.meeting.dto.Meeting2
import app.meeting.dto.MeetingDetail2
import app.meeting.dto.VisitorHistoriesResponse
import app.meeting2.MeetingEntity
import result.EmptyResult
import io.reactivex.Observable

interface ListApi {
    fun getOfficeList(): Observable<List<Meeting2>>

    fun getOfficeByName(officeCode: String): Observable<MeetingDetail2>

    /**
     * Shares getPagedItems' exact signature, so either can be called with the same user id, query,
     * type, page and size.
     */
    fun getPagedItemsAlt(userId: String, q: String, type: String, page: Int, size: Int): Observable<VisitorHistoriesResponse>

    fun getCategories(): Observable<List<MeetingEntity>>

    fun getDetail(): Observable<EmptyResult>

    fun getPagedItems(userId: String, q: String, type: String, page: Int, size: Int): Observable<VisitorHistoriesResponse>
}
