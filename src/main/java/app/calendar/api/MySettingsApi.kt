/*
 * Retrofit interface for the calendar settings under the me path: the GET returns a
 * CalendarSettingsList and the PUT sends one back, returning an ApiResult.
 */
package app.calendar.api

import common.ApiResult
import jp.syvemex.app.data.repository.api.entity.calendar.CalendarSettingsList
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import io.reactivex.Observable

interface MySettingsApi {
    @PUT("pr/calendar/settings/me")
    fun updateMySettings(
        @Body body: CalendarSettingsList
    ): Observable<Response<ApiResult>>

    @GET("pr/calendar/settings/me")
    fun getMySettings(): Observable<Response<CalendarSettingsList>>
}
