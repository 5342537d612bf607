/*
 * Retrofit interface that fetches an authorization URL for linking an external calendar; the two
 * GET calls differ only in the fixed providerType value in their query string.
 */
package app.calendar.api

import jp.syvemex.app.data.repository.api.entity.calendar.AuthorizationUrl
import retrofit2.Response
import retrofit2.http.GET
import io.reactivex.Observable

interface CalendarAuthorizationApi {
    @GET("pr/calendar/authorization_url?providerType=GOOGLE&platform=ANDROID")
    fun getGoogleAuthorizationUrl(): Observable<Response<AuthorizationUrl>>

    @GET("pr/calendar/authorization_url?providerType=OUTLOOK&platform=ANDROID")
    fun getOutlookAuthorizationUrl(): Observable<Response<AuthorizationUrl>>
}
