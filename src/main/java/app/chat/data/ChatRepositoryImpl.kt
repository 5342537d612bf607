/*
 * Exposes chat data for rooms, members, messages and unsent messages by wrapping calls to the
 * injected repositories in cold RxJava Observables, so no database or file work happens until a
 * subscriber arrives. Most methods emit one value and complete: the DAO result, true, the input,
 * or an EmptyResult. Saving a message can also delete a stored file named by its body. Messages
 * that failed to post are kept apart from normal messages; reading them drops incomplete
 * attachment entries, and deleting one can also remove its uploaded file and thumbnail through the
 * deletion service. Attachments are resolved to content URIs by reusing a cached copy or writing a
 * new one.
 */
package app.chat.data

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import androidx.core.content.FileProvider
import app.core.service.DeletionService
import app.data.source.ChatMessageSource
import app.repository.ChatMessageDao
import app.repository.FileDao
import app.repository.MessageRepository
import app.repository.RoomMemberRepository
import app.repository.RoomRepository
import app.result.EmptyResult
import app.util.AppEnvironment
import app.util.AttachmentUtils
import app.util.ContentMessageMapper
import app.util.StoragePaths
import java.io.File
import java.io.IOException
import java.util.concurrent.ExecutionException
import javax.inject.Inject
import javax.inject.Singleton
import jp.syvemex.app.common.extension.getDisplayName
import jp.syvemex.app.domain.model.Member
import jp.syvemex.app.domain.model.Room
import jp.syvemex.app.domain.model.chat.ContentMessage
import jp.syvemex.app.domain.model.chat.MemberListedEvent
import jp.syvemex.app.domain.model.chat.RoomEditedCommand
import jp.syvemex.app.domain.model.chat.attactment.MessageAttachment
import jp.syvemex.app.domain.model.chat.request.SendMessageRequest
import roomcache.MessageRecord
import roomcache.RoomMember
import roomcache.RoomOwner
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.schedulers.Schedulers

@Singleton
class ChatRepositoryImpl @Inject constructor() : ChatMessageSource{
    @Inject
    lateinit var listMemberInChatRoomDao: RoomMemberRepository
    @Inject
    lateinit var roomListDao: RoomRepository
    @Inject
    lateinit var messageDao: MessageRepository
    @Inject
    lateinit var failurePostChatDao: ChatMessageDao
    @Inject
    lateinit var fireBaseStorageRepos: DeletionService
    @Inject
    lateinit var attachmentDao: FileDao

    override fun markAsRead(
        idRoom: String,
        officeUserId: String
    ): Observable<Boolean> {
        // Emits whatever markAsDone returns for this room and user.
        return Observable.fromCallable {
            listMemberInChatRoomDao.markAsDone(
                roomId = idRoom,
                officeUserId = officeUserId
            )
        }
    }

    override fun setMuted(
        idMessage: String,
        muted: Boolean
    ): Observable<Boolean> {
        return Observable.fromCallable {
            messageDao.setMessageFlag(idMessage, muted)
            true
        }
    }

    override fun updateSettings(
        idRoom: String,
        editorMember: RoomEditedCommand.RoomMemberInfo
    ): Observable<Boolean> {
        return Observable.fromCallable {
            // Converts the edited member info into a cached RoomMember for this room and saves it.
            listMemberInChatRoomDao.save(RoomMember.fromMemberDto(idRoom, editorMember))
            true
        }
    }

    override fun fetchMessages(
        roomId: String,
        count: Int,
        since: Long
    ): Observable<List<MessageRecord>> {
        // Emits up to count messages of the room that the DAO selects relative to the since
        // timestamp.
        return Observable.fromCallable {
            messageDao.getMessagesSince(
                roomId = roomId,
                count = count,
                timeStamp = since
            )
        }
    }

    override fun fetchMessagesPage(roomId: String, count: Int): Observable<List<MessageRecord>> {
        return Observable.fromCallable {
            messageDao.getMessages(
                roomId = roomId,
                count = count
            )
        }
    }

    override fun fetchAttachments(roomId: String): Observable<ArrayList<RoomOwner>> {
        return Observable.create { subscriber: ObservableEmitter<ArrayList<RoomOwner>> ->
            try {
                // The DAO list is edited in place, so the emitted list is the same one minus the
                // removed entries.
                var messagesFailure = failurePostChatDao.getMessages(roomId)
                if (!messagesFailure.isEmpty()) {
                    // Iterates over a copy; removed items shift the indexes of the original list
                    var removedCount = 0
                    for ((index: Int, messagesFailureItem: RoomOwner) in messagesFailure.toList().withIndex()) {
                        // An entry is removed when its body is null or empty, its participantType
                        // is set, and that participantType lacks a downloadUrl or a non-empty
                        // mimeType. Entries with a body or with no participantType always stay.
                        if(messagesFailureItem.body.isNullOrEmpty() && messagesFailureItem.participantType != null && !(messagesFailureItem.participantType?.downloadUrl != null && !messagesFailureItem.participantType?.mimeType.isNullOrEmpty())){
                            // Adjusts the index by the number already removed. For example, with
                            // [A, B, C] where B and C match, B goes at 1 - 0 = 1, leaving [A, C],
                            // and C, index 2 in the copy, goes at 2 - 1 = 1.
                            removeFailureMessage(messagesFailure, index - removedCount, messagesFailureItem.id)
                            removedCount++
                        }
                    }
                }
                subscriber.onNext(messagesFailure)
                subscriber.onComplete()
            } catch (e: Exception) {
                subscriber.onError(e)
            }
        }
    }

    override fun getLastMessage(roomId: String): Observable<String> {
        return Observable.create { subscriber: ObservableEmitter<String> ->
            try {
               // An empty string stands for no latest message or a blank recordId, so subscribers
               // never receive null.
               val messageLatest = messageDao.getLatestMessage(roomId)
                if(messageLatest != null && !TextUtils.isEmpty(messageLatest.recordId)){
                    subscriber.onNext(messageLatest.recordId)
                }else{
                    subscriber.onNext("")
                }
                subscriber.onComplete()
            } catch (e: Exception) {
                // Errors are swallowed and reported the same way as "no message", so this stream
                // never signals onError.
                subscriber.onNext("")
                subscriber.onComplete()
            }
        }
    }

    override fun saveDraft(memberListed: MemberListedEvent): Observable<MemberListedEvent> {
        return Observable.fromCallable {
            // The joined-member total is stored globally even when the member list is skipped
            // below.
            AppEnvironment.getInstance().setTotalJoinedMember(memberListed.totalJoinedMember)
            if(!TextUtils.isEmpty(memberListed.roomId) && memberListed.members != null && !memberListed.members!!.isEmpty()){
                // Deletes the room's members before saving the new list, so the stored members are
                // replaced instead of merged. If every incoming member has an empty user, the room
                // ends up with no stored members.
                listMemberInChatRoomDao.deleteByRoomId(memberListed.roomId!!)
                var membersDynamic = memberListed.members?.asSequence()?.filter { !TextUtils.isEmpty(it.user) }?.toList()?.map { RoomMember.fromChatMember(memberListed.roomId!!, it) }
                if (membersDynamic != null) {
                    listMemberInChatRoomDao.saveRoomMembers(ArrayList(membersDynamic))
                }
            }
            memberListed
        }
    }

    override fun getRoom(idRoom: String): Observable<Room>{
        return  Observable.fromCallable {
            // Converts the cached room record for this id into the domain Room.
            Room.CREATOR.convertFromRlm(roomListDao.findByRoomId(idRoom))
        }
    }

    override fun fetchMembers(idRoom: String): Observable<List<Member>> {
        return Observable.fromCallable {
            listMemberInChatRoomDao.findAllByRoomId(idRoom).map { Member.CREATOR.convertFromEntity(it) }
        }
    }

    override fun uploadAttachment(
        messageRequest: SendMessageRequest,
        attachment: MessageAttachment?
    ): Observable<RoomOwner> {
        return Observable.create { subscriber: ObservableEmitter<RoomOwner> ->
            try {
                // Stores the request and optional attachment as an unsent message and emits the
                // saved record.
                subscriber.onNext(failurePostChatDao.saveMessage(messageRequest, attachment))
                subscriber.onComplete()
            } catch (e: Exception) {
                subscriber.onError(e)
            }
        }
    }

    override fun sendMessages(contentMessage: List<ContentMessage>): Observable<EmptyResult> {
        return Observable.fromCallable {
            try {
                var contentMessagesSave = contentMessage.map { ContentMessageMapper.toCachedMessage(it) }
                messageDao.saveMessages(contentMessagesSave)
                // Only messages with selectedFlag true and a non-empty body are kept, and their
                // bodies are passed as identifiers to deleteFiles in one call. The call still runs
                // when no message qualifies, with an empty list.
                contentMessagesSave.asSequence().filter { it.selectedFlag == true && !it.body.isNullOrEmpty()}.toList().map { it.body!! }.let { attachmentDao.deleteFiles(it.toList()) }
                EmptyResult()
            } catch (e: Exception) {
                e.printStackTrace()
                // Wraps and rethrows, so fromCallable delivers the failure as onError.
                throw Exception(e)
            }
        }
    }

    override fun updateTags(
        currentUserId: String,
        messageSeen: List<Pair<String, List<String>>>
    ): Observable<Boolean> {
        return Observable.fromCallable {
            messageDao.markMessagesSeen(currentUserId, messageSeen)
            true
        }
    }

    override fun sendMessage(contentMessage: ContentMessage): Observable<EmptyResult> {
        return Observable.fromCallable {
            try {
                var contentMessageSave = ContentMessageMapper.toCachedMessage(contentMessage)
                messageDao.saveMessage(contentMessageSave)
                // Mirrors sendMessages for one message: the body doubles as the file identifier to
                // delete when selectedFlag is true.
                if (contentMessageSave.selectedFlag == true && !contentMessageSave.body.isNullOrEmpty()) {
                    attachmentDao.deleteFile(contentMessageSave.body!!)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                throw Exception(e)
            }
            EmptyResult()
        }
    }

    /**
     * The lock covers only building the Observable. The two deletions run later, when the stream
     * is subscribed, and that run is not under the lock.
     */
    @Synchronized
    override fun forwardMessage(
        idMessage: String,
        fileID: String
    ): Observable<Boolean>{
        return Observable.fromCallable {
            // Deletes the message record, then the file with the given id. It emits true unless a
            // deletion throws.
            messageDao.deleteMessage(idMessage)
            attachmentDao.deleteFile(fileID)
            true
        }
    }

    override fun deleteMessage(roomId: String): Observable<Boolean> {
        return Observable.fromCallable {
            // Removes every cached message of the room, not a single message.
            messageDao.deleteMessagesInRoom(
                roomId = roomId
            )
            true
        }
    }

    override fun deleteFailureMessage(id: String, isDeleteData: Boolean): Observable<Boolean> {
        return Observable.fromCallable {
            if(isDeleteData) {
                // Remote cleanup needs a stored record whose participantType is marked downloaded
                // and has an id, plus a subtitle. The subtitle is used as the room part of the
                // storage path.
                var messageFailure = failurePostChatDao.getMessage(id)
                if (messageFailure?.participantType != null && messageFailure.subtitle != null && messageFailure.participantType?.id != null && messageFailure.participantType?.downloaded != null && messageFailure.participantType?.downloaded == true) {
                    deleteChatFile(messageFailure.subtitle!!, messageFailure.participantType?.id!!)
                    if (messageFailure.participantType?.cached != null && messageFailure.participantType?.cached == true) {
                        // The thumbnail is removed only when participantType.cached is true and
                        // the file itself was also eligible.
                        deleteChatThumb(messageFailure.subtitle!!, messageFailure.participantType?.id!!)
                    }
                }
            }
            // The local record is deleted whether or not remote cleanup ran. The remote deletions
            // run on their own subscriptions, so this line does not wait for them.
            failurePostChatDao.deleteMessage(id = id)
            true
        }
    }

    override fun retryMessage(roomId: String): Observable<Boolean> {
        return Observable.fromCallable {
            // Clears all unsent messages of the room.
            failurePostChatDao.deleteRoomMessages(roomId = roomId)
            true
        }
    }

    override fun downloadAttachment(
        attachment: MessageAttachment?,
        context: Context
    ): Observable<Pair<Boolean, Uri>> {
        return Observable.create { subscriber: ObservableEmitter<Pair<Boolean, Uri>> ->
            try {
                // A missing attachment or URI fails the stream instead of emitting.
                if (attachment == null || attachment.uri == null) {
                    subscriber.onError(Exception("No fileName!"))
                    return@create
                }
                val fileNameCheckExists = attachment.uri!!.getDisplayName(context)
                if (fileNameCheckExists == null) {
                    subscriber.onError(Exception("No fileName!"))
                    return@create
                }
                // Look for already-downloaded file
                val internalFile = File(context.externalCacheDir?.absolutePath, "/" + fileNameCheckExists)
                if (internalFile.exists()) {
                    val uri = FileProvider.getUriForFile(
                        context,
                        "jp.syvemex.app.provider",
                        internalFile
                    )
                    // true marks a URI for a file already in the cache; false below marks a newly
                    // written copy.
                    subscriber.onNext(Pair(true, uri))
                    subscriber.onComplete()
                    return@create
                }
                // Copy or save bitmap to cache
                val cacheUri = resolveAttachmentUri(attachment, context)
                if (cacheUri != null) {
                    subscriber.onNext(Pair(false, cacheUri))
                    subscriber.onComplete()
                } else {
                    subscriber.onError(Exception("Save file fail!"))
                }
            } catch (e: Exception) {
                subscriber.onError(e)
            }
        }
    }

    @Throws(IOException::class, InterruptedException::class, ExecutionException::class)
    fun resolveAttachmentUri(attachment: MessageAttachment?, context: Context): Uri? {
        // Images are decoded to bytes and saved under the URI's display name. Other types are
        // copied straight from their URI. The result is null when the attachment is null, has no
        // URI, or yields no image bytes.
        return if (attachment != null && attachment.isImage) {
            val bitmapBytes = attachment.getImageBitmapByteArray(context)
            if (bitmapBytes != null) {
                AttachmentUtils.saveBytesToCache(context, bitmapBytes, attachment.uri?.let { it.getDisplayName(context) })
            } else {
                null
            }
        } else {
            attachment?.uri?.let { AttachmentUtils.copyUriToCache(context, it) }
        }
    }

    fun deleteChatFile(idRoom: String, idFile: String) {
        // Starts the removal right away on the io scheduler without returning the Disposable, so
        // callers cannot wait for it or cancel it. Failures are only printed.
        fireBaseStorageRepos.removeItem(StoragePaths.chatFilePath(idRoom, idFile))
            .subscribeOn(Schedulers.io())
            .subscribe({
                onChatFileDeleted(it)
            },{
                logChatFileError(it)
            })
    }

    private fun onChatFileDeleted(result: EmptyResult?) {
    }

    private fun logChatFileError(throwable: Throwable) {
        throwable.printStackTrace()
    }

    fun deleteChatThumb(idRoom: String, idFile: String) {
        // Same as deleteChatFile, but for the thumbnail path of the same room and file ids.
        fireBaseStorageRepos.removeItem(StoragePaths.chatThumbPath(idRoom, idFile))
            .subscribeOn(Schedulers.io())
            .subscribe({
                onChatThumbDeleted(it)
            },{
                logChatThumbError(it)
            })
    }

    private fun onChatThumbDeleted(result: EmptyResult?) {
    }

    private fun logChatThumbError(throwable: Throwable) {
        throwable.printStackTrace()
    }

    /**
     * Deletes the stored record first and then drops the list entry. The size check skips an index
     * that is out of range, so the record can be deleted even when the list is unchanged.
     */
    fun removeFailureMessage(messagesFailure: java.util.ArrayList<RoomOwner>, index: Int, id: String){
        failurePostChatDao.deleteMessage(id)
        if(index < messagesFailure.size){
            messagesFailure.removeAt(index)
        }
    }
}
