/*
 * Retrofit interface for calendar share settings. Reading returns a ShareInfo, but writing takes a
 * ShareSettings, so a loaded value cannot be sent back unchanged.
 */
package app.calendar.api

import jp.syvemex.app.data.repository.api.entity.calendar.ShareInfo
import jp.syvemex.app.data.repository.api.entity.calendar.ShareSettings
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import io.reactivex.Observable

interface ShareSettingsApi {
    @GET("dr/calendar/settings/share")
    fun getShareSettings(): Observable<Response<ShareInfo>>

    @PUT("dr/calendar/settings/share")
    fun updateShareSettings(
        @Body body: ShareSettings
    ): Observable<Response<Void>>
}
