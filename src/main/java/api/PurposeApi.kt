/*
 * Retrofit service that lists purpose groups for a user type, optionally narrowed by an industry
 * flag placed in the path.
 */
package api

import app.meeting.dto.PurposeGroups
import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface PurposeApi {
    /**
     * industryType is a Boolean path segment, so the URL ends in /true or /false after the user
     * type number.
     */
    @GET("pr/meeting/purpose/list/{userType}/{industryType}")
    fun listPurposes(
        @Path("userType") userType: Int,
        @Path("industryType") industryType: Boolean,
    ): Observable<Response<PurposeGroups>>

    @GET("pr/meeting/purpose/list/{userType}")
    fun listPurposesByUserType(@Path("userType") userType: Int): Observable<Response<PurposeGroups>>
}
