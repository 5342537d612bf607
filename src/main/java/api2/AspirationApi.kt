/*
 * Declares two Retrofit GETs under the v2 prefix: one loads a meeting aspiration for an office and
 * user pair, the other loads a doctor profile. Both return the raw Response so callers can inspect
 * status codes before using the body.
 */
package api2

import entity.MeetingAspirationEntity as AspirationEntity2
import app.meeting.dto.DoctorProfile
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import io.reactivex.Observable

interface AspirationApi {
    @GET("v2/pr/meeting/aspiration")
    fun getAspiration(
        @Query("officeId") officeId: String,
        @Query("userId") userId: String
    ): Observable<Response<AspirationEntity2>>

    /**
     * The doctor's office user id is substituted into the URL path, so it has to be a non-null,
     * path-safe value.
     */
    @GET("v2/pr/common/profile/dr/{officeUserId}")
    fun getDoctorProfile(
        @Path("officeUserId") doctorOfficeUserId: String
    ): Observable<Response<DoctorProfile>>
}
