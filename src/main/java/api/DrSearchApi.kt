/*
 * Retrofit service that searches doctors on the same path as DrListApi.listDrs, but with nullable
 * keyword and jobType and a non-null DoctorList body type.
 */
package api

import app.meeting.dto.DoctorList
import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface DrSearchApi {
    /**
     * Callers may omit restricted, which then goes out as false. A null keyword or jobType is
     * dropped from the query.
     */
    @GET("pr/meeting/dr/list")
    fun getListSearchDr(
        @Query("keyword") keyword: String?,
        @Query("officeIds") officeIds: String,
        @Query("fieldIds") fieldIds: String,
        @Query("jobType") jobType: String?,
        @Query("page") page: String,
        @Query("pageSize") pageSize: Int,
        @Query("staffName") staffName: String,
        @Query("officeName") officeName: String,
        @Query("restricted") restricted: Boolean = false,
    ): Observable<Response<DoctorList>>
}
