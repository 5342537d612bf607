/*
 * Declares Retrofit calls that read and edit web meeting settings at three scopes: the user's own
 * settings, a channel and a group. Group and channel reads return MeetingRoom. Each scope's update
 * takes its own request type and returns EmptyResult.
 */
package api2

import app.meeting.request.GroupWebMeetingRequest
import app.meeting.request.RequestWebMeetingRequest
import app.meeting.request.RoomWebMeetingRequest
import app.search2.MeetingRoom
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Query
import result.EmptyResult
import io.reactivex.Observable

interface WebMeetingSettingApi {

    @GET("pr/gr/web_meeting_setting")
    fun getWebMeetingSetting(
        @Query("groupId") groupId: String
    ): Observable<Response<MeetingRoom>>

    /**
     * The user's own settings use the me path and have no matching read in this interface.
     */
    @PUT("pr/me/update_web_meeting_setting")
    fun updateMeWebMeetingSetting(
        @Body requestMeeting: RequestWebMeetingRequest
    ): Observable<Response<EmptyResult>>

    @PUT("pr/ch/edit/web_meeting_setting")
    fun editChannelWebMeetingSetting(
        @Body roomMeeting: RoomWebMeetingRequest
    ): Observable<Response<EmptyResult>>

    @PUT("pr/gr/edit/web_meeting_setting")
    fun editGroupWebMeetingSetting(
        @Body groupMeeting: GroupWebMeetingRequest
    ): Observable<Response<EmptyResult>>

    /**
     * Channel settings are keyed by roomId. The two office user ids are optional and are left out
     * of the query when null.
     */
    @GET("pr/ch/web_meeting_setting")
    fun getChannelWebMeetingSetting(
        @Query("roomId") roomId: String,
        @Query("drOfficeUserId") drOfficeUserId: String?,
        @Query("mrOfficeUserId") mrOfficeUserId: String?
    ): Observable<Response<MeetingRoom>>
}
