/*
 * Declares one paged Retrofit GET for the staff list, returned as UserStatusSettings entries. All
 * four query parameters are non-null, so each one is sent on every request.
 */
package api2

import app.meeting4.UserStatusSettings
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import io.reactivex.Observable

interface StaffListApi {

    @GET("pr/common/staff_list")
    fun getStaffList(
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("sort") sort: String,
        @Query("keyword") keyword: String
    ): Observable<Response<List<UserStatusSettings>>>
}
