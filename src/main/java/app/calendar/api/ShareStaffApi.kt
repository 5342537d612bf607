/*
 * Retrofit interface that searches staff to share a calendar with, paged by offset and limit.
 */
package app.calendar.api

import app.meeting4.UserStatusSettings
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import io.reactivex.Observable

interface ShareStaffApi {
    /**
     * A null departmentId or searchText is left out of the query, while sort, offset and limit are
     * always sent.
     */
    @GET("dr/calendar/add_share_staff")
    fun searchShareStaff(
        @Query("departmentId") departmentId: String?,
        @Query("searchText") searchText: String?,
        @Query("sort") sort: Int,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Observable<Response<List<UserStatusSettings>>>
}
