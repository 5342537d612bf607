/*
 * Retrofit endpoints for approved drug and outpatient charge notifications. They cover a paged
 * keyword listing, an unseen check, and marking one entry or all entries as seen. Each call
 * returns a cold RxJava Observable, so the request runs on subscribe. The Observable wraps the
 * Retrofit Response, so HTTP error statuses arrive as a Response to inspect instead of as an
 * error.
 */
package api3

import app.meeting.request.PutReadAllRequest
import app.meeting4.ApprovedChargeRef
import app.meeting4.NotificationList
import app.meeting4.UnreadStatus
import app.result.EmptyResult
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import io.reactivex.Observable

interface ApprovedChargeApi {
    @GET("pr/cm/approved-drug-and-outpatient-charge")
    fun listApprovedDrugCharges(
        @Query("keyword") keyword: String,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int
    ): Observable<Response<NotificationList>>

    /**
     * Marks a single referenced charge as seen, whereas the PUT below uses a read-all request
     * body.
     */
    @POST("pr/cm/seen-notify-approved-drug-and-outpatient-charge")
    fun markApprovedChargesSeen(@Body body: ApprovedChargeRef): Observable<Response<EmptyResult>>

    @GET("pr/cm/check_unseen_approved_drug_and_out_patient_charge")
    fun checkUnseenApprovedCharges(@Query("keyword") keyword: String): Observable<Response<UnreadStatus>>

    /**
     * The body is typed Void?, so callers can act only on the response status.
     */
    @PUT("pr/cm/seen_all_approved-drug-and-outpatient-charge")
    fun markAllApprovedChargesSeen(@Body body: PutReadAllRequest): Observable<Response<Void?>>
}
