/*
 * User account endpoints: session and edit info lookups, a latest-used update by platform type,
 * device token registration, logout, and a QR invitation function restriction request.
 */
package api3

import app.meeting.request.DeviceTokenRequest
import app.meeting.request.DeviceTokenRequest2
import app.meeting.request.PlatformTypeRequest
import app.meeting4.UserAccount
import app.meeting4.UserData
import app.qr.QrInvitationRestriction
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import io.reactivex.Observable

interface UserApi {
    @GET("pr/launch/user/session")
    fun getUserSession(): Observable<Response<UserAccount>>

    @GET("dr/re/user_edit/user")
    fun getUserEditInfo(): Observable<Response<UserData>>

    @PUT("dr/update/user_latest_used")
    fun updateLatestUsed(@Body body: PlatformTypeRequest): Observable<Response<Unit>>

    /**
     * Logout posts the device token, while registration below uses the separate
     * DeviceTokenRequest2 body on a pr/launch path.
     */
    @POST("dr/launch/logout")
    fun logout(@Body body: DeviceTokenRequest): Observable<Response<Unit>>

    @PUT("pr/launch/register/device_token")
    fun registerDeviceToken(@Body body: DeviceTokenRequest2): Observable<Response<Unit>>

    /**
     * A bodiless PUT that returns the QrInvitationRestriction.
     */
    @PUT("dr/registration/qr_invitation/function_restriction")
    fun requestPermission(): Observable<Response<QrInvitationRestriction>>
}
