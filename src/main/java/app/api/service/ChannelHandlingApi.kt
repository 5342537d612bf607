/*
 * Declares two Retrofit GET endpoints, one with no parameters and one that lists users for an
 * office ID; each returns an RxJava Observable of the raw Response.
 */
package app.api.service

import app.meeting4.UserData
import app.model3.OfficeGroups
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.Response
import io.reactivex.Observable

interface ChannelHandlingApi {
    @GET("pr/ch/outside/prepare")
    fun prepareOutsideChannel(): Observable<Response<OfficeGroups>>

    @GET("pr/common/handling/user")
    fun getHandlingUsers(@Query("officeId") officeId: String): Observable<Response<ArrayList<UserData>>>
}
