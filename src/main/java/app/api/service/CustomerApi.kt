package app.api.service

import app.meeting4.DepartmentUsersResponse
import app.model3.RoomMembers
import lm.f_2
import lm.t_2
import retrofit2.Response
import io.reactivex.Observable

interface CustomerApi {
    /**
     * GET of the department users, keyed by a user id and an office id.
     */
    @f_2("dr/ch/customer/prepare")
    fun prepareCustomer(
        @t_2("mrUserId") mrUserId: String,
        @t_2("drOfficeId") drOfficeId: String
    ): Observable<Response<DepartmentUsersResponse>>

    /**
     * Takes no parameters and returns the room members.
     */
    @f_2("dr/group/create/prepare/inside")
    fun prepareGroupCreate(): Observable<Response<RoomMembers>>
}
