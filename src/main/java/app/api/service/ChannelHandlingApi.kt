package app.api.service

import app.meeting4.UserData
import app.model3.OfficeGroups
import lm.f_2
import lm.t_2
import retrofit2.Response
import io.reactivex.Observable

interface ChannelHandlingApi {
    /**
     * GET of the office groups; takes no parameters.
     */
    @f_2("pr/ch/outside/prepare")
    fun prepareOutsideChannel(): Observable<Response<OfficeGroups>>

    /**
     * Returns the users linked to the office given as a query parameter.
     */
    @f_2("pr/common/handling/user")
    fun getHandlingUsers(@t_2("officeId") officeId: String): Observable<Response<ArrayList<UserData>>>
}
