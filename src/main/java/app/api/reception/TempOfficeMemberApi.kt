/*
 * Saves a temporary office member and lists members, both on one path split by POST and GET.
 */
package app.api.reception

import app.model.OfficeMemberList

import jp.syvemex.app.domain.model.reception.TempOfficeMember

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

import io.reactivex.Observable

interface TempOfficeMemberApi {
  @POST("pr/rc/office/members")
  fun saveTempOfficeMember(@Body tempOfficeMember: TempOfficeMember): Observable<Response<Void>>

  /**
   * Retrofit omits a null query value, so a null officeId sends no officeId parameter.
   */
  @GET("pr/rc/office/members")
  fun fetchTempOfficeMembers(@Query("officeId") officeId: String?): Observable<Response<OfficeMemberList>>
}
