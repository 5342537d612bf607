/*
 * Retrofit service for meeting lists: the current and fixed meeting lists, a side-menu badge call,
 * visitor history detail and paged report listings. Each call returns the raw Response in an
 * Observable, so callers inspect status and body themselves.
 */
package api

import app.meeting.dto.Meeting2
import app.meeting.dto.MeetingDetail2
import app.meeting.dto.VisitorHistoriesResponse
import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface MeetingListApi {
    @GET("v2/pr/meeting/list")
    fun listMeetings(): Observable<Response<List<Meeting2>?>>

    /**
     * This is a POST with no body and a Unit response type, so no count value is parsed from this
     * call's result.
     */
    @POST("pr/meeting/v2/count_badge_side_menu")
    fun countBadgeSideMenu(): Observable<Response<Unit>?>

    @GET("v2/pr/meeting/get_visitor_history_details")
    fun getVisitorHistoryDetails(@Query("id") id: String): Observable<Response<MeetingDetail2?>>

    /**
     * startDate and endDate are plain strings, and nothing here checks their format.
     * mrReportStatus, page and size are always sent as integers.
     */
    @GET("pr/meeting/list_mr_report")
    fun listMrReports(
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String,
        @Query("officeId") officeId: String,
        @Query("mrReportStatus") mrReportStatus: Int,
        @Query("page") page: Int,
        @Query("size") size: Int,
    ): Observable<Response<VisitorHistoriesResponse?>>

    /**
     * Returns the same nullable Meeting2 list shape as listMeetings, but from a different path.
     */
    @GET("v2/pr/meeting/list_fixed")
    fun listFixedMeetings(): Observable<Response<List<Meeting2>?>>
}
