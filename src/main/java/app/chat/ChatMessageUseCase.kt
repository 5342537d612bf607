/*
 * Wraps the chat data sources in RxJava Observables for the chat screens. Message pages come from
 * messageRepos and are mapped to sorted ContentMessage lists, and each mapped page is also written
 * to messageBackupRepos. Failed sends stored in the backup are merged back into loaded lists, and
 * the backup is used when a request times out, returns nothing or the device is offline. Socket
 * events become ChatEventHolder values. Attachments are resolved from stored records, storage
 * download URLs or local files, and member lookups fall back to cached users. Side tasks such as
 * backup writes, deletions and user caching are subscribed internally, and their errors are
 * printed or ignored.
 */
package app.chat

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import roomcache.MessageRecord as BackupMessage
import com.google.firebase.storage.StorageMetadata
import app.util.AttachmentUtils
import app.util.ChatMessageHelper
import app.util.ContentMessageMapper
import app.util.AppEnvironment as MyApplication
import app.util.StoragePaths
import app.repository.FileDao as AttachmentDao
import app.repository.OfficeUserDao as UserDao
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import jp.syvemex.app.common.extension.isNetworkConnected as isNetworkAvailable
import jp.syvemex.app.common.extension.retryWithDelay
import jp.syvemex.app.common.extension.toArrayList
import jp.syvemex.app.domain.model.Member
import jp.syvemex.app.domain.model.Room
import jp.syvemex.app.domain.model.chat.AttachmentListCommand as AttachmentListed
import jp.syvemex.app.domain.model.chat.ChatEventHolder
import jp.syvemex.app.domain.model.chat.ContentMessage
import jp.syvemex.app.domain.model.chat.CreateRoomCommand as CreateRoom
import jp.syvemex.app.domain.model.chat.EditNotifyCommand as EditNotify
import jp.syvemex.app.domain.model.chat.EditRoomCommand as EditRoom
import jp.syvemex.app.domain.model.chat.GetRoomCommand as GetRoom
import jp.syvemex.app.domain.model.chat.GetRoomDetailCommand as GetRoomDetail
import jp.syvemex.app.domain.model.chat.MessageListed as MessageListedEvent
import jp.syvemex.app.domain.model.chat.MessageSentEvent
import jp.syvemex.app.domain.model.chat.NotifyEditedCommand as NotifyEdited
import jp.syvemex.app.domain.model.chat.KeywordsGotCommand as NotifyGot
import jp.syvemex.app.domain.model.chat.Reply
import jp.syvemex.app.domain.model.chat.RoomCreatedCommand as RoomCreated
import jp.syvemex.app.domain.model.chat.RoomDetailGotCommand as RoomDetailGot
import jp.syvemex.app.domain.model.chat.RoomEditedCommand as RoomEdited
import jp.syvemex.app.domain.model.chat.RoomGotCommand as RoomGot
import jp.syvemex.app.domain.model.chat.RoomDeletedCommand as RoomInfoGot
import jp.syvemex.app.domain.model.chat.RoomLeftCommand as RoomLeftEvent
import jp.syvemex.app.domain.model.chat.RoomJoinedCommand as RoomSettingUpdated
import jp.syvemex.app.domain.model.chat.NotifyGotCommand as RoomStatus
import jp.syvemex.app.domain.model.chat.ScheduleListedEvent as RoomSummary
import jp.syvemex.app.domain.model.chat.ScheduleMessageSent as ScheduleMessageSentEvent
import jp.syvemex.app.domain.model.chat.SendStatus
import jp.syvemex.app.domain.model.chat.ItemTemplateValue as TempTextAttachment
import jp.syvemex.app.domain.model.chat.TemplateTextGotCommand as TempTextGot
import jp.syvemex.app.domain.model.chat.TemplateTextSentCommand as TempTextSent
import jp.syvemex.app.domain.model.chat.attactment.MessageAttachment
import jp.syvemex.app.domain.model.chat.request.SendMessageRequest
import jp.syvemex.app.domain.model.common.Attachment
import socket.SocketManager as CompatibleDrug
import app.screenmenu.EventBus
import model.EmptyResult
import app.attachment.AttachmentRecord as RlmAttachment
import app.attachment.RealmUser as RlmUser
import app.data.source.ChatMessageSource as MessageBackupRepository
import app.data.source.ChatSource as MessageRepository
import app.data.source.ChatSubscriptionSource as RtmRepository
import app.data.source.DepartmentSource as UserInfoRepository
import app.model3.ReadMessagesRequest as RoomRequest
import app.group.ContentsUseCase as ChatService
import app.core.service.ChatUserService as SocketRepository
import app.firebase.StorageTaskConverter as RxStorage
import app.chat.attachment.AttachmentUseCase as DownloadAttachmentUseCase
import app.meeting4.UserData

class ChatMessageRepository {

    /**
     * Every dependency is a lateinit field. Each one used by a method must be assigned before that
     * method or its returned Observable runs, otherwise Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var messageRepos: MessageRepository
    lateinit var socketRepos: SocketRepository
    lateinit var messageBackupRepos: MessageBackupRepository
    lateinit var getUserInfo: UserInfoRepository
    lateinit var attachmentDao: AttachmentDao
    lateinit var userDao: UserDao
    /**
     * Used only by resolveAttachmentFile, to build an attachment from a content Uri.
     */
    lateinit var context: Context
    lateinit var chatService: ChatService
    lateinit var downloadAttachmentUseCase: DownloadAttachmentUseCase
    lateinit var rtmRepos: RtmRepository

    // Appends the locally stored failed messages that were not matched by a loaded message
    private fun loadMessage(roomId: String, list: ArrayList<ContentMessage>): Observable<ArrayList<ContentMessage>> {
        // Each failed record is matched against the loaded messages by comparing its id or its
        // title with a message's idRequest. A record that matches has already reached the server,
        // so it is deleted from the backup and not appended.
        return messageBackupRepos.fetchAttachments(roomId)
                .map { messagesFail ->
                    if (messagesFail.isNotEmpty()) {
                        // The list passed in is mutated and returned as the same instance. Callers
                        // hand in a fresh ArrayList copy so their own list is not changed.
                        val iterator = list.iterator()
                        while (iterator.hasNext()) {
                            val message = iterator.next()
                            messagesFail.removeAll { failed ->
                                if (TextUtils.isEmpty(failed.id)) {
                                    // A failed record with an empty id is dropped from the result
                                    // during the first loop pass. It is never deleted from the
                                    // backup.
                                    true
                                } else if (failed.id != message.idRequest && failed.title != message.idRequest) {
                                    false
                                } else {
                                    // The backup deletion runs in the background. The record is
                                    // removed from this result right away, whether or not the
                                    // deletion succeeds.
                                    removeFailedMessage(failed.id)
                                    true
                                }
                            }
                        }
                        // If the loaded list is empty the while loop never runs. Every failed
                        // record is then appended, including those with an empty id. For example,
                        // 0 loaded and 3 failed gives a list of 3.
                        if (messagesFail.isNotEmpty()) {
                            list.addAll(messagesFail.map { ContentMessageMapper.fromFailedMessage(it) })
                        }
                    }
                    list
                }
    }

    /**
     * The direction flag passed to searchMessages is true only when idMessage is non-empty, so an
     * empty id always makes the same request as loadMessagesBefore. Results are sorted and invalid
     * messages are filtered out.
     */
    private fun loadMessagePages(userId: String, roomId: String, idMessage: String, limit: Int): Observable<List<ContentMessage>> {
        return messageRepos
                .searchMessages(userId, roomId, idMessage, !TextUtils.isEmpty(idMessage), limit)
                .map { items ->
                    buildMessageList(roomId, items.requestId, items.messages, true)
                }.map { listContentMessages ->
                    listContentMessages.filter { it.isValidMessage() }
                }
    }

    /**
     * Unlike loadMessagePages, this always passes false as the direction and keeps the server
     * order (sort = false). The limit defaults to 0.
     */
    private fun loadMessagesBefore(userId: String, roomId: String, idMessage: String, limit: Int = 0): Observable<List<ContentMessage>> {
        return messageRepos
                .searchMessages(userId, roomId, idMessage, false, limit)
                .map { items ->
                    buildMessageList(roomId, items.requestId, items.messages, false)
                }.map { listContentMessages ->
                    listContentMessages.filter { it.isValidMessage() }
                }
    }

    private fun loadBackupMessages(roomId: String): Observable<List<ContentMessage>> {
        // Reads from the backup only, with no network call. Invalid backup records are dropped by
        // convertToContentMessages.
        return messageBackupRepos.fetchMessagesPage(roomId, 50)
                .map { items ->
                    convertToContentMessages(items)
                }
    }

    /**
     * Any failure, including no answer within 3000 ms, yields an empty list instead of an error.
     * Callers cannot tell "no messages" apart from "request failed".
     */
    fun loadLatestMessages(userId: String, roomId: String, idMessage: String): Observable<List<ContentMessage>> {
        return loadMessagePages(userId, roomId, idMessage, 0)
                .timeout(3000L, TimeUnit.MILLISECONDS)
                .onErrorResumeNext { _: Throwable ->
                    Observable.just<List<ContentMessage>>(ArrayList())
                }
    }

    /**
     * An empty page and a failed or timed-out request are treated the same. Both switch to the
     * backup messages since the given timestamp.
     */
    fun loadMessagesOrBackup(userId: String, roomId: String, messageId: String, timestamp: Long): Observable<List<ContentMessage>> {
        return loadMessagesBefore(userId, roomId, messageId)
                .timeout(3000L, TimeUnit.MILLISECONDS)
                .onErrorResumeNext { _: Throwable ->
                    Observable.just<List<ContentMessage>>(ArrayList())
                }
                .flatMap { list ->
                    if (list.isEmpty()) loadMessagesSince(roomId, timestamp) else Observable.just(list)
                }
    }

    fun observeSocketEvents(): Observable<ChatEventHolder> {
        return socketRepos
                .fetchChatUsers()
                .flatMap { messageEvent ->
                    when (messageEvent.type) {
                        "message_sent" -> {
                            // Sent messages are converted to ContentMessage here, so subscribers
                            // receive a ready message rather than the raw event.
                            val sentEvent = messageEvent as MessageSentEvent
                            val message = ContentMessageMapper.fromWrappedMessage(sentEvent.room!!, sentEvent)
                            Observable.just(ChatEventHolder(message, "message_sent"))
                        }
                        "message_marked" -> Observable.just(ChatEventHolder(messageEvent, "message_marked"))
                        "message_deleted" -> Observable.just(ChatEventHolder(messageEvent, "message_deleted"))
                        "user_typing" -> Observable.just(ChatEventHolder(messageEvent, "user_typing"))
                        "room_joined" -> Observable.just(ChatEventHolder(messageEvent, "room_joined"))
                        "room_left" -> {
                            val roomLeft = messageEvent as RoomLeftEvent
                            // This is the only branch that uses the (type, event) constructor
                            // order. The others pass (payload, type).
                            Observable.just(ChatEventHolder("room_left", roomLeft))
                        }
                        "room_deleted" -> Observable.just(ChatEventHolder(messageEvent, "room_deleted"))
                        "room_edited" -> Observable.just(ChatEventHolder(messageEvent, "room_edited"))
                        "starred" -> Observable.just(ChatEventHolder(messageEvent, "starred"))
                        "user_invited" -> Observable.just(ChatEventHolder(messageEvent, "user_invited"))
                        "attachment_deleted" -> Observable.just(ChatEventHolder(messageEvent, "attachment_deleted"))
                        "thanked" -> Observable.just(ChatEventHolder(messageEvent, "thanked"))
                        "schedule_message_sent" -> {
                            val scheduleEvent = messageEvent as ScheduleMessageSentEvent
                            val message = ContentMessageMapper.fromScheduleMessage(scheduleEvent.room!!, scheduleEvent)
                            Observable.just(ChatEventHolder(message, "schedule_message_sent"))
                        }
                        "schedule_message_posted",
                        "schedule_message_post_time_updated",
                        "schedule_message_deleted" ->
                            Observable.just(ChatEventHolder(messageEvent, messageEvent.type ?: "error"))
                        "error" -> {
                            // The raw event JSON is logged. Subscribers only receive a bare
                            // "error" holder with no payload.
                            Log.e("onError", messageEvent.toJson())
                            Observable.just(ChatEventHolder("error"))
                        }
                        else -> Observable.just(ChatEventHolder("error"))
                    }
                }
    }

    fun sendContentMessage(message: SendMessageRequest): Observable<ContentMessage> {
        return messageRepos
                .fetchUnreadCount(message)
                .map { sentEvent ->
                    ContentMessageMapper.fromWrappedMessage(sentEvent.room!!, sentEvent)
                }.onErrorReturn {
                    // Any send failure is turned into a local message marked SendStatus.FAILURE,
                    // built from the request. The stream therefore completes normally, and the UI
                    // can show the message as failed.
                    ChatMessageHelper.toContentMessage(message, SendStatus.FAILURE)
                }
    }

    fun getRoomAttachments(roomId: String): Observable<List<RlmAttachment>> {
        // The DAO query runs when the Observable is subscribed, on the subscriber's scheduler, not
        // when this method is called.
        return Observable.fromCallable {
            attachmentDao.getFilesByContainer(roomId)
        }
    }

    /**
     * isForced is passed through in the request. deleteAllMessagesInRoom is the only shown caller
     * that sets it true.
     */
    fun deleteMessagesInRoom(roomId: String, messagesId: List<String>, isForced: Boolean): Observable<EmptyResult> {
        return rtmRepos
                .sendStamp(RoomRequest(roomId, messagesId, isForced))
    }

    fun deleteAllMessagesInRoom(roomId: String): Observable<EmptyResult> {
        // Sends an empty id list with isForced = true. Clearing the whole room relies on the
        // server reading that combination as "all messages".
        return deleteMessagesInRoom(roomId, ArrayList(), true)
    }

    fun loadMessagesSince(roomId: String, timestamp: Long): Observable<List<ContentMessage>> {
        // Reads the backup only. The values 50 and the timestamp are passed straight to
        // fetchMessages.
        return messageBackupRepos
                .fetchMessages(roomId, 50, timestamp)
                .map { list ->
                    convertToContentMessages(list)
                }
    }

    fun loadReplyTarget(userId: String, roomId: String): Observable<TempTextGot> {
        return messageRepos
                .updateRoomSettings(ChatMessageHelper.createSeenRequest(roomId, userId))
                .flatMap { tempGot ->
                    if (tempGot.reply != null) loadTextWithReply(userId, roomId, tmpTextGot = tempGot)
                    else Observable.just(tempGot)
                }
    }

    fun loadTextWithReply(userId: String, idRoom: String, timeout: Long = 3000L, tmpTextGot: TempTextGot): Observable<TempTextGot> {
        // A missing reply gives an empty message id, and that empty id is still sent in the first
        // search.
        val messageId = tmpTextGot.reply?.messageId ?: ""
        return messageRepos
                .searchRoomMessages(userId, idRoom, messageId, true, 1)
                .flatMap { result ->
                    val lastMessageId = result.messages?.lastOrNull()?.id ?: ""
                    // Two one-message searches: first forward from the reply id, then backward
                    // from the id that came back. The message taken from the second page replaces
                    // the reply.
                    messageRepos
                            .searchRoomMessages(userId, idRoom, lastMessageId, false, 1)
                            .map { page ->
                                page.messages?.lastOrNull()?.let { messageData ->
                                    tmpTextGot.reply = Reply.getFromMessageData(idRoom, messageData)
                                }
                                tmpTextGot
                            }
                }
                .timeout(timeout, TimeUnit.MILLISECONDS)
    }

    /**
     * Loads 40 messages on each side of idMessage in parallel. It then fetches the target message
     * itself and inserts it next to an anchor message, and returns Pair(reachedEnd, messages). An
     * empty list with false means the target could not be placed.
     */
    fun fetchMessagesBetween(userId: String, idRoom: String, idMessage: String, scrollState: Int, timeout: Long): Observable<Pair<Boolean, ArrayList<ContentMessage>>> {
        return Observable.zip(
                messageRepos.searchMessages(userId, idRoom, idMessage, false, 40),
                messageRepos.searchMessages(userId, idRoom, idMessage, true, 40),
                BiFunction<MessageListedEvent, MessageListedEvent, Triple<String, Boolean, Pair<Boolean, ArrayList<MessageListedEvent.ListedMessage>>>> { listBefore, listAfter ->
                    // Merges both pages; the id comes from the first message of the last non-empty page
                    val list = ArrayList<MessageListedEvent.ListedMessage>()
                    var isFromAfter = true
                    var reachedEnd = false
                    var lastId: String
                    val isBeforeEmpty: Boolean
                    // isNullOrEmpty covers both a null and an empty page, so the !! reads below
                    // are only reached with a non-empty list.
                    if (!listBefore.messages.isNullOrEmpty()) {
                        lastId = listBefore.messages!![0].id ?: ""
                        list.addAll(listBefore.messages!!)
                        isBeforeEmpty = false
                    } else {
                        lastId = ""
                        isBeforeEmpty = true
                    }
                    if (!listAfter.messages.isNullOrEmpty()) {
                        lastId = listAfter.messages!![0].id ?: ""
                        list.addAll(listAfter.messages!!)
                        // A newer page shorter than the requested 40 means there is nothing newer
                        // to load. For example, 25 newer messages gives reachedEnd = true.
                        if (listAfter.messages!!.size < 40) {
                            reachedEnd = true
                        }
                    } else {
                        // With no newer messages, isFromAfter stays true only if the older page
                        // was empty too. When only the older page has messages, the anchor comes
                        // from it and isFromAfter becomes false.
                        isFromAfter = isBeforeEmpty
                        // no newer messages at all: the message is the newest
                        reachedEnd = true
                    }
                    Triple(lastId, isFromAfter, Pair(reachedEnd, list))
                })
                .flatMap { betweenMessage ->
                    val list = betweenMessage.third.second
                    // The target lookup runs only when there is an anchor id. If both pages are
                    // empty, or the anchor message has a null id, the result is (false, empty).
                    if (list.isNotEmpty() && betweenMessage.first.isNotEmpty()) {
                        messageRepos
                                .searchRoomMessages(userId, idRoom, betweenMessage.first, !betweenMessage.second, 1)
                                .map { result ->
                                    val messages = result.messages
                                    // The single message found must be idMessage itself and not
                                    // deleted. Otherwise the whole result is discarded, even
                                    // though both pages loaded.
                                    if (!messages.isNullOrEmpty() && messages[0].id == idMessage && messages[0].deleted == false) {
                                        val index = list.indices.firstOrNull { list[it].id == betweenMessage.first }
                                        if (index != null) {
                                            // The target is inserted before an anchor from the
                                            // newer page and after an anchor from the older page.
                                            // If the anchor id is not found in the merged list,
                                            // nothing is inserted and the pages are still
                                            // returned.
                                            if (betweenMessage.second) {
                                                list.addAll(index, messages)
                                            } else {
                                                list.addAll(index + 1, messages)
                                            }
                                        }
                                        val requestId = result.requestId
                                        // The merged list is rebuilt as ContentMessages, sorted,
                                        // filtered and written to the backup like any other page.
                                        // The requestId comes from the target lookup, and null
                                        // becomes "".
                                        val contentMessages = buildMessageList(idRoom, requestId ?: "", list, true)
                                                .filter { it.isValidMessage() }
                                                .toArrayList()
                                        Pair(betweenMessage.third.first, contentMessages)
                                    } else {
                                        Pair(false, ArrayList<ContentMessage>())
                                    }
                                }
                    } else {
                        // With no anchor, the answer is immediate and the lookup request is
                        // skipped.
                        Observable.just(Pair(false, ArrayList<ContentMessage>()))
                    }
                }
                // The first answer alone: the page requests' streams don't end after their replies, so the timeout would add a second, empty one
                .take(1)
                .timeout(timeout, TimeUnit.MILLISECONDS)
                .onErrorResumeNext { _: Throwable ->
                    Observable.just(Pair(false, ArrayList<ContentMessage>()))
                }
    }

    fun updateMessageRecord(userId: String?, roomId: String?, idRequest: String?): Observable<EmptyResult> {
        // This method and the two that follow discard the server reply and emit an EmptyResult for
        // each item. Errors are passed through unchanged.
        return messageRepos
                .syncMessages(ChatMessageHelper.createRequestWithPostTime(userId, roomId, idRequest))
                .map { EmptyResult() }
    }

    fun markMessageDeleted(userId: String?, roomId: String?): Observable<EmptyResult> {
        return messageRepos
                .syncRoomState(ChatMessageHelper.createRequestWithMessage(userId, roomId))
                .map { EmptyResult() }
    }

    fun postNewMessage(roomId: String, userId: String, postTime: String, message: String, extra: SendMessageRequest.Attachment2?): Observable<EmptyResult> {
        return messageRepos
                .updateRoomNotice(ChatMessageHelper.createEventRequest(roomId, userId, postTime, message, extra))
                .map { EmptyResult() }
    }

    fun deleteFileRecord(fileId: String) {
        // Fire-and-forget on the io scheduler. Both the result and any error are ignored, so the
        // caller gets no feedback.
        messageRepos
                .deleteRoom(fileId)
                .subscribeOn(Schedulers.io())
                .subscribe({ }, { })
    }

    fun markMessagesSeen(userId: String, messageSeen: List<Pair<String, List<String>>>): Observable<Boolean> {
        return messageBackupRepos.updateTags(userId, messageSeen)
    }

    fun updateRoomFlag(roomId: String, flag: Boolean): Observable<Boolean> {
        return messageRepos
                .detectConnection(0)
                .flatMap {
                    messageRepos.fetchPinnedMessages(roomId, flag)
                }
                .map { true }
                .onErrorReturn { false }
    }

    fun loadRoomMetadata(roomId: String): Observable<RoomSummary> {
        return messageRepos
                .getRoomStatus(roomId)
                .onErrorReturn {
                    RoomSummary()
                }
    }

    fun editRoom(userId: String, editRoom: EditRoom.EditedRoom): Observable<RoomEdited> {
        return messageRepos
                .fetchFilteredMessages(userId, editRoom)
    }

    fun createNewRoom(userId: String, createRoom: CreateRoom.NewRoom): Observable<RoomCreated> {
        return messageRepos
                .fetchRoomSchedule(userId, createRoom)
    }

    fun fetchRoomLeave(userId: String, roomId: String, clear: Boolean): Observable<RoomSettingUpdated> {
        return messageRepos
                .fetchMessageHistory(userId, roomId, clear)
    }

    fun fetchRoomMember(userId: String, roomId: String): Observable<RoomLeftEvent> {
        return messageRepos
                .fetchRoomMember(userId, roomId)
    }

    fun clearRoomMessages(roomId: String) {
        messageBackupRepos
                .deleteMessage(roomId)
                .flatMap {
                    // Runs the backup's retryMessage only after deleteMessage emits. Both run in
                    // the background, and errors are only printed.
                    messageBackupRepos.retryMessage(roomId)
                }
                .subscribeOn(Schedulers.io())
                .subscribe({ }, { e -> e.printStackTrace() })
    }

    fun loadRoomMembers(roomId: String, userId: String): Observable<List<Member>?> {
        // The member query is reset when this method is called, before the returned Observable is
        // subscribed.
        MyApplication.application.setMemberQuery("")
        return messageRepos
                .updateDraft(ChatMessageHelper.createMarkRequest(userId, roomId))
                .flatMap { memberData -> messageBackupRepos.saveDraft(memberData) }
                .map { members ->
                    members.members?.map { Member.convertFromEntity(it) } ?: emptyList()
                }
    }

    fun fetchRoomMembership(userId: String, roomId: String, officeId: String): Observable<NotifyGot> {
        return messageRepos
                .createRoom(ChatMessageHelper.createRequestWithOffice(userId, roomId, officeId))
    }

    fun loadRoomStatus(userId: String, roomID: String): Observable<RoomStatus> {
        return messageRepos
                .fetchRoomRelation(userId, roomID)
    }

    fun loadRoomRecord(userId: String, roomId: String): Observable<RoomInfoGot> {
        return messageRepos
                .fetchRoomPreview(userId, roomId)
    }

    fun fetchRoomSetting(userId: String, editNotify: EditNotify): Observable<NotifyEdited> {
        return messageRepos
                .fetchRoomSetting(userId, editNotify)
    }

    fun loadRoomAttachments(userId: String, roomId: String, timeout: Long): Observable<Pair<Boolean, List<Attachment>>> {
        return messageRepos
                .fetchStampList(userId, roomId)
                .timeout(timeout, TimeUnit.MILLISECONDS)
                .onErrorResumeNext { _: Throwable ->
                    Observable.just(emptyList<AttachmentListed.Attachment2?>())
                }.map { list ->
                    if (list.isEmpty()) {
                        Pair<Boolean, List<Attachment>>(false, ArrayList())
                    } else {
                        Pair<Boolean, List<Attachment>>(true, list.filterNotNull().map { Attachment.convertFromEntity(roomId, it) })
                    }
                }
    }

    fun loadLatestMessageId(roomId: String): Observable<String> {
        return messageBackupRepos.getLastMessage(roomId)
    }

    /**
     * The cached user is looked up under the "user_message" key when subscribed. If none is
     * cached, a Member holding only the user id is returned.
     */
    private fun fetchMemberOrEmpty(userId: String): Observable<Member> {
        return Observable.fromCallable {
            val member = Member(userId)
            val rlmUser = userDao.findByKey("user_message", userId)
            if (rlmUser != null) Member.convertFromEntity(rlmUser) else member
        }
    }

    fun fetchRoom(userId: String, getRoom: GetRoom): Observable<Room?> {
        return sendMessageRequest(userId, getRoom)
                .onErrorResumeNext { e: Throwable ->
                    if (e !is TimeoutException) {
                        throw e
                    }
                    // On timeout, check the connection and retry once after a delay
                    delayedOfficeCheck(1000L)
                            .flatMap { connected ->
                                if (!connected) {
                                    // If the delayed connection check yields false, the retry is
                                    // skipped and the subscriber receives a new TimeoutException.
                                    throw TimeoutException()
                                }
                                Observable.just(true)
                                        .delay(2000L, TimeUnit.MILLISECONDS)
                                        .flatMap { sendMessageRequest(userId, getRoom) }
                            }
                }
                .flatMap { result ->
                    result.room?.let { roomEntity ->
                        Observable.just<Room?>(Room.convertFromEntity(userId, roomEntity))
                    } ?: Observable.empty<Room?>()
                }
    }

    private fun sendMessageRequest(userId: String, getRoom: GetRoom): Observable<RoomGot> {
        getRoom.user = userId
        // Mutates the command passed in. Each call, including the retry in fetchRoom, stamps a new
        // requestId made of the user id followed by ChatMessageHelper.now().
        getRoom.requestId = userId + ChatMessageHelper.now()
        return messageRepos.fetchRoomDetail(getRoom)
                .timeout(6000L, TimeUnit.MILLISECONDS)
    }

    fun fetchRoomDetail(roomId: String, getRoomDetail: GetRoomDetail): Observable<RoomDetailGot> {
        getRoomDetail.roomId = roomId
        // If there is no current user, an empty user id is sent.
        getRoomDetail.user = MyApplication.application.getCurrentUser()?.officeUserId ?: ""
        getRoomDetail.requestId = roomId + ChatMessageHelper.now()
        return messageRepos.updateRoomState(getRoomDetail)
                .timeout(6000L, TimeUnit.MILLISECONDS)
    }

    /**
     * Same two-step lookup as loadTextWithReply; emits nothing when the second page has no messages.
     */
    fun fetchReplyMessage(userId: String, idRoom: String, idMessage: String, timeout: Long = 3000L): Observable<MessageListedEvent.ListedMessage?> {
        return messageRepos
                .searchRoomMessages(userId, idRoom, idMessage, true, 1)
                .flatMap { result ->
                    val lastMessageId = result.messages?.lastOrNull()?.id ?: ""
                    messageRepos
                            .searchRoomMessages(userId, idRoom, lastMessageId, false, 1)
                            .flatMap { page ->
                                page.messages?.lastOrNull()?.let { message ->
                                    Observable.just<MessageListedEvent.ListedMessage?>(message)
                                } ?: Observable.empty<MessageListedEvent.ListedMessage?>()
                            }
                }
                .timeout(timeout, TimeUnit.MILLISECONDS)
    }

    fun fetchLatestMessage(userId: String, idRoom: String, timeout: Long = 3000L): Observable<MessageListedEvent.ListedMessage?> {
        return messageRepos
                .searchRoomMessages(userId, idRoom, "", false, 1)
                .flatMap { result ->
                    result.messages?.lastOrNull()?.let { message ->
                        Observable.just<MessageListedEvent.ListedMessage?>(message)
                    } ?: Observable.empty<MessageListedEvent.ListedMessage?>()
                }
                .timeout(timeout, TimeUnit.MILLISECONDS)
    }

    fun loadMessagesAfter(userId: String, roomId: String, idMessageLatest: String): Observable<List<ContentMessage>> {
        // Uses limit 0 and direction true from idMessageLatest. Results are sorted and filtered
        // like loadMessagePages.
        return messageRepos
                .searchMessages(userId, roomId, idMessageLatest, true, 0)
                .map { items ->
                    buildMessageList(roomId, items.requestId, items.messages, true)
                }.map { messages ->
                    messages.filter { message ->
                        message.isValidMessage()
                    }
                }
    }

    fun loadMessagesBeforeLatest(userId: String, roomId: String, idMessageLatest: String, limit: Int): Observable<ArrayList<ContentMessage>> {
        // Sorted like the other loaders, but invalid messages are not filtered out here.
        return messageRepos
                .searchMessages(userId, roomId, idMessageLatest, false, limit)
                .map { items ->
                    buildMessageList(roomId, items.requestId, items.messages, true)
                }
    }

    fun loadRecentMessages(userId: String, roomId: String, count: Int, timeout: Long): Observable<ArrayList<ContentMessage>> {
        // When more than 30 messages are requested, 30 more are loaded on top
        val limit = if (count > 30) 30 + count else 30
        return messageRepos
                .searchMessages(userId, roomId, "", false, limit)
                .timeout(timeout, TimeUnit.MILLISECONDS)
                .onErrorResumeNext { _: Throwable ->
                    Observable.just(MessageListedEvent())
                }.map { result ->
                    val messages = buildMessageList(roomId, result.requestId, result.messages, true)
                            .filter { it.isValidMessage() }
                            .toArrayList()
                    // Inserts the unread divider before the first unread message
                    val unreadIndex = messages.indices.firstOrNull { messages[it].read == false }
                    if (unreadIndex != null) {
                        val message = messages[unreadIndex]
                        messages.add(unreadIndex, ChatMessageHelper.createDividerMessage(message.created))
                    }
                    messages
                }.flatMap { messages ->
                    if (messages.isEmpty()) {
                        val applicationContext = MyApplication.application.applicationContext
                        // Connectivity is checked only when the page is empty, which is also the
                        // case after a timeout.
                        if (!applicationContext.isNetworkAvailable()) {
                            // Offline: fall back to the locally backed up messages
                            loadBackupMessages(roomId)
                                    .flatMap { list ->
                                        loadMessage(roomId, ArrayList(list)).subscribeOn(Schedulers.computation())
                                    }
                        } else {
                            // When online with an empty page, the room's backup messages are
                            // cleared in the background. loadMessage on an empty list then returns
                            // only the failed records.
                            clearRoomMessages(roomId)
                            Observable.just(messages)
                                    .flatMap { list ->
                                        loadMessage(roomId, ArrayList(list)).subscribeOn(Schedulers.computation())
                                    }
                        }
                    } else {
                        Observable.just(messages)
                                .flatMap { list ->
                                    loadMessage(roomId, ArrayList(list)).subscribeOn(Schedulers.computation())
                                }
                    }
                }
    }

    fun loadAttachmentByType(roomId: String, fileID: String, timestamp: Long, duration: Int, isFromLocal: Boolean, attachmentType: String): Observable<MessageAttachment> {
        return if (isFromLocal) {
            loadAttachmentRecord(roomId, fileID, timestamp, attachmentType)
                    .map { attachment ->
                        if (attachmentType != "ATTACHMENT") {
                            attachment.duration = duration
                        }
                        attachment
                    }
                    .onErrorReturn {
                        MessageAttachment()
                    }
        } else {
            // The remote path always passes "ATTACHMENT", whatever attachmentType is.
            fetchAttachmentPair(roomId, fileID, timestamp, "ATTACHMENT")
                    .map { attachment ->
                        attachment!!
                    }
                    .onErrorReturn {
                        MessageAttachment()
                    }
        }
    }

    fun loadAttachmentWithFallback(roomId: String, fileId: String, timestamp: Long, duration: Int, isFromLocal: Boolean, attachmentType: String): Observable<MessageAttachment> {
        // Delegates to loadAttachmentByType and maps any remaining error to an empty
        // MessageAttachment.
        return loadAttachmentByType(roomId, fileId, timestamp, duration, isFromLocal, attachmentType)
                .map { attachment ->
                    attachment
                }
                .onErrorReturn {
                    MessageAttachment()
                }
    }

    fun loadAttachmentForMessage(roomId: String, attachmentBase: MessageAttachment): Observable<MessageAttachment> {
        val fileId = attachmentBase.fileId
        // Without a file id no lookup is made, and an empty attachment is emitted at once.
        if (fileId != null) {
            System.currentTimeMillis()
            return messageRepos.getRoomSession(fileId)
                    .flatMap { rlmAttachmentEntity ->
                        rlmAttachmentEntity.name?.let { name ->
                            val localPath = MessageAttachment.genLocalFilePath(name)
                            // localPath is set only when the file exists at the generated path.
                            // Otherwise the stored value is kept.
                            if (File(localPath).exists()) {
                                rlmAttachmentEntity.localPath = localPath
                            }
                        }
                        // Only a playable record is converted and marked as local. Anything else
                        // yields an empty attachment.
                        if (rlmAttachmentEntity.isPlayable()) {
                            val attachment = MessageAttachment.convertFromRealmEntity(roomId, rlmAttachmentEntity)
                            attachment.isFromLocal = true
                            Observable.just(attachment)
                        } else {
                            Observable.just(MessageAttachment())
                        }
                    }
        }
        return Observable.just(MessageAttachment())
    }

    fun fetchMemberWithRetry(userId: String, timeout: Long): Observable<Member> {
        return getUserInfo
                .getDepartment(userId)
                .doOnNext { userInfo ->
                    userInfo.getUserData()?.let { syncUserData(it) }
                }
                .map { entity ->
                    val member = Member.convertFromEntity(entity)
                    EventBus.post(member)
                    member
                }
                .timeout(timeout, TimeUnit.MILLISECONDS)
                .onErrorResumeNext { e: Throwable ->
                    if (e is TimeoutException) fetchMemberOrEmpty(userId) else Observable.just(Member(userId))
                }
    }

    fun fetchMemberWithTimeout(userId: String, timeout: Long): Observable<Member> {
        return getUserInfo
                .getDepartment(userId)
                .doOnNext { userInfo ->
                    userInfo.getUserData()?.let { syncUserData(it) }
                }
                .map { entity ->
                    val member = Member.convertFromEntity(entity)
                    EventBus.post(member)
                    member
                }
                .timeout(timeout, TimeUnit.MILLISECONDS)
                .retryWithDelay(3, 1L)
                .onErrorResumeNext { e: Throwable ->
                    if (e is TimeoutException) fetchMemberOrEmpty(userId) else Observable.just(Member(userId))
                }
    }

    @Synchronized
    fun updateAttachmentFile(idMessage: String, fileID: String): Observable<Boolean> {
        return messageBackupRepos.forwardMessage(idMessage, fileID)
    }

    private fun fetchAttachmentPair(roomId: String, fileId: String, timestamp: Long, attachmentType: String): Observable<MessageAttachment?> {
        return messageRepos
                .uploadImage(roomId, fileId, attachmentType)
                .flatMap { storageMetadata ->
                    RxStorage.getDownloadUrl(storageMetadata.reference!!)
                            .map<Pair<StorageMetadata, Uri>?> { uri -> Pair(storageMetadata, uri) }
                            .onErrorReturn { null }
                }
                .map<MessageAttachment?> { result ->
                    MessageAttachment.convertFromStorage(roomId, fileId, result!!.first, result.second.toString(), timestamp)
                }
                .onErrorReturn { null }
    }

    private fun loadAttachmentRecord(roomId: String, fileId: String, timestamp: Long, attachmentType: String): Observable<MessageAttachment> {
        return messageRepos
                .uploadFile(roomId, fileId, attachmentType)
                .flatMap { storageMetadata ->
                    RxStorage.getDownloadUrl(storageMetadata.reference!!)
                            .map { uri -> Pair(storageMetadata, uri) }
                }
                .flatMap { result ->
                    Observable.just(MessageAttachment.convertFromStorage(roomId, fileId, result.first, result.second.toString(), timestamp))
                }
                .flatMap { attachment ->
                    val fullPath = if (attachmentType == "ATTACHMENT") StoragePaths.chatRoomFilePath(roomId, fileId) else StoragePaths.chatVoicePath(roomId, fileId)
                    downloadAttachmentUseCase.getAttachment(fullPath, attachment)
                }
                .flatMap { attachment ->
                    if (attachmentType != "ATTACHMENT") {
                        Observable.just(attachment)
                    } else {
                        AttachmentUtils.createAttachmentObservable(MyApplication.application.applicationContext, attachment)
                    }
                }
                .map { data ->
                    data
                }
    }

    /**
     * Runs synchronously on the caller's thread. An attachment that is already ready to display is
     * returned unchanged.
     */
    fun resolveAttachmentFile(item: ContentMessage): MessageAttachment {
        var attachment = item.attachment ?: return MessageAttachment()
        if (!attachment.isReadyToDisplay()) {
            if (item.isSent() && item.roomId != null) {
                // For sent messages with a room id, the stored record is read by fileId, which
                // must be non-null. The result is returned directly, and the Uri path below is not
                // tried.
                val downloadedAttachment = messageRepos.resolveRoomKey(attachment.fileId!!)
                downloadedAttachment.name?.let { name ->
                    val localPath = MessageAttachment.genLocalFilePath(name)
                    if (File(localPath).exists()) {
                        downloadedAttachment.localPath = localPath
                    }
                }
                return if (downloadedAttachment.isPlayable()) {
                    MessageAttachment.convertFromRealmEntity(item.roomId!!, downloadedAttachment).apply { isFromLocal = true }
                } else {
                    MessageAttachment()
                }
            }
            // Unsent or roomless items are rebuilt from their uri, or else from localFilePath
            // parsed as a Uri. With neither, an empty attachment is returned.
            val uri = attachment.uri ?: attachment.localFilePath?.let { Uri.parse(it) } ?: return MessageAttachment()
            attachment = AttachmentUtils.buildAttachment(context, uri)
        }
        return attachment
    }

    fun sendTextMessage(userId: String, text: String, roomId: String, messageId: String?, replyId: String?, idRequest: String?, attachments: ArrayList<TempTextAttachment>?): Observable<TempTextSent> {
        return messageRepos.fetchNotifications(ChatMessageHelper.createTemplateMessageRequest(text, roomId, userId, messageId, replyId, idRequest, attachments))
    }

    fun updateMessageStatus(message: String, state: Boolean): Observable<Boolean> {
        return messageBackupRepos.setMuted(message, state)
    }

    fun saveAttachmentRecord(attachment: MessageAttachment, roomId: String) {
        // Nothing is saved without a file id. The save is fire-and-forget, and errors are ignored.
        if (attachment.fileId != null) {
            messageRepos
                    .sendMediaMessage(attachment.convertToRlmEntity(roomId))
                    .subscribeOn(Schedulers.io())
                    .subscribe({ }, { })
        }
    }

    /**
     * Changes visibility flags on the given messages in place and returns the same list. An empty
     * list is returned untouched.
     */
    fun markOfficeMessages(listContent: List<ContentMessage>): List<ContentMessage> {
        if (listContent.isEmpty()) {
            return listContent
        }
        // With no current user officeId is null, so only messages whose officeId is also null
        // count as same office.
        val officeId = MyApplication.application.getCurrentUser()?.officeId
        for (message in listContent) {
            val isSendToMedicalStaff = message.sendToMedicalStaff == true
            val isSameOffice = message.officeId == officeId
            if (isSendToMedicalStaff) {
                if (message.reply == null) {
                    // A staff-only message without a reply from another office is hidden unless
                    // its type is 6. For a same-office message the flag is left as it was.
                    if (!isSameOffice && message.type != 6) {
                        message.isShowMessage = false
                    } else if (isSameOffice) {
                        message.type
                    }
                } else {
                    // For a staff-only message with a reply, visibility is set both ways: shown
                    // for the same office, hidden otherwise.
                    message.isShowMessage = isSameOffice
                }
            }
            val reply = message.reply
            // Separately, a reply sent to a medical office is hidden when its office differs from
            // the current user's. This can apply even when the message itself stays visible.
            if (reply != null && reply.isSendToMedicalOffice()) {
                if (officeId != message.reply?.officeId) {
                    reply.isShowMessage = false
                }
            }
        }
        return listContent
    }

    fun pollOfficeState(timestamp: Long) {
        // The connection state is read once, when this method is called. The delay only postpones
        // acting on that value, and the result of reconnect is discarded.
        Observable.just(CompatibleDrug.isConnected())
                .delay(timestamp, TimeUnit.MILLISECONDS)
                .subscribe(
                        { isConnected ->
                            if (isConnected) {
                                CompatibleDrug.reconnect()
                            }
                        },
                        { error ->
                            error.printStackTrace()
                        }
                )
    }

    fun delayedOfficeCheck(timestamp: Long = 2500L): Observable<Boolean> {
        // The connection state is read at call time. After the delay a connected state yields the
        // result of CompatibleDrug.reconnect(), and a disconnected state yields false. fetchRoom
        // relies on this value to decide whether to retry.
        return Observable.just(CompatibleDrug.isConnected())
                .delay(timestamp, TimeUnit.MILLISECONDS)
                .map { isConnected ->
                    if (isConnected) CompatibleDrug.reconnect() else isConnected
                }
    }

    private fun syncUserData(userData: UserData) {
        Observable.fromCallable {
            // fromRecord may return null, in which case nothing is saved. The save runs on io, and
            // errors are only printed.
            RlmUser.fromRecord("user_message", userData)?.let { rlmUser ->
                userDao.save(rlmUser)
            }
            Unit
        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ }, { e -> e.printStackTrace() })
    }

    private fun removeFailedMessage(id: String) {
        // Fire-and-forget deletion of one failed record, started from loadMessage while it
        // filters.
        messageBackupRepos
                .deleteFailureMessage(id)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ }, { e -> e.printStackTrace() })
    }

    private fun flushMessagesToDatabase(list: List<ContentMessage>) {
        // Fire-and-forget write of a converted page to the backup, triggered by every
        // buildMessageList call with non-null items.
        messageBackupRepos
                .sendMessages(list)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ }, { e -> e.printStackTrace() })
    }

    private fun convertToContentMessages(list: List<BackupMessage>): ArrayList<ContentMessage> {
        val messages = ArrayList<ContentMessage>()
        // Backup records that fail isValid are skipped, so the result can be shorter than the
        // input.
        for (backupMessage in list.filter { it.isValid() }) {
            messages.add(ContentMessageMapper.fromCachedMessage(backupMessage))
        }
        return messages
    }

    /**
     * Converts a server page to ContentMessages and writes it to the backup, even when the page is
     * empty. A null page returns an empty list and writes nothing.
     */
    private fun buildMessageList(roomId: String, requestId: String?, items: List<MessageListedEvent.ListedMessage>?, sort: Boolean): ArrayList<ContentMessage> {
        val list = ArrayList<ContentMessage>()

        if (items != null) {
            for (messageData in items) {
                list.add(ContentMessageMapper.fromSentMessage(roomId, messageData))
            }
            flushMessagesToDatabase(list)
        }

        // sort by creation time, then type, then id
        if (sort) {
            // sortedWith is stable and compares created, then type, then id. For example, two
            // messages with the same created time and types 2 and 1 are ordered type 1 first.
            return list.sortedWith(compareBy<ContentMessage>({ it.created }, { it.type }, { it.id })).toArrayList()
        }

        return list
    }

    companion object
}
