/*
 * Declares a single Retrofit GET that reports app status and version info for the given OS type.
 */
package api3

import app.meeting4.AppVersionInfo
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import io.reactivex.Observable

interface AppStatusApi {
    @GET("pr/launch/app_status/v2")
    fun fetchAppStatus(@Query("osType") osType: Int): Observable<Response<AppVersionInfo>>
}
