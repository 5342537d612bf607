/*
 * Implements ChatSource in three ways. Most chat operations build or forward a ChatEvent command
 * through sendCommand, which posts it on EventBus and returns a stream of the reply with the same
 * request id. An ErrorCommand reply fails that stream. Pinning, scheduled messages and attachment
 * lists go through ChatApi, while attachment records and room members are read or written through
 * the local DAOs inside fromCallable, so nothing runs until subscription. Storage paths under
 * "chat" are built from a Firebase Storage reference that is created on first use and cached.
 */
package app.chat.data

import app.api.service.ChatApi
import app.attachment.AttachmentRecord
import app.common.repository.ConnectionObserver
import app.data.source.ChatSource
import app.model3.PinnedRoom
import app.repository.FileDao
import app.repository.RoomMemberRepository
import app.util.AppEnvironment
import app.util.ChatMessageHelper
import com.google.firebase.database.DatabaseReference
import com.google.firebase.storage.StorageMetadata
import com.google.firebase.storage.StorageReference
import io.reactivex.schedulers.Schedulers
import jp.syvemex.app.common.extension.observeMetadata
import jp.syvemex.app.domain.model.chat.AttachmentListCommand
import jp.syvemex.app.domain.model.chat.ChatEvent
import jp.syvemex.app.domain.model.chat.CreateRoomCommand
import jp.syvemex.app.domain.model.chat.DeleteRoomCommand
import jp.syvemex.app.domain.model.chat.DeleteScheduleMessageCommand
import jp.syvemex.app.domain.model.chat.EditNotifyCommand
import jp.syvemex.app.domain.model.chat.EditRoomCommand
import jp.syvemex.app.domain.model.chat.ErrorCommand
import jp.syvemex.app.domain.model.chat.GetKeywordsCommand
import jp.syvemex.app.domain.model.chat.GetNotifyCommand
import jp.syvemex.app.domain.model.chat.GetRoomCommand
import jp.syvemex.app.domain.model.chat.GetRoomDetailCommand
import jp.syvemex.app.domain.model.chat.JoinRoomCommand
import jp.syvemex.app.domain.model.chat.KeywordsGotCommand
import jp.syvemex.app.domain.model.chat.LeaveRoomCommand
import jp.syvemex.app.domain.model.chat.ListMembersCommand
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
import jp.syvemex.app.domain.model.chat.SendTmpText
import jp.syvemex.app.domain.model.chat.TemplateTextGotCommand
import jp.syvemex.app.domain.model.chat.TemplateTextSentCommand
import jp.syvemex.app.domain.model.chat.UpdateScheduleMessagePostTimeCommand
import jp.syvemex.app.domain.model.chat.request.GetTmpTextRequest
import jp.syvemex.app.domain.model.chat.request.SendMessageRequest
import roomcache.RoomMember
import app.result.EmptyResult
import app.screenmenu.EventBus
import io.reactivex.Observable

internal class ChatRepositoryImpl2 : ConnectionObserver(), ChatSource {

    /**
     * Used only by the REST-backed calls; it and both DAO fields must be assigned before those
     * calls, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var rtmApi: ChatApi
    lateinit var listMemberInChatRoomDao: RoomMemberRepository
    /**
     * Null until getChatStorageRef first runs, then reused for every upload path.
     */
    private var chatStorageRef: StorageReference? = null

    private var rootDatabaseRef: DatabaseReference? = null
    private var userDatabaseRef: DatabaseReference? = null
    lateinit var attachmentDao: FileDao

    /**
     * Creates the "chat" child of the default Firebase Storage root once; later calls return the
     * cached reference.
     */
    private fun getChatStorageRef(): StorageReference? {
        if (chatStorageRef == null) {
            chatStorageRef = com.google.firebase.storage.FirebaseStorage.getInstance().getReference().child("chat")
        }
        return chatStorageRef
    }

    private fun getRootDatabaseRef(): DatabaseReference {
        if (rootDatabaseRef == null) {
            rootDatabaseRef = com.google.firebase.database.FirebaseDatabase.getInstance().getReference()
        }
        return rootDatabaseRef!!
    }

    /**
     * Builds the "user" child of the root database reference on first call, creating the root
     * reference too if needed, and caches it.
     */
    private fun getUserDatabaseRef(): DatabaseReference {
        if (userDatabaseRef == null) {
            userDatabaseRef = getRootDatabaseRef().child("user")
        }
        return userDatabaseRef!!
    }

    // Posts the command on the event bus and waits for the reply carrying the same request id.
    private fun <T : ChatEvent, V : ChatEvent?> sendCommand(rq: T): Observable<V> {
        // A fresh subject per call, so each caller sees only the replies it filtered for and can
        // be unsubscribed on its own; it replays, so a reply that comes before the caller subscribes is kept.
        val subject = io.reactivex.subjects.ReplaySubject.create<ChatEvent>()
        // The subject is registered before the command is sent, so a reply published during send
        // already reaches it.
        EventBus.addObserver(subject)
        EventBus.send(rq.commandName(), rq)
        // When AppEnvironment.isJackfruit() is true, the same command is also handed to the
        // application's dispatch with the flag true, in addition to the bus.
        if (AppEnvironment.isJackfruit()) {
            AppEnvironment.getApplication().dispatch(rq, true)
        }
        // Replies for other requests are dropped. The subject is never completed here, so the
        // stream ends only on an error or on dispose, and every matching event is emitted.
        return subject.filter {
            it.requestId == rq.requestId
        }.flatMap {
            // Throwing inside flatMap turns the reply into onError for the subscriber; the message
            // is null when the ErrorCommand has no error.
            if (it is ErrorCommand) {
                throw IllegalStateException(it.error?.msg)
            } else {
                // The cast to V is unchecked because of erasure, so a reply of the wrong type
                // fails only where the caller uses it as V.
                Observable.just(it as V).subscribeOn(Schedulers.io())
            }
        }.subscribeOn(Schedulers.io())
            .doOnTerminate {
                EventBus.removeObserver(subject)
            }
            .doOnDispose {
                EventBus.removeObserver(subject)
            }
    }

    /**
     * Sends a LeaveRoomCommand for the user and room. For example, userId "u1" with now() giving
     * 42 yields request id "u142".
     */
    override fun fetchRoomMember(userId: String, roomId: String): Observable<RoomLeftCommand> {
        val command = LeaveRoomCommand().apply {
            // The request id is the user id followed by ChatMessageHelper.now(), which never
            // repeats, so two calls for the same user in the same tick still get distinct ids.
            requestId = userId + ChatMessageHelper.now()
            room = roomId
            user = userId
        }
        return sendCommand(command)
    }

    /**
     * Any successful pin response is mapped to EmptyResult and its content is discarded.
     */
    override fun fetchPinnedMessages(roomId: String, pinned: Boolean): Observable<EmptyResult> {
        return rtmApi.pinRoom(PinnedRoom(roomId, pinned)).map {
            return@map EmptyResult();
        }
    }

    /**
     * Saves the attachment record locally when subscribed and then emits one EmptyResult.
     */
    override fun sendMediaMessage(attachmentEntity: AttachmentRecord): Observable<EmptyResult> {
        return Observable.fromCallable<EmptyResult> {
            attachmentDao.saveFile(attachmentEntity)
            return@fromCallable EmptyResult()
        }
    }

    /**
     * Forwards the caller's ListMembersCommand unchanged, so the caller must have set its request
     * id.
     */
    override fun updateDraft(listMemberInRoomRq: ListMembersCommand): Observable<MemberListedEvent> {
        return sendCommand(listMemberInRoomRq)
    }

    /**
     * Follows the same flow as sendCommand, but with a BehaviorSubject. That subject keeps only
     * the latest bus event, so a reply arriving before subscription survives only if nothing else
     * was posted after it.
     */
    override fun fetchUnreadCount(request: SendMessageRequest): Observable<MessageSentEvent> {
        timber.log.Timber.d("xyz--requestSendMessage--x1")
        val subject = io.reactivex.subjects.BehaviorSubject.create<ChatEvent>()
        subject.subscribeOn(Schedulers.computation())
        EventBus.addObserver(subject)
        EventBus.send(request.commandName(), request)
        if (AppEnvironment.isJackfruit()) {
            AppEnvironment.getApplication().dispatch(request, true)
        }
        return subject.filter {
            it.requestId == request.requestId
        }.flatMap {
            // An error reply is logged and turned into a failed stream carrying the error message.
            if (it is ErrorCommand) {
                timber.log.Timber.e("xyz--requestSendMessage-Error-");
                throw IllegalStateException(it.error?.msg)
            }
            timber.log.Timber.d("xyz--requestSendMessage--");
            // This cast is checked at runtime, so a matching reply that is not a MessageSentEvent
            // fails the stream with ClassCastException.
            val check = it as MessageSentEvent
            Observable.just(it).subscribeOn(Schedulers.io())
        }.subscribeOn(Schedulers.io()).doOnTerminate {
            EventBus.removeObserver(subject)
        }.doOnDispose {
            timber.log.Timber.d("xyz--removeObserver--");
            EventBus.removeObserver(subject)
        }

    }

    /**
     * Synchronous lookup on the calling thread. A missing record yields a new empty
     * AttachmentRecord, so callers always get a non-null value.
     */
    override fun resolveRoomKey(fileId: String): AttachmentRecord {
        val attachment = attachmentDao.getFile(fileId)

        if(attachment != null) {
            return attachment
        }

        val flowFile = AttachmentRecord();
        return flowFile;
    }

    /**
     * The reply is typed only as ChatEvent, so any non-error reply with the request id is passed
     * on.
     */
    override fun syncMessages(scheduleMessageEdit: UpdateScheduleMessagePostTimeCommand): Observable<ChatEvent> {
        return sendCommand(scheduleMessageEdit)
    }

    /**
     * Emits the body of the scheduled-messages response. A response without a body makes the !!
     * throw, which reaches the subscriber as an error.
     */
    override fun getRoomStatus(roomId: String): Observable<ScheduleListedEvent> {

        return rtmApi.getScheduledMessages(roomId).map {
            return@map it.body()!!;
        }
    }

    /**
     * Deferred version of resolveRoomKey, with the same fallback to an empty AttachmentRecord when
     * the id is unknown.
     */
    override fun getRoomSession(fileId: String): Observable<AttachmentRecord> {
        return Observable.fromCallable<AttachmentRecord> {
            return@fromCallable attachmentDao.getFile(fileId) ?: AttachmentRecord()
        }
    }

    /**
     * Sends a GetNotifyCommand for the user and room, with the request id built from userId plus
     * now().
     */
    override fun fetchRoomRelation(
        userId: String, roomID: String
    ): Observable<NotifyGotCommand> {

        val command = GetNotifyCommand().apply {
            requestId = userId + ChatMessageHelper.now()
            room = roomID
            user = userId
        }
        return sendCommand(command)
    }

    /**
     * Sends a JoinRoomCommand whose isJoin flag carries the join argument.
     */
    override fun fetchMessageHistory(
        userId: String,
        roomId: String,
        join: Boolean
    ): Observable<RoomJoinedCommand> {
        val command = JoinRoomCommand().apply {
            requestId = userId + ChatMessageHelper.now()
            room = roomId
            user = userId
            isJoin = join
        }
        return sendCommand(command)
    }

    override fun updateRoomState(getRoomDetail: GetRoomDetailCommand): Observable<RoomDetailGotCommand> {
        return sendCommand(getRoomDetail)
    }

    /**
     * Reads all cached members for the room from the local repository on subscription.
     */
    override fun fetchMemberList(roomId: String): Observable<List<RoomMember?>> {
        return Observable.fromCallable<List<RoomMember?>> {
            listMemberInChatRoomDao.findAllByRoomId(roomId)
        }
    }

    /**
     * Uses ChatMessageHelper.createLoadRequestWithLimit to build the command; searchRoomMessages
     * uses createLoadPreviousRequest with the same arguments.
     */
    override fun searchMessages(
        userId: String, roomId: String, messageId: String, flag: Boolean, limit: Int
    ): Observable<MessageListed> {
        return sendCommand(
            ChatMessageHelper.createLoadRequestWithLimit(
                userId, roomId, messageId, flag, limit
            )
        )
    }

    override fun fetchNotifications(request: SendTmpText): Observable<TemplateTextSentCommand> {
        return sendCommand(request)
    }

    override fun createRoom(request: GetKeywordsCommand): Observable<KeywordsGotCommand> {
        return sendCommand(request)
    }

    override fun updateRoomSettings(request: GetTmpTextRequest): Observable<TemplateTextGotCommand> {
        return sendCommand(request)
    }

    override fun fetchStampList(
        userId: String,
        roomId: String
    ): Observable<List<AttachmentListCommand.Attachment2?>> {

        // A response without a body fails the stream through the !!.
        return rtmApi.getAttachments(roomId).map {
            return@map it.body()!!;
        }
    }

    /**
     * "ATTACHMENT" maps to chat/roomId/fileName, and any other type maps to
     * chat/roomId/voice/fileName. For example, room "r1", file "a.m4a" and type "VOICE" give
     * chat/r1/voice/a.m4a. A null fileName throws at call time, before any stream exists.
     */
    override fun uploadImage(
        roomId: String, fileName: String?, attachmentType: String
    ): Observable<StorageMetadata> {

        var reference: Observable<StorageMetadata>? = null
        if (attachmentType == "ATTACHMENT") {
            val storage = getChatStorageRef()?.child(roomId)
            reference =
                storage?.child(fileName!!)!!.observeMetadata().observeOn(Schedulers.single())
        } else {
            val storage = getChatStorageRef()?.child(roomId)?.child("voice")
            reference =
                storage?.child(fileName!!)!!.observeMetadata().observeOn(Schedulers.single())
        }
        return reference
    }

    override fun fetchRoomDetail(getRoom: GetRoomCommand): Observable<RoomGotCommand> {
        return sendCommand(getRoom)
    }

    /**
     * Builds the same paths as uploadImage and returns the same metadata stream, delivered on the
     * single scheduler.
     */
    override fun uploadFile(
        roomId: String, fileName: String?, attachmentType: String
    ): Observable<StorageMetadata> {

        var reference: Observable<StorageMetadata>? = null
        if (attachmentType == "ATTACHMENT") {
            val storage = getChatStorageRef()?.child(roomId)
            reference =
                storage?.child(fileName!!)!!.observeMetadata().observeOn(Schedulers.single())
        } else {
            val storage = getChatStorageRef()?.child(roomId)?.child("voice")
            reference =
                storage?.child(fileName!!)!!.observeMetadata().observeOn(Schedulers.single())
        }
        return reference
    }

    /**
     * Forwards the caller's DeleteScheduleMessageCommand unchanged, and any reply type is
     * accepted.
     */
    override fun syncRoomState(scheduleMessageDelete: DeleteScheduleMessageCommand): Observable<ChatEvent> {
        return sendCommand(scheduleMessageDelete)
    }

    /**
     * Deletes the local attachment record for fileId on subscription, then emits EmptyResult.
     */
    override fun deleteRoom(fileId: String): Observable<EmptyResult> {
        return Observable.fromCallable<EmptyResult> {
            attachmentDao.deleteFile(fileId)
            return@fromCallable EmptyResult()
        }
    }

    /**
     * Wraps the edited room in a new EditRoomCommand sent for userId.
     */
    override fun fetchFilteredMessages(
        userId: String, editRoom: EditRoomCommand.EditedRoom
    ): Observable<RoomEditedCommand> {
        val command = EditRoomCommand().apply {
            requestId = userId + ChatMessageHelper.now()
            user = userId
            this.room = editRoom
        }
        return sendCommand(command)
    }

    override fun searchRoomMessages(
        userId: String, roomId: String, messageId: String, flag: Boolean, limit: Int
    ): Observable<MessageListed> {
        return sendCommand(
            ChatMessageHelper.createLoadPreviousRequest(
                userId, roomId, messageId, flag, limit
            )
        )
    }

    /**
     * Mutates the caller's EditNotifyCommand in place, overwriting its request id and user before
     * sending it.
     */
    override fun fetchRoomSetting(
        userId: String, event: EditNotifyCommand
    ): Observable<NotifyEditedCommand> {
        event.apply {
            requestId = userId + ChatMessageHelper.now()
            user = userId
        }
        return sendCommand(event)
    }

    /**
     * Wraps the new room data in a CreateRoomCommand sent for userId.
     */
    override fun fetchRoomSchedule(
        userId: String, createRoom: CreateRoomCommand.NewRoom
    ): Observable<RoomCreatedCommand> {
        val command = CreateRoomCommand().apply {
            requestId = userId + ChatMessageHelper.now()
            user = userId
            this.room = createRoom
        }
        return sendCommand(command)
    }

    override fun updateRoomNotice(scheduleMessage: SendScheduleMessageCommand): Observable<ChatEvent> {
        return sendCommand(scheduleMessage!!)
    }

    /**
     * Sends a DeleteRoomCommand for the room on behalf of userId.
     */
    override fun fetchRoomPreview(userId: String, roomId: String): Observable<RoomDeletedCommand> {
        val command = DeleteRoomCommand().apply {
            requestId = userId + ChatMessageHelper.now()
            room = roomId
            user = userId
        }
        return sendCommand(command)
    }
}
