package app.api.service

import app.model3.RoomSettings
import retrofit2.http.GET as f_2
import retrofit2.http.Query as t_2
import retrofit2.Response
import io.reactivex.Observable as q_2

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
