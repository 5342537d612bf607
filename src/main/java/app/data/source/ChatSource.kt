package app.data.source

import app.attachment.AttachmentRecord
import jp.syvemex.app.domain.model.chat.CreateRoomCommand
import jp.syvemex.app.domain.model.chat.EditNotifyCommand
import jp.syvemex.app.domain.model.chat.EditRoomCommand
import jp.syvemex.app.domain.model.chat.GetKeywordsCommand
import jp.syvemex.app.domain.model.chat.GetRoomCommand
import jp.syvemex.app.domain.model.chat.KeywordsGotCommand
import jp.syvemex.app.domain.model.chat.MemberListedEvent
import jp.syvemex.app.domain.model.chat.MessageListed
import jp.syvemex.app.domain.model.chat.MessageSentEvent
import jp.syvemex.app.domain.model.chat.NotifyEditedCommand
import jp.syvemex.app.domain.model.chat.NotifyGotCommand
import jp.syvemex.app.domain.model.chat.RoomCreatedCommand
import jp.syvemex.app.domain.model.chat.RoomDeletedCommand
import jp.syvemex.app.domain.model.chat.RoomDetailGotCommand
import jp.syvemex.app.domain.model.chat.RoomEditedCommand
import jp.syvemex.app.domain.model.chat.RoomGotCommand
import jp.syvemex.app.domain.model.chat.RoomJoinedCommand
import jp.syvemex.app.domain.model.chat.RoomLeftCommand
import jp.syvemex.app.domain.model.chat.ScheduleListedEvent
import jp.syvemex.app.domain.model.chat.SendScheduleMessageCommand
import jp.syvemex.app.domain.model.chat.ChatEvent
import roomcache.RoomMember
import common.EmptyResult
import app.core.service.ConnectivityService

/**
 * Chat operations; inherits ConnectivityService, and most calls may return null instead of a q_2.
 */
interface ChatSource: ConnectivityService  {
    fun fetchRoomMember(path: String, path2: String): w7.q_2<RoomLeftCommand>?

    fun fetchPinnedMessages(
        path: String,
        msg: kotlin.Boolean
    ): w7.q_2<common.EmptyResult>?

    fun sendMediaMessage(request: AttachmentRecord?): w7.q_2<common.EmptyResult>?

    fun updateDraft(
        title: jp.syvemex.app.domain.model.chat.ListMembersCommand?
    ): w7.q_2<MemberListedEvent>?

    fun fetchUnreadCount(event: jp.syvemex.app.domain.model.chat.request.SendMessageRequest?): w7.q_2<MessageSentEvent>?

    fun resolveRoomKey(path: String?): AttachmentRecord?

    fun syncMessages(
        event: jp.syvemex.app.domain.model.chat.UpdateScheduleMessagePostTimeCommand?
    ): w7.q_2<jp.syvemex.app.domain.model.chat.ChatEvent>?

    fun getRoomStatus(roomId: String): w7.q_2<ScheduleListedEvent>?

    fun getRoomSession(userId: String): w7.q_2<AttachmentRecord?>?

    fun fetchRoomRelation(roomId: String?, from: String?): w7.q_2<NotifyGotCommand>?

    fun fetchMessageHistory(
        action: String?,
        target: String?,
        path: kotlin.Boolean
    ): w7.q_2<RoomJoinedCommand>?

    fun updateRoomState(
        path: jp.syvemex.app.domain.model.chat.GetRoomDetailCommand?
    ): w7.q_2<RoomDetailGotCommand>?

    fun fetchMemberList(userId: String): w7.q_2<List<RoomMember?>>?

    fun searchMessages(
        roomId: String,
        query: kotlin.String,
        limit: kotlin.String,
        startKey: kotlin.Boolean,
        endKey: kotlin.Int
    ): w7.q_2<MessageListed?>?

    fun fetchNotifications(
        path: jp.syvemex.app.domain.model.chat.SendTmpText
    ): w7.q_2<jp.syvemex.app.domain.model.chat.TemplateTextSentCommand>?

    fun createRoom(command: GetKeywordsCommand): w7.q_2<KeywordsGotCommand?>?

    fun updateRoomSettings(
        request: jp.syvemex.app.domain.model.chat.request.GetTmpTextRequest?
    ): w7.q_2<jp.syvemex.app.domain.model.chat.TemplateTextGotCommand>?

    fun fetchStampList(
        chatId: String,
        token: String
    ): w7.q_2<List<jp.syvemex.app.domain.model.chat.AttachmentListCommand.Attachment2?>?>?

    fun uploadImage(
        filePath: String,
        fileId: String,
        path: String
    ): w7.q_2<com.google.firebase.storage.h_2>?

    fun fetchRoomDetail(command: GetRoomCommand): w7.q_2<RoomGotCommand>?

    fun uploadFile(
        filePath: String,
        fileId: String,
        path: String
    ): w7.q_2<com.google.firebase.storage.h_2>?

    fun syncRoomState(
        data: jp.syvemex.app.domain.model.chat.DeleteScheduleMessageCommand
    ): w7.q_2<jp.syvemex.app.domain.model.chat.ChatEvent>?

    fun deleteRoom(
        path: String
    ): w7.q_2<EmptyResult>?

    fun fetchFilteredMessages(
        roomId: String?,
        path: EditRoomCommand.Params?
    ): w7.q_2<RoomEditedCommand>?

    fun searchRoomMessages(chatRoomUserHashes: String,
                           query: String,
                            limit: String,
                            offset: Boolean,
                            listener: Int
    ): w7.q_2<MessageListed?>?

    fun fetchRoomSetting(
        room: String,
        command: EditNotifyCommand
    ): w7.q_2<NotifyEditedCommand>?

    fun fetchRoomSchedule(
        path: String,
        tags: CreateRoomCommand.Params?
    ): w7.q_2<RoomCreatedCommand>?

    fun updateRoomNotice(
        comment: SendScheduleMessageCommand
    ): w7.q_2<ChatEvent>?

    fun fetchRoomPreview(path: String, path2: String): w7.q_2<RoomDeletedCommand?>?
}
