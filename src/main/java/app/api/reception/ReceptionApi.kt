/*
 * Reception calls for user info, an office's meetings on a date, check-in, check-out and already
 * checked-in meetings. The date and timeZone strings are sent as given, and calls typed without
 * Response emit non-2xx statuses as errors.
 */
package app.api.reception

import app.model.CheckInStatus
import app.model.MeetingsResponse
import app.model.OfficeStatus

import app.reception.CheckOutRequest

import jp.syvemex.app.domain.model.reception.ReceptionCheckIn

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

import tb.EmptyResult

import io.reactivex.Observable

interface ReceptionApi {
  @GET("pr/rc/user-info")
  fun fetchUserInfo(@Query("timeZone") timeZone: String): Observable<OfficeStatus>

  @GET("pr/rc/meetings")
  fun fetchMeetings(
      @Query("officeId") officeId: String,
      @Query("date") date: String,
      @Query("timeZone") timeZone: String
  ): Observable<Response<MeetingsResponse>>

  @POST("pr/rc/checkout")
  fun checkout(@Body checkOutRequest: CheckOutRequest): Observable<EmptyResult>

  /**
   * Emits a CheckInStatus body; a failed check-in arrives through onError, not as a status value.
   */
  @POST("pr/rc/checkin")
  fun checkIn(@Body receptionCheckIn: ReceptionCheckIn): Observable<CheckInStatus>

  /**
   * Takes no officeId, unlike fetchMeetings.
   */
  @GET("pr/rc/meetings-checked-in")
  fun fetchCheckedInMeetings(
      @Query("date") date: String,
      @Query("timeZone") timeZone: String
  ): Observable<Response<MeetingsResponse>>
}
