package app.data.source2

import app.meeting.dto.Meeting2
import app.meeting.dto.MeetingDetail2
import app.meeting.dto.VisitorHistoriesResponse
import app.meeting2.MeetingEntity
import result.EmptyResult
import w7.q_2

/**
 * List and lookup calls for offices and visitor histories.
 */
interface ListApi {
    fun getOfficeList(): q_2<List<Meeting2>>

    fun getOfficeByName(officeCode: String): q_2<MeetingDetail2>

    /**
     * Same parameters as getPagedItems; page and size control paging.
     */
    fun getPagedItemsAlt(userId: String, q: String, type: String, page: Int, size: Int): q_2<VisitorHistoriesResponse>

    fun getCategories(): q_2<List<MeetingEntity>>

    /**
     * Returns no payload, only completion.
     */
    fun getDetail(): q_2<EmptyResult>

    fun getPagedItems(userId: String, q: String, type: String, page: Int, size: Int): q_2<VisitorHistoriesResponse>
}
