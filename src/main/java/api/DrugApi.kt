/*
 * Retrofit service that lists the drugs a user is in charge of at an office, and pages through a
 * drug list filtered by name initial and keyword.
 */
package api

import app.meeting.dto.DrugInChargeListResponse
import app.meeting.dto.SelectableNameItem
import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface DrugApi {
    @GET("dr/me/get_drugs_in_charge")
    fun getDrugsInCharge(
        @Query("officeId") officeId: String,
        @Query("userId") userId: String,
    ): Observable<Response<DrugInChargeListResponse?>>

    /**
     * keyword may be null and is then left out of the query, while productNameInitial, page and
     * size are always sent.
     */
    @GET("dr/meeting/drug/list")
    fun listDrugs(
        @Query("productNameInitial") productNameInitial: String,
        @Query("keyword") keyword: String?,
        @Query("page") page: Int,
        @Query("size") size: Int,
    ): Observable<Response<List<SelectableNameItem>?>>
}
