package app.api.reception

import app.model.DrugMeetingResponse
import app.model.DrugSelection

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

import w7.q_2

interface DrugApi {
  @GET("pr/rc/data/drugs")
  fun searchDrugs(
      @Query("keyword") name: String,
      @Query("page") page: Int,
      @Query("productNameInitial") pni: String,
      @Query("size") size: Int
  ): q_2<Response<DrugMeetingResponse>>

  /**
   * The name is passed as a query parameter, which Retrofit URL-encodes.
   */
  @GET("pr/rc/data/drug")
  fun fetchDrug(@Query("name") name: String): q_2<Response<DrugSelection>>
}
