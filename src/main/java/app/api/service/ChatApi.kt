/*
 * Declares the Retrofit endpoints for chat rooms and their messages, covering read marks,
 * scheduled messages, unseen counts, room listing and detail, pinning and attachments. Each call
 * returns an RxJava Observable of the whole Response, so callers check the status code themselves,
 * and the Void calls yield no body.
 */
package app.api.service

import app.meeting4.UserContext
import app.model3.ChatInfoWrapper
import app.model3.ReadMessagesRequest
import app.model3.RoomListPage
import app.model3.PinnedRoom
import app.model3.UnseenCounts
import jp.syvemex.app.domain.model.chat.AttachmentListCommand
import jp.syvemex.app.domain.model.chat.ScheduleListedEvent
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.Response
import io.reactivex.Observable

interface ChatApi {
    @POST("pr/message/mark")
    fun markMessagesRead(@Body request: ReadMessagesRequest): Observable<Response<Void>>

    @GET("pr/ch/schedule_messages")
    fun getScheduledMessages(@Query("roomId") roomId: String): Observable<Response<ScheduleListedEvent>>

    @GET("v1/dr/ch/stat/unseen-count")
    fun getUnseenCount(): Observable<Response<UnseenCounts>>
    @GET("dr/ch/info/user")
    fun getChannelUserInfo(@Query("officeUserId") officeUserId: String): Observable<Response<UserContext>>
    /**
     * The Kotlin parameter names differ from the query keys: mrUserId is sent as officeUserId and
     * intValue as roomType, while skip and size page through the list.
     */
    @GET("dr/ch/chats/list")
    fun getChatList(
        @Query("officeUserId") mrUserId: String,
        @Query("roomType") intValue: String,
        @Query("skip") skip: Int,
        @Query("size") size: Int,
    ): Observable<Response<RoomListPage>>

    @GET("dr/ch/chats/{roomId}/detail")
    fun getChatDetail(@Path("roomId") roomId: String): Observable<Response<ChatInfoWrapper>>

    @PUT("v1/dr/ch/room/pin")
    fun pinRoom(@Body room: PinnedRoom): Observable<Response<Void>>

    @GET("pr/attachment/list")
    fun getAttachments(@Query("roomId") roomId: String): Observable<Response<List<AttachmentListCommand.Attachment2>>>
}
