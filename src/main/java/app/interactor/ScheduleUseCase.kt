/*
 * Passes calls straight to the list API for a summary, paged schedule histories and a meeting
 * detail, returning each stream without conversion.
 */
package app.interactor

import app.data.source2.ListApi
import app.meeting.dto.MeetingDetail2
import app.meeting.dto.VisitorHistoriesResponse
import io.reactivex.Observable
import javax.inject.Inject
import result.EmptyResult

class ScheduleUseCase {

    @Inject
    lateinit var repo: ListApi

    fun fetchSummary(): Observable<EmptyResult> = repo.getDetail()

    /**
     * The date and office filters default to empty strings and come before the required skip and
     * limit, so a call that leaves them out must name skip and limit.
     */
    fun fetchSchedules(
        startDate: String = "", endDate: String = "", officeId: String = "",
        skip: Int, limit: Int
    ): Observable<VisitorHistoriesResponse> =
        repo.getPagedItems(startDate, endDate, officeId, skip, limit)

    fun fetchSchedulesByRange(
        startDate: String = "", endDate: String = "", officeId: String = "",
        skip: Int, limit: Int
    ): Observable<VisitorHistoriesResponse> =
        repo.getPagedItemsAlt(startDate, endDate, officeId, skip, limit)

    /**
     * Both detail methods hand the id to the same repository call.
     */
    fun fetchDetail(id: String): Observable<MeetingDetail2> =
        repo.getOfficeByName(id)

    fun fetchDetailById(id: String): Observable<MeetingDetail2> =
        repo.getOfficeByName(id)
}
