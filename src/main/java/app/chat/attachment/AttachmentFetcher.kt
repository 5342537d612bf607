/*
 * Builds the list of message attachments for a chat room. fetchAttachments takes room attachment
 * records from loadRoomAttachments, or from getRoomAttachments when that call's flag is false. It
 * resolves each record with fetchRoomAttachment and zips the results back into one list. A record
 * with a stored URL is converted directly. One without a stored URL goes through
 * fetchStorageAttachment, which resolves a download URI and saves the result with
 * sendMediaMessage. Both lateinit fields must be assigned before any fetch call.
 */
package app.chat.attachment

import android.text.TextUtils
import app.chat.ChatMessageRepository
import jp.syvemex.app.domain.model.chat.attactment.MessageAttachment
import jp.syvemex.app.domain.model.common.Attachment
import app.data.source.ChatSource
import app.firebase.StorageTaskConverter
import io.reactivex.Observable
import java.util.ArrayList

class AttachmentFetcher {

    lateinit var messageRepos: ChatSource
    lateinit var chatMessageUseCase: ChatMessageRepository

    private fun fetchStorageAttachment(roomId: String, fileId: String, timestamp: Long, fileName: String): Observable<MessageAttachment> {
        return messageRepos.uploadImage(roomId, fileId, fileName)
            .flatMap { task ->
                val uriTask = task.getReference()!!
                // A null reference throws here and ends the stream with an error. The task stays
                // in the pair because convertFromStorage needs both the task and the URI.
                StorageTaskConverter.convertTask(uriTask).map { uri -> Pair(task, uri) }
            }.map { pair ->
                val imageUrl = pair.second.toString()
                MessageAttachment.convertFromStorage(roomId, fileId, pair.first, imageUrl, timestamp)
            }.doOnNext { messageAttachment ->
                val rlmAttachmentEntity = messageAttachment.convertToRlmEntity(roomId)
                // blockingFirst blocks the emitting thread until sendMediaMessage emits.
                // Downstream therefore sees the attachment only after the save has produced its
                // first value.
                messageRepos.sendMediaMessage(rlmAttachmentEntity).blockingFirst()
            }
    }

    private fun fetchRoomAttachment(
        roomId: String,
        fileId: String,
        timestamp: Long,
        officeId: String,
        sendToMedicalStaff: Boolean,
        attachmentType: String
    ): Observable<MessageAttachment> {
        return messageRepos.getRoomSession(fileId)
            .flatMap { rlmAttachmentEntity ->
                // without a stored media URL the attachment is resolved through storage
                if (TextUtils.isEmpty(rlmAttachmentEntity.url)) {
                    fetchStorageAttachment(roomId, fileId, timestamp, attachmentType)
                } else {
                    val attachment = MessageAttachment.convertFromRealmEntity(roomId, rlmAttachmentEntity)
                    // Only this branch copies officeId and sendToMedicalStaff onto the result. The
                    // storage branch builds its attachment from roomId, fileId, the task, the URL
                    // and the timestamp.
                    attachment.officeId = officeId
                    attachment.sendToMedicalStaff = sendToMedicalStaff
                    Observable.just(attachment)
                }
            }
    }

    fun fetchAttachments(userId: String, roomId: String, timestamp: Long): Observable<List<MessageAttachment>> {
        return chatMessageUseCase.loadRoomAttachments(userId, roomId, timestamp)
            .flatMap { it ->
                if (!it.first) {
                    chatMessageUseCase.getRoomAttachments(roomId)
                        .map { it.map { MessageAttachment.convertFromRealmEntity(roomId, it) } }
                } else {
                    Observable.just(it.second)
                }
            }.flatMap { listAttachment ->
                when {
                    // This case is handled on its own because zip over an empty list completes
                    // without emitting, which would leave subscribers with no list at all.
                    listAttachment.isEmpty() -> Observable.just<List<MessageAttachment>>(ArrayList())
                    else -> {
                        val observables = listAttachment.map {
                            // Missing fields fall back to "", 0L and "ATTACHMENT", so every record
                            // can still be resolved.
                            val fileId = it.fileId ?: ""
                            val timestamp = it.created?.time ?: 0L
                            val officeId = it.officeId ?: ""
                            val sendToMedicalStaff = it.sendToMedicalStaff
                            val attachmentType = it.attachmentType ?: "ATTACHMENT"
                            fetchRoomAttachment(roomId, fileId, timestamp, officeId, sendToMedicalStaff, attachmentType)
                        }
                        // Results keep the order of listAttachment. If any single resolution
                        // fails, the whole list fails.
                        Observable.zip(observables) {
                            it.map { it as MessageAttachment }
                        }
                    }
                }
            }
    }
}
