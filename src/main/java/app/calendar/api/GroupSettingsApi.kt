/*
 * Retrofit interface that reads and writes group calendar settings: the GET returns a
 * GroupHierarchy and the PUT sends one back, with no response body.
 */
package app.calendar.api

import app.meeting4.GroupHierarchy
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import io.reactivex.Observable

interface GroupSettingsApi {
    @GET("dr/calendar/settings/group")
    fun getGroupSettings(): Observable<Response<GroupHierarchy>>

    @PUT("dr/calendar/settings/group")
    fun updateGroupSettings(
        @Body body: GroupHierarchy
    ): Observable<Response<Void>>
}
