/*
 * Caches chat messages as RoomOwner rows in Realm. saveMessage turns an outgoing send request and
 * its optional attachment into a stored row, while the delete and read methods look rows up by id
 * or roomId. Reads hand back unmanaged copies so callers can use them after the Realm is closed,
 * and each public method opens and closes its own instance. Failures in the delete and read paths
 * are logged and turned into no-op or empty results, but saveMessage lets exceptions propagate.
 */
package app.repository

import android.text.TextUtils
import app.comment.RealmFile
import app.upload.UploadStatus
import app.util.ChatMessageHelper
import io.realm.Realm
import io.realm.Sort
import jp.syvemex.app.common.extension.ListExtensions
import jp.syvemex.app.domain.model.chat.attactment.MessageAttachment
import jp.syvemex.app.domain.model.chat.request.SendMessageRequest
import timber.log.Timber
import roomcache.RoomOwner

class ChatMessageDao : BaseRealmDao<RoomOwner>() {

    /**
     * Reads participantType before deleting the message, since a deleted object can no longer be
     * accessed; a missing id makes both steps no-ops.
     */
    private fun deleteMessageLambda(id: String, realm: Realm) {
        val message = realm.where(RoomOwner::class.java)
                .equalTo("id", id)
                .findFirst()

        message?.participantType?.deleteFromRealm()

        message?.deleteFromRealm()
    }


    private fun deleteRoomMessagesLambda(roomId: String, realm: Realm) {
        realm.where(RoomOwner::class.java)
                .equalTo("roomId", roomId)
                .findAll()
                .deleteAllFromRealm()
    }

    /**
     * Returns the already stored message when one exists for requestId, so repeated sends with the
     * same request ID write only once.
     */
    fun saveMessage(messageRequest: SendMessageRequest, attachment: MessageAttachment?): RoomOwner {
        val message = messageRequest.requestId?.let { getMessage(it) }
        if (message != null) return message

        // use closes the instance even when one of the !! checks below throws.
        getRealm().use { realm ->
            realm.beginTransaction()
            val msg = RoomOwner().apply {
                // requestId, room, userOfficeId, message type and created must be non-null; any
                // null throws NullPointerException while building the row.
                id = messageRequest.requestId!!
                title = messageRequest.requestId!!
                subtitle = messageRequest.room!!
                officeId = messageRequest.userOfficeId!!
                body = messageRequest.message?.stamp
                mediaUrl = messageRequest.message?.text
                sortOrder = messageRequest.message?.type!!
                userId = messageRequest.user
                timestamp = messageRequest.message?.created!!

                attachment?.let {
                    RealmFile().apply {
                        // An empty or null fileId falls back to the current time in milliseconds,
                        // as a string, for the id.
                        if (!TextUtils.isEmpty(attachment.fileId)) id = attachment.fileId!! else id = System.currentTimeMillis().toString()
                        assignFilePath(attachment.fileId)
                        assignDownloaded(attachment.status == UploadStatus.UPLOADED)
                        assignCached(attachment.isVideo)
                        assignMimeType(attachment.mimeType)
                        assignDisplayOrder(attachment.width)
                        assignSize(attachment.height)
                        assignDuration(attachment.duration)
                        // The download URL and remoteUrl are filled only when the attachment has a
                        // uri; otherwise both stay unset.
                        attachment.uri?.let {
                            assignDownloadUrl(it.toString())
                            remoteUrl = attachment.localFilePath
                        }
                        name = attachment.name
                    }.also { participantType = it }
                }

                // This overwrites the created value set above, so the stored timestamp is
                // ChatMessageHelper.now().
                timestamp = ChatMessageHelper.now()
                lastMessage = messageRequest.message?.reply?.messageId

            }
            // The managed copy returned here is dropped; msg stays an unmanaged object, so the
            // caller can still read it after use closes the Realm.
            realm.copyToRealmOrUpdate(msg)
            realm.commitTransaction()
            return msg
        }
    }

    fun deleteMessage(id: String) {
        val realm = getRealm()
        try {
            realm.executeTransaction { realm -> deleteMessageLambda(id, realm) }
        } catch (ex: Throwable) {
            Timber.e(ex)
        } finally {
            closeRealm(realm)
        }
    }

    /**
     * Results are sorted newest first by created; any failure is logged and yields an empty list
     * rather than an exception.
     */
    fun getMessages(roomId: String): ArrayList<RoomOwner> {
        val realm = getRealm()
        var results: ArrayList<RoomOwner> = arrayListOf()
        try {
            val newER = realm.where(RoomOwner::class.java)
                    .equalTo("roomId", roomId)
                    .findAll()
                    .sort("created", Sort.DESCENDING)

            val messages = newER.map { realm.copyFromRealm(it) }
            results = ListExtensions.toArrayList(messages)
        } catch (ex: Throwable) {
            Timber.e(ex)
        } finally {
            closeRealm(realm)
        }
        return results
    }

    /**
     * Returns an unmanaged copy of the message, so it stays readable after close, and null when
     * it is missing or the lookup fails.
     */
    fun getMessage(id: String): RoomOwner? {
        val realm = getRealm()
        try {
            return realm.where(RoomOwner::class.java)
                    .equalTo("id", id)
                    .findFirst()
                    ?.let { realm.copyFromRealm(it) }
        } catch (ex: Throwable) {
            Timber.e(ex)
        } finally {
            closeRealm(realm)
        }
        return null
    }

    fun deleteRoomMessages(roomId: String) {
        val realm = getRealm()
        try {
            realm.executeTransaction { realm -> deleteRoomMessagesLambda(roomId, realm) }
        } catch (ex: Throwable) {
            Timber.e(ex)
        } finally {
            closeRealm(realm)
        }
    }

}

// The cached-message writer fills RealmFile through assign* calls; RealmFile holds these as
// plain properties.
private fun RealmFile.assignFilePath(value: String?) { filePath = value }
/**
 * Each setter writes its argument unchanged, null included.
 */
private fun RealmFile.assignDownloaded(value: Boolean?) { downloaded = value }
private fun RealmFile.assignCached(value: Boolean?) { cached = value }
private fun RealmFile.assignMimeType(value: String?) { mimeType = value }
private fun RealmFile.assignDisplayOrder(value: Int?) { displayOrder = value }
private fun RealmFile.assignSize(value: Int?) { size = value }
private fun RealmFile.assignDuration(value: Int?) { duration = value }
private fun RealmFile.assignDownloadUrl(value: String?) { downloadUrl = value }
