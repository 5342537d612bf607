/*
 * Fetches meeting purposes filtered by user type, industry and doctor flag, and fetches one
 * office's master settings, both wrapped in the HTTP Response.
 */
package app.api.reception

import app.model.IndustryProfile
import app.model.OfficeSettings

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

import io.reactivex.Observable

interface MeetingPurposeApi {
  @GET("pr/rc/get_meeting_purpose")
  fun fetchMeetingPurpose(
      @Query("userType") userType: Int,
      @Query("industryType") industryType: String,
      @Query("doctorFlag") doctorFlag: Boolean
  ): Observable<Response<IndustryProfile>>

  /**
   * Same OfficeSettings model as OfficeMemberApi.fetchMasterData, but on a different path and with
   * a single officeId.
   */
  @GET("pr/rc/data/master")
  fun fetchMasterData(
      @Query("officeId") officeId: String
  ): Observable<Response<OfficeSettings>>

}
