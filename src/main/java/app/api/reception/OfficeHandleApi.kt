package app.api.reception

import app.model.OfficeInfo

import retrofit2.Response
import retrofit2.http.GET

import w7.q_2

interface OfficeHandleApi {
  /**
   * This call takes no parameters; the response list may be empty.
   */
  @GET("pr/rc/office-handles")
  fun fetchOfficeHandles(): q_2<Response<List<OfficeInfo>>>
}
