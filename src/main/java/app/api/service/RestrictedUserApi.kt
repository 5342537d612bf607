package app.api.service

import app.model3.RoomSettings
import lm.f_2
import lm.t_2
import retrofit2.Response
import io.reactivex.Observable

interface RestrictedUserApi {
    /**
     * GET with both office user ids sent as query parameters.
     */
    @f_2("pr/re/restricted_of_user")
    fun getRestrictedUsers(
        @t_2("drOfficeUserId") drOfficeUserId: String,
        @t_2("mrOfficeUserId") mrOfficeUserId: String
    ): Observable<Response<RoomSettings>>


}
