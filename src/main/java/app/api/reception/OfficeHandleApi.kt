/*
 * Fetches every office handle as one list, wrapped in the HTTP Response.
 */
package app.api.reception

import app.model.OfficeInfo

import retrofit2.Response
import retrofit2.http.GET

import io.reactivex.Observable

interface OfficeHandleApi {
  @GET("pr/rc/office-handles")
  fun fetchOfficeHandles(): Observable<Response<List<OfficeInfo>>>
}
