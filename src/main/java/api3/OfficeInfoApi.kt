/*
 * Office info notice endpoints: checking for new and unread entries, a paged keyword listing, and
 * marking entries read either by id or all at once. The read-all and unread-check calls sit under
 * pr/cm, while the others use pr/common.
 */
package api3

import app.meeting.request.InfoIdsRequest
import app.meeting.request.PutReadAllRequest
import app.meeting4.OfficeInfoResponse
import app.meeting4.UnreadStatus
import app.search2.OfficeStatus
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Query
import io.reactivex.Observable

interface OfficeInfoApi {
    /**
     * Uses a read-all request body instead of explicit ids. The body is Void?, so only the status
     * is meaningful.
     */
    @PUT("pr/cm/office_info/read_all")
    fun markAllOfficeInfoRead(@Body body: PutReadAllRequest): Observable<Response<Void?>>

    @GET("pr/common/office_info/new")
    fun getNewOfficeInfo(): Observable<Response<OfficeStatus>>

    /**
     * Takes a keyword, unlike getNewOfficeInfo, so the unread check can be narrowed the same way
     * as the listing.
     */
    @GET("pr/cm/office_info/check_unread")
    fun checkUnreadOfficeInfo(@Query("keyword") keyword: String): Observable<Response<UnreadStatus>>

    @GET("pr/common/office_info/list/v2")
    fun listOfficeInfo(
        @Query("keyword") keyword: String,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int
    ): Observable<Response<OfficeInfoResponse>>

    /**
     * Marks only the entries named in the id request.
     */
    @PUT("pr/common/office_info/read")
    fun markOfficeInfoRead(@Body body: InfoIdsRequest): Observable<Response<Void?>>
}
