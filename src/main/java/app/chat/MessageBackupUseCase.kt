/*
 * Sends messages, stores them, and reads or updates room data, all through the injected
 * ChatMessageSource. Sending with an attachment first downloads it, then points both the request
 * and the attachment at the resulting Uri, then uploads. Every sent result is mapped through
 * ContentMessageMapper.fromFailedMessage. The Context is injected only to be handed to the
 * download.
 */
package app.chat

import android.content.Context
import android.net.Uri

import app.logging.Logger
import app.util.ContentMessageMapper

import javax.inject.Inject

import jp.syvemex.app.domain.model.Member
import jp.syvemex.app.domain.model.Room
import jp.syvemex.app.domain.model.chat.ContentMessage
import jp.syvemex.app.domain.model.chat.attactment.MessageAttachment
import jp.syvemex.app.domain.model.chat.RoomEditedCommand
import jp.syvemex.app.domain.model.chat.request.SendMessageRequest

import app.data.source.ChatMessageSource

import app.result.EmptyResult

import io.reactivex.Observable

class MessageBackupUseCase {
    @Inject
    lateinit var messageBackupRepos: ChatMessageSource

    @Inject
    lateinit var context: Context


    fun sendMessage(
        message: SendMessageRequest,
        attachment: MessageAttachment?
    ): Observable<ContentMessage> {
        if (attachment != null) {
            return messageBackupRepos.downloadAttachment(attachment, context)
                .flatMap {
                    // The second element of the download pair is the local Uri. When it is null,
                    // the upload goes ahead with the paths left unchanged.
                    var uri: Uri? = it.second
                    if (uri != null) {
                        message.message?.apply {
                            this.attachment?.updateFilePath(uri)
                        }
                        attachment.updateUri(uri)
                    }
                    // Because of flatMap, each download emission starts its own upload.
                    messageBackupRepos.uploadAttachment(message, attachment)
                }
                .map {
                    ContentMessageMapper.fromFailedMessage(it)
                }
        } else {
            return messageBackupRepos.uploadAttachment(message, null).map { sentMessage ->
                ContentMessageMapper.fromFailedMessage(sentMessage)
            }
        }
    }

    fun updateEditorMember(
        idRoom: String,
        editorMember: RoomEditedCommand.RoomMemberInfo
    ): Observable<Boolean> {
        return messageBackupRepos.updateSettings(idRoom, editorMember)
    }

    fun loadRoom(idRoom: String): Observable<Room> {
        return messageBackupRepos.getRoom(idRoom)
    }

    fun loadRoomMembers(idRoom: String): Observable<List<Member>> {
        return messageBackupRepos.fetchMembers(idRoom)
    }

    fun saveMessageInDb(messages: ContentMessage): Observable<EmptyResult> {
        Logger.log("xyz--saveMessageInDb--")
        return messageBackupRepos.sendMessage(messages)
    }

    fun saveMessagesInDb(messages: List<ContentMessage>): Observable<List<EmptyResult>> {
        // Each save has its own errors replaced by an EmptyResult, so one failure does not fail
        // the batch. zip combines the nth emission of every save into one list. An empty input
        // list completes without emitting.
        return Observable.zip(messages.map { saveMessageInDb(it).onErrorResumeNext { _: Throwable -> Observable.just(EmptyResult()) } }) {
            it.map { result -> result as EmptyResult }
        }
    }

    /**
     * Delegates to markAsRead and returns its Boolean unchanged.
     */
    fun checkMemberExists(idRoom: String, officeUserId: String): Observable<Boolean> {
        return messageBackupRepos.markAsRead(idRoom, officeUserId)
    }

    /**
     * Delegates to deleteFailureMessage with the same arguments.
     */
    fun setRequestAccepted(idRequest: String, accepted: Boolean): Observable<Boolean> {
        return messageBackupRepos.deleteFailureMessage(idRequest, accepted)
    }

}
