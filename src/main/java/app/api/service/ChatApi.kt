package app.api.service

import app.meeting4.UserContext
import app.model3.ChatInfoWrapper
import app.model3.ReadMessagesRequest
import app.model3.RoomListPage
import app.model3.PinnedRoom
import app.model3.UnseenCounts
import jp.syvemex.app.domain.model.chat.AttachmentListCommand
import jp.syvemex.app.domain.model.chat.ScheduleListedEvent
import lm.a_2
import lm.f_2
import lm.o_2
import lm.p_2
import lm.s_2
import lm.t_2
import retrofit2.Response
import io.reactivex.Observable

interface ChatApi {
    /**
     * POST of the request object as the body; the Void response carries only status.
     */
    @o_2("pr/message/mark")
    fun markMessagesRead(@a_2 request: ReadMessagesRequest): Observable<Response<Void>>

    @f_2("pr/ch/schedule_messages")
    fun getScheduledMessages(@t_2("roomId") roomId: String): Observable<Response<ScheduleListedEvent>>

    @f_2("v1/dr/ch/stat/unseen-count")
    fun getUnseenCount(): Observable<Response<UnseenCounts>>
    @f_2("dr/ch/info/user")
    fun getChannelUserInfo(@t_2("officeUserId") officeUserId: String): Observable<Response<UserContext>>
    /**
     * The parameter named mrUserId goes out as officeUserId and intValue as roomType; skip and
     * size page through the list.
     */
    @f_2("dr/ch/chats/list")
    fun getChatList(
        @t_2("officeUserId") mrUserId: String,
        @t_2("roomType") intValue: String,
        @t_2("skip") skip: Int,
        @t_2("size") size: Int,
    ): Observable<Response<RoomListPage>>

    /**
     * The room id is placed into the path, not the query.
     */
    @f_2("dr/ch/chats/{roomId}/detail")
    fun getChatDetail(@s_2("roomId") roomId: String): Observable<Response<ChatInfoWrapper>>

    /**
     * PUT of the room as the body; only the status is returned.
     */
    @p_2("v1/dr/ch/room/pin")
    fun pinRoom(@a_2 room: PinnedRoom): Observable<Response<Void>>

    @f_2("pr/attachment/list")
    fun getAttachments(@t_2("roomId") roomId: String): Observable<Response<List<AttachmentListCommand.Attachment2>>>
}
