/*
 * Declares a single Retrofit GET that returns the app's version information, wrapped in the full
 * HTTP Response inside an RxJava Observable.
 */
package api2

import app.meeting4.VersionInfo
import retrofit2.Response
import retrofit2.http.GET
import io.reactivex.Observable

interface AboutAppApi {
    @GET("pr/common/about_calmelio/android/v2")
    fun getAboutApp(): Observable<Response<VersionInfo>>
}
