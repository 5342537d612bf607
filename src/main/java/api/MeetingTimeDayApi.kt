/*
 * Retrofit service that saves one day's meeting time setting by PUT, sending the nested
 * SettingDayRequest.SettingDay as the body and getting EmptyResult back.
 */
package api

import app.meeting.dto.SettingDayRequest
import io.reactivex.Observable
import result.EmptyResult
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PUT

interface MeetingTimeDayApi {
    @PUT("pr/meeting/setting/time/day")
    fun putMeetingTimeDay(@Body day: SettingDayRequest.SettingDay): Observable<Response<EmptyResult>>
}
