/*
 * Retrofit service that reads doctor reports page by page and lists hospitals. Each call returns
 * the HTTP Response inside an Observable.
 */
package api

import app.meeting.dto.DrReportList
import app.model.OfficeInfo
import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface DrReportApi {
    /**
     * Unlike DrListApi, page here is an Int and the page length is sent as size.
     */
    @GET("pr/re/list_dr_report")
    fun listDrReports(
        @Query("keyword") keyword: String,
        @Query("officeId") officeId: String,
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("typeId") typeId: String,
    ): Observable<Response<DrReportList>>

    /**
     * histories and mrShareInfo go out as integers, and restricted goes out as a Boolean that
     * Retrofit writes as true or false in the query string.
     */
    @GET("pr/re/handling_hospitals_with_history")
    fun listHospitalsWithHistory(
        @Query("histories") histories: Int,
        @Query("mrShareInfo") mrShareInfo: Int,
        @Query("restricted") restricted: Boolean,
    ): Observable<Response<List<OfficeInfo>>>
}
