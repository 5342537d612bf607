/*
 * Declares Retrofit calls for profile images and profile details. It uploads a StaffAvatar,
 * updates a doctor pin, reads a staff profile and reads a v2 doctor profile as UserStatusSettings.
 * Several paths here are also declared in ProfileApi with different parameter or body types.
 */
package api2

import app.meeting4.PinnedProfileDr as PinnedProfile
import app.meeting4.RepProfile
import app.meeting4.StaffAvatar
import app.meeting4.UserStatusSettings
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import io.reactivex.Observable

interface ProfileImageApi {

    /**
     * Unlike most paths in these interfaces, this path has no role prefix before common.
     */
    @POST("common/image_profile")
    fun uploadProfileImage(
        @Body requestImage: StaffAvatar
    ): Observable<Response<Unit>>

    @PUT("pr/common/profile/dr/pin")
    fun updateDrPin(@Body request: PinnedProfile): Observable<Response<Unit>>

    @GET("pr/common/profile/staff/{id}/{officeId}")
    fun getStaffProfileDetail(
        @Path("id") staffId: String,
        @Path("officeId") officeId: String
    ): Observable<Response<RepProfile>>

    /**
     * The v2 doctor profile path is mapped to UserStatusSettings here, while AspirationApi maps
     * the same path to DoctorProfile.
     */
    @GET("v2/pr/common/profile/dr/{id}")
    fun getDrProfile(@Path("id") drOfficeUserId: String): Observable<Response<UserStatusSettings>>
}
