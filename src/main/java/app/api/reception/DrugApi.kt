/*
 * Retrofit endpoints for paged drug search and single-drug lookup by name; both emit the raw
 * Response, so non-2xx statuses arrive as values, not errors.
 */
package app.api.reception

import app.model.DrugMeetingResponse
import app.model.DrugSelection

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

import io.reactivex.Observable

interface DrugApi {
  @GET("pr/rc/data/drugs")
  fun searchDrugs(
      @Query("keyword") name: String,
      @Query("page") page: Int,
      @Query("productNameInitial") pni: String,
      @Query("size") size: Int
  ): Observable<Response<DrugMeetingResponse>>

  @GET("pr/rc/data/drug")
  fun fetchDrug(@Query("name") name: String): Observable<Response<DrugSelection>>
}
