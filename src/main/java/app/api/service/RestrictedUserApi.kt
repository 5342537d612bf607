package app.api.service

import app.model3.RoomSettings
import lm.f_2
import lm.t_2
import retrofit2.Response
import w7.q_2

interface RestrictedUserApi {
    /**
     * GET with both office user ids sent as query parameters.
     */
    @f_2("pr/re/restricted_of_user")
    fun getRestrictedUsers(
        @t_2("drOfficeUserId") drOfficeUserId: String,
        @t_2("mrOfficeUserId") mrOfficeUserId: String
    ): q_2<Response<RoomSettings>>


}
