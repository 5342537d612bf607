/*
 * Declares one Retrofit GET that fetches RoomSettings for the office user IDs sent as
 * drOfficeUserId and mrOfficeUserId.
 */
package app.api.service

import app.model3.RoomSettings
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.Response
import io.reactivex.Observable

interface RestrictedUserApi {
    @GET("pr/re/restricted_of_user")
    fun getRestrictedUsers(
        @Query("drOfficeUserId") drOfficeUserId: String,
        @Query("mrOfficeUserId") mrOfficeUserId: String
    ): Observable<Response<RoomSettings>>


}
