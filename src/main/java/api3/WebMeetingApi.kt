/*
 * Web meeting endpoints: listing the pages of a document in a room, creating or joining a room,
 * and leaving it.
 */
package api3

import app.drug.request.PageListResponse
import app.drug.request.UserInfo
import app.drug.request.WebMeetingRoom
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import io.reactivex.Observable

interface WebMeetingApi {
    @GET("wm/list_document_pages")
    fun listDocumentPages(
        @Query("roomId") roomId: String,
        @Query("documentId") documentId: String
    ): Observable<Response<PageListResponse>>

    /**
     * Creating and joining share one call, which returns the UserInfo for the room.
     */
    @POST("wm/create_join_room_web_meeting")
    fun createJoinRoomWebMeeting(@Body body: WebMeetingRoom): Observable<Response<UserInfo>>

    /**
     * Takes the same WebMeetingRoom body as the join call and yields only status.
     */
    @PUT("wm/out_room_web_meeting")
    fun leaveWebMeeting(@Body body: WebMeetingRoom): Observable<Response<Unit>>
}
