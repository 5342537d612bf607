/*
 * Declares Retrofit calls for profile actions and lookups: pinning a doctor, blocking a rep,
 * checking paying status, reading charge areas, reading a staff profile and reading meeting
 * restrictions between two users. The write calls return Response<Void>, so callers see only the
 * status.
 */
package api2

import app.meeting.request.MeetingRoomRequest
import app.meeting4.MeetingRestrictionInfo
import app.meeting4.PaymentResponse
import app.meeting4.PrefectureGroup
import app.meeting4.RepProfile
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import io.reactivex.Observable

interface ProfileApi {

    /**
     * ProfileImageApi.updateDrPin targets the same path with a PinnedProfile body, whereas this
     * call sends a MeetingRoomRequest.
     */
    @PUT("pr/common/profile/dr/pin")
    fun pinDr(@Body user: MeetingRoomRequest): Observable<Response<Void>>

    @GET("pr/re/check_mr_paying_status")
    fun checkMrPayingStatus(): Observable<Response<PaymentResponse>>

    @PUT("dr/common/profile/mr/block")
    fun blockMr(@Body user: MeetingRoomRequest): Observable<Response<Void>>

    @GET("mr/re/charge_areas")
    fun getChargeAreas(@Query("officeUserId") chargeAreasId: String): Observable<Response<PrefectureGroup>>

    /**
     * Both ids fill path segments, so neither may be null. ProfileImageApi.getStaffProfileDetail
     * calls the same path.
     */
    @GET("pr/common/profile/staff/{id}/{officeId}")
    fun getStaffProfile(
        @Path("id") id: String,
        @Path("officeId") officeId: String
    ): Observable<Response<RepProfile>>

    /**
     * Either id may be null; Retrofit omits a null query parameter instead of sending it empty.
     */
    @GET("pr/re/restricted_of_user")
    fun getRestrictedOfUser(
        @Query("drOfficeUserId") drOfficeUserId: String?, @Query("mrOfficeUserId") mrOfficeUserId: String?
    ): Observable<Response<MeetingRestrictionInfo>>
}
