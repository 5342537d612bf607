/*
 * Retrofit interface that reads and writes external calendar account settings: the GET returns
 * ExternalCalendarAccounts and the PUT sends the same type back, with no response body.
 */
package app.calendar.api

import app.meeting4.ExternalCalendarAccounts
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import io.reactivex.Observable

interface OuterSettingsApi {
    @GET("pr/calendar/settings/outer")
    fun getOuterSettings(): Observable<Response<ExternalCalendarAccounts>>

    @PUT("pr/calendar/settings/outer")
    fun updateOuterSettings(
        @Body body: ExternalCalendarAccounts
    ): Observable<Response<Void>>
}
