/*
 * Fetches members and master settings for the offices named in one officeIds string; building that
 * single string from several ids is up to the caller.
 */
package app.api.reception

import app.model.OfficeMemberList
import app.model.OfficeSettings

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

import io.reactivex.Observable

interface OfficeMemberApi {
  @GET("pr/re/office/members")
  fun fetchOfficeMembers(@Query("officeIds") officeIds: String): Observable<Response<OfficeMemberList>>

  @GET("pr/ma/data/master")
  fun fetchMasterData(@Query("officeIds") officeIds: String): Observable<Response<OfficeSettings>>
}
