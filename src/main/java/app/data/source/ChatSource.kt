/*
 * Extends ConnectivityService with the chat contract. Every method declared here except
 * resolveRoomKey returns an io.reactivex.Observable, so callers subscribe to receive a result or
 * an error. Some methods take one domain command or request object and answer with a paired result
 * type, such as GetRoomDetailCommand to RoomDetailGotCommand, while others take plain userId,
 * roomId or fileId strings. Three of them, syncMessages, syncRoomState and updateRoomNotice, share
 * the ChatEvent result type, and the two upload methods return Firebase Storage's StorageMetadata.
 * The interface itself imposes no call order.
 */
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
    fun fetchRoomMember(userId: String, roomId: String): io.reactivex.Observable<RoomLeftCommand>

    fun fetchPinnedMessages(roomId: String, pinned: Boolean): io.reactivex.Observable<EmptyResult>

    fun sendMediaMessage(attachmentEntity: AttachmentRecord): io.reactivex.Observable<EmptyResult>

    fun updateDraft(listMemberInRoomRq: ListMembersCommand): io.reactivex.Observable<MemberListedEvent>

    fun fetchUnreadCount(request: SendMessageRequest): io.reactivex.Observable<MessageSentEvent>

    /**
     * Unlike every other method declared here, the AttachmentRecord comes back directly rather
     * than through an Observable. The caller therefore waits for the value, and any failure
     * arrives as a thrown exception rather than onError. getRoomSession takes the same fileId
     * parameter and returns the same type, but through an Observable.
     */
    fun resolveRoomKey(fileId: String): AttachmentRecord

    fun syncMessages(scheduleMessageEdit: UpdateScheduleMessagePostTimeCommand): io.reactivex.Observable<ChatEvent>

    fun getRoomStatus(roomId: String): io.reactivex.Observable<ScheduleListedEvent>

    fun getRoomSession(fileId: String): io.reactivex.Observable<AttachmentRecord>

    fun fetchRoomRelation(userId: String, roomID: String): io.reactivex.Observable<NotifyGotCommand>

    fun fetchMessageHistory(userId: String, roomId: String, join: Boolean): io.reactivex.Observable<RoomJoinedCommand>

    fun updateRoomState(getRoomDetail: GetRoomDetailCommand): io.reactivex.Observable<RoomDetailGotCommand>

    /**
     * The list type is non-null but its elements are nullable, so each RoomMember must be
     * null-checked before use.
     */
    fun fetchMemberList(roomId: String): io.reactivex.Observable<List<RoomMember?>>

    /**
     * userId, roomId and messageId are all String, so passing them in the wrong order still
     * compiles. searchRoomMessages declares exactly the same parameters and result type.
     */
    fun searchMessages(userId: String, roomId: String, messageId: String, flag: Boolean, limit: Int): io.reactivex.Observable<MessageListed>

    fun fetchNotifications(request: SendTmpText): io.reactivex.Observable<TemplateTextSentCommand>

    fun createRoom(request: GetKeywordsCommand): io.reactivex.Observable<KeywordsGotCommand>

    fun updateRoomSettings(request: GetTmpTextRequest): io.reactivex.Observable<TemplateTextGotCommand>

    /**
     * As with fetchMemberList, the elements of the returned list are nullable Attachment2 values
     * and need null checks.
     */
    fun fetchStampList(userId: String, roomId: String): io.reactivex.Observable<List<AttachmentListCommand.Attachment2?>>

    /**
     * fileName is nullable and attachmentType is a plain String. uploadFile shares this exact
     * signature, so only the method name selects between the two.
     */
    fun uploadImage(roomId: String, fileName: String?, attachmentType: String): io.reactivex.Observable<com.google.firebase.storage.StorageMetadata>

    fun fetchRoomDetail(getRoom: GetRoomCommand): io.reactivex.Observable<RoomGotCommand>

    fun uploadFile(roomId: String, fileName: String?, attachmentType: String): io.reactivex.Observable<com.google.firebase.storage.StorageMetadata>

    fun syncRoomState(scheduleMessageDelete: DeleteScheduleMessageCommand): io.reactivex.Observable<ChatEvent>

    fun deleteRoom(fileId: String): io.reactivex.Observable<EmptyResult>

    fun fetchFilteredMessages(userId: String, editRoom: EditRoomCommand.EditedRoom): io.reactivex.Observable<RoomEditedCommand>

    fun searchRoomMessages(userId: String, roomId: String, messageId: String, flag: Boolean, limit: Int): io.reactivex.Observable<MessageListed>

    fun fetchRoomSetting(userId: String, event: EditNotifyCommand): io.reactivex.Observable<NotifyEditedCommand>

    fun fetchRoomSchedule(userId: String, createRoom: CreateRoomCommand.NewRoom): io.reactivex.Observable<RoomCreatedCommand>

    fun updateRoomNotice(scheduleMessage: SendScheduleMessageCommand): io.reactivex.Observable<ChatEvent>

    fun fetchRoomPreview(userId: String, roomId: String): io.reactivex.Observable<RoomDeletedCommand>
}
