package app.data.source

import app.attachment.AttachmentRecord
import jp.syvemex.app.domain.model.chat.CreateRoomCommand
import jp.syvemex.app.domain.model.chat.EditNotifyCommand
import jp.syvemex.app.domain.model.chat.EditRoomCommand
import jp.syvemex.app.domain.model.chat.GetKeywordsCommand
import jp.syvemex.app.domain.model.chat.GetRoomCommand
import jp.syvemex.app.domain.model.chat.GetRoomDetailCommand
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
import jp.syvemex.app.domain.model.chat.DeleteScheduleMessageCommand
import jp.syvemex.app.domain.model.chat.ListMembersCommand
import jp.syvemex.app.domain.model.chat.SendTmpText
import jp.syvemex.app.domain.model.chat.AttachmentListCommand
import jp.syvemex.app.domain.model.chat.TemplateTextGotCommand
import jp.syvemex.app.domain.model.chat.TemplateTextSentCommand
import jp.syvemex.app.domain.model.chat.UpdateScheduleMessagePostTimeCommand
import jp.syvemex.app.domain.model.chat.request.GetTmpTextRequest
import jp.syvemex.app.domain.model.chat.request.SendMessageRequest
import app.core.service.ConnectivityService

/**
 * Chat operations; inherits ConnectivityService.
 */
interface ChatSource: ConnectivityService  {
    fun fetchRoomMember(userId: String, roomId: String): w7.q_2<RoomLeftCommand>

    fun fetchPinnedMessages(roomId: String, pinned: Boolean): w7.q_2<EmptyResult>

    fun sendMediaMessage(attachmentEntity: AttachmentRecord): w7.q_2<EmptyResult>

    fun updateDraft(listMemberInRoomRq: ListMembersCommand): w7.q_2<MemberListedEvent>

    fun fetchUnreadCount(request: SendMessageRequest): w7.q_2<MessageSentEvent>

    fun resolveRoomKey(fileId: String): AttachmentRecord

    fun syncMessages(scheduleMessageEdit: UpdateScheduleMessagePostTimeCommand): w7.q_2<ChatEvent>

    fun getRoomStatus(roomId: String): w7.q_2<ScheduleListedEvent>

    fun getRoomSession(fileId: String): w7.q_2<AttachmentRecord>

    fun fetchRoomRelation(userId: String, roomID: String): w7.q_2<NotifyGotCommand>

    fun fetchMessageHistory(userId: String, roomId: String, join: Boolean): w7.q_2<RoomJoinedCommand>

    fun updateRoomState(getRoomDetail: GetRoomDetailCommand): w7.q_2<RoomDetailGotCommand>

    fun fetchMemberList(roomId: String): w7.q_2<List<RoomMember?>>

    fun searchMessages(userId: String, roomId: String, messageId: String, flag: Boolean, limit: Int): w7.q_2<MessageListed>

    fun fetchNotifications(request: SendTmpText): w7.q_2<TemplateTextSentCommand>

    fun createRoom(request: GetKeywordsCommand): w7.q_2<KeywordsGotCommand>

    fun updateRoomSettings(request: GetTmpTextRequest): w7.q_2<TemplateTextGotCommand>

    fun fetchStampList(userId: String, roomId: String): w7.q_2<List<AttachmentListCommand.Attachment2?>>

    fun uploadImage(roomId: String, fileName: String?, attachmentType: String): w7.q_2<com.google.firebase.storage.h_2>

    fun fetchRoomDetail(getRoom: GetRoomCommand): w7.q_2<RoomGotCommand>

    fun uploadFile(roomId: String, fileName: String?, attachmentType: String): w7.q_2<com.google.firebase.storage.h_2>

    fun syncRoomState(scheduleMessageDelete: DeleteScheduleMessageCommand): w7.q_2<ChatEvent>

    fun deleteRoom(fileId: String): w7.q_2<EmptyResult>

    fun fetchFilteredMessages(userId: String, editRoom: EditRoomCommand.EditedRoom): w7.q_2<RoomEditedCommand>

    fun searchRoomMessages(userId: String, roomId: String, messageId: String, flag: Boolean, limit: Int): w7.q_2<MessageListed>

    fun fetchRoomSetting(userId: String, event: EditNotifyCommand): w7.q_2<NotifyEditedCommand>

    fun fetchRoomSchedule(userId: String, createRoom: CreateRoomCommand.NewRoom): w7.q_2<RoomCreatedCommand>

    fun updateRoomNotice(scheduleMessage: SendScheduleMessageCommand): w7.q_2<ChatEvent>

    fun fetchRoomPreview(userId: String, roomId: String): w7.q_2<RoomDeletedCommand>
}
