/*
 * Retrofit service for the doctor list. One GET pages through doctors using filter values, and one
 * PUT sends a pin request. Both calls wrap the HTTP Response in an Observable.
 */
package api

import app.meeting.dto.DoctorList
import app.meeting.request.UserPinRequest
import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Query

interface DrListApi {
    /**
     * Every filter is a required non-null argument, so callers must pass each one. Note that page
     * goes out as a String while pageSize is an Int.
     */
    @GET("pr/meeting/dr/list")
    fun listDrs(
        @Query("keyword") keyword: String,
        @Query("officeIds") officeIds: String,
        @Query("fieldIds") fieldIds: String,
        @Query("jobType") jobType: String,
        @Query("page") page: String,
        @Query("pageSize") pageSize: Int,
        @Query("staffName") staffName: String,
        @Query("officeName") officeName: String,
        @Query("restricted") restricted: Boolean,
    ): Observable<Response<DoctorList?>>

    /**
     * Response<Unit> carries no body, so callers judge success from the HTTP status alone.
     */
    @PUT("pr/meeting/dr/pin")
    fun pinDr(@Body request: UserPinRequest): Observable<Response<Unit>>
}
