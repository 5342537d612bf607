/*
 * Retrofit service that reads the meeting time settings and accepts a holiday, sharing
 * SettingDayRequest with MeetingTimeDayApi.
 */
package api

import app.meeting.dto.HolidayAcceptRequest as AcceptHolidayRequest
import app.meeting.dto.SettingDayRequest
import io.reactivex.Observable
import result.EmptyResult
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

interface MeetingTimeApi {
    @GET("pr/meeting/setting/time")
    fun getMeetingTime(): Observable<Response<SettingDayRequest?>>

    /**
     * The body type is app.meeting.dto.HolidayAcceptRequest under the local alias
     * AcceptHolidayRequest.
     */
    @PUT("pr/meeting/setting/time/accept_holiday")
    fun acceptHoliday(@Body request: AcceptHolidayRequest): Observable<Response<EmptyResult>>
}
