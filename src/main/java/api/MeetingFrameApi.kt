/*
 * Retrofit service that fetches one meeting frame as MeetingIFrameEntity by frameId, omitting
 * frameId from the query when it is null.
 */
package api

import entity.MeetingIFrameEntity
import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface MeetingFrameApi {
    @GET("pr/meeting/get_meeting_frame")
    fun getMeetingFrame(@Query("frameId") frameId: String?): Observable<Response<MeetingIFrameEntity?>>
}
