/*
 * Declares two Retrofit GET endpoints: one takes an MR user ID and an office ID and returns
 * DepartmentUsersResponse, the other takes no parameters and returns RoomMembers.
 */
package app.api.service

import app.meeting4.DepartmentUsersResponse
import app.model3.RoomMembers
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.Response
import io.reactivex.Observable

interface CustomerApi {
    @GET("dr/ch/customer/prepare")
    fun prepareCustomer(
        @Query("mrUserId") mrUserId: String,
        @Query("drOfficeId") drOfficeId: String
    ): Observable<Response<DepartmentUsersResponse>>

    @GET("dr/group/create/prepare/inside")
    fun prepareGroupCreate(): Observable<Response<RoomMembers>>
}
