/*
 * Converts chat messages between the domain ContentMessage and cache records, and builds
 * ContentMessage values from server list items, schedule items, send events and failed-send rows.
 * Each from method fills a fresh ContentMessage and sets status SENT, except fromFailedMessage,
 * which sets FAILURE. Attachments are built as a MessageAttachment keyed by a file id, a fallback
 * id, a file path or a parsed URL, with an upload status, and the remaining fields are copied in
 * afterwards. Several mappers then rewrite the message type from the attachment kind. The object
 * holds no state, so its methods can be called in any order.
 */
package app.util

import android.net.Uri
import android.text.TextUtils
import app.upload.UploadStatus
import jp.syvemex.app.domain.model.chat.ContentMessage
import jp.syvemex.app.domain.model.chat.MessageListed
import jp.syvemex.app.domain.model.chat.MessageSentEvent
import jp.syvemex.app.domain.model.chat.Reply
import jp.syvemex.app.domain.model.chat.ScheduleListedEvent
import jp.syvemex.app.domain.model.chat.ScheduleMessageSent
import jp.syvemex.app.domain.model.chat.SendStatus
import jp.syvemex.app.domain.model.chat.attactment.MessageAttachment
import roomcache.RoomOwner as FailedMessage
import roomcache.MessageRecord
import java.util.Date
import java.util.HashSet

object ContentMessageMapper {
    /**
     * Null fields are stored as defaults: empty strings, zero counts, false flags and a created
     * time of 0. Only the attachment file id and the reply message id are passed through as null.
     */
    fun toCachedMessage(contentMessage: ContentMessage): MessageRecord {
        val cache = MessageRecord()
        cache.setSubtitle2(contentMessage.roomId.orEmpty())
        cache.setOfficeIdValue(contentMessage.id.orEmpty())
        cache.setTitle2(contentMessage.idRequest.orEmpty())
        cache.setUserKey(contentMessage.officeUserId.orEmpty())
        cache.setOfficeId(contentMessage.officeId.orEmpty())
        cache.setPriority2(contentMessage.type ?: 0)
        cache.setSequence(contentMessage.attachment?.duration ?: 0)
        cache.setMediaUrl(contentMessage.text.orEmpty())
        cache.setMediaUrlValue(contentMessage.stamp.orEmpty())
        cache.setBody(contentMessage.attachment?.fileId)
        cache.setTimestampField(contentMessage.seenCnt ?: 0L)
        cache.setMediatorFlag(contentMessage.read ?: false)
        cache.setVisible(contentMessage.starred ?: false)
        // created is stored as epoch milliseconds through Date.time, so a missing date becomes 0
        // rather than null.
        cache.setTimestampValue(contentMessage.created?.time ?: 0L)
        cache.setSelected(contentMessage.deleted ?: false)
        // The == true comparison turns both null and false into false.
        cache.setIsHost(contentMessage.sendToMedicalStaff == true)
        cache.setLastMessageValue(contentMessage.reply?.messageId)
        return cache
    }

    /**
     * The message is marked SENT and its attachment UPLOADED because this item is a server list
     * entry. text is copied untrimmed here; only textDeleted is trimmed.
     */
    fun fromSentMessage(roomId: String, item: MessageListed.ListedMessage): ContentMessage {
        val contentMessage = ContentMessage()
        contentMessage.roomId = roomId
        contentMessage.id = item.id
        contentMessage.officeId = item.officeId
        contentMessage.officeUserId = item.user
        contentMessage.idRequest = item.requestId
        contentMessage.status = SendStatus.SENT
        contentMessage.type = item.type
        // item.created goes straight into the Date(Long) constructor, which reads it as epoch
        // milliseconds.
        contentMessage.created = Date(item.created)
        contentMessage.starred = item.starred
        contentMessage.text = item.text
        contentMessage.textDeleted = item.textDeleted?.trim()
        contentMessage.stamp = item.stamp
        // An attachment without a fileId is dropped, so the message keeps no attachment at all.
        item.attachment?.let { attachment ->
            val fileId = attachment.fileId
            if (fileId != null) {
                contentMessage.attachment = MessageAttachment(fileId, UploadStatus.UPLOADED)
                contentMessage.attachment?.apply {
                    size = attachment.size
                    // The attachment's own created value is converted with toLong before it
                    // becomes a Date; a null value leaves the default in place.
                    attachment.created?.let { created = Date(it.toLong()) }
                    mimeType = attachment.mimeType
                    name = attachment.name
                    // width and height are narrowed with toInt, and a null value stays null.
                    width = attachment.width?.toInt()
                    height = attachment.height?.toInt()
                    duration = attachment.duration
                }
                // An audio file in a type 2 message is shown as a file attachment (type 8)
                if (attachment.isAudioFile()) {
                    // The null check is redundant with != 2 but harmless. For example, audio in a
                    // type 3 message keeps type 3 and is tagged VOICE, while audio in a type 2
                    // message becomes type 8.
                    if (contentMessage.type == null || contentMessage.type != 2) {
                        contentMessage.attachment?.attachmentType = "VOICE"
                    } else {
                        contentMessage.type = 8
                        contentMessage.attachment?.attachmentType = "ATTACHMENT"
                    }
                }
            }
        }
        contentMessage.read = item.read
        contentMessage.deleted = item.deleted
        contentMessage.seenCnt = item.seenCnt
        contentMessage.thanked = item.thanked
        contentMessage.thankedTotal = item.thankedCount
        contentMessage.sendToMedicalStaff = item.sendToMedicalStaff
        // filterNotNullTo drops null entries and collapses duplicates into the set. A missing list
        // gives an empty set, never null.
        contentMessage.readers = item.readers?.filterNotNullTo(HashSet()) ?: HashSet()
        contentMessage.reply = item.reply
        return contentMessage
    }

    /**
     * The type starts at 10 and is replaced only when messageType is 2 and the attachment has a
     * usable id. Any other schedule item stays type 10 with no attachment.
     */
    fun fromRequestMessage(item: ScheduleListedEvent.ScheduleListMessage): ContentMessage {
        val contentMessage = ContentMessage()
        contentMessage.roomId = item.room
        contentMessage.id = item.id
        contentMessage.officeUserId = item.user
        contentMessage.idRequest = item.requestId
        contentMessage.status = SendStatus.SENT

        val created = item.created
        // created is copied only when present, so a missing value leaves the default date
        // untouched. createTimeSchedule still receives the raw value, null included.
        if (created != null) {
            contentMessage.created = Date(created.toLong())
        }

        contentMessage.postTimeSchedule = item.postTime
        contentMessage.createTimeSchedule = item.created
        contentMessage.type = 10
        contentMessage.text = item.text?.trim()
        if (item.messageType == 2) {
            item.attachment?.let { attachment ->
                var targetId: String? = attachment.fileId
                // fileId is preferred, and the attachment's own id is used only when fileId is
                // null. If both are null, no attachment is set and the type stays 10.
                if (targetId == null) {
                    targetId = attachment.id
                }
                if (targetId != null) {
                    contentMessage.attachment = MessageAttachment(targetId, UploadStatus.UPLOADED)
                    contentMessage.attachment?.apply {
                        size = attachment.size
                        mimeType = attachment.mimeType
                        name = attachment.name
                        width = attachment.width?.toInt()
                        height = attachment.height?.toInt()
                    }
                    // Type by attachment kind: 11 image, 12 video, 13 other file
                    contentMessage.type = when {
                        // Order matters: an attachment reporting both image and video is typed 11.
                        contentMessage.attachment?.isImage == true -> {
                            11
                        }
                        contentMessage.attachment?.isVideo == true -> {
                            12
                        }
                        else -> {
                            13
                        }
                    }
                }
            }
        }
        return contentMessage
    }

    /**
     * If scheduleMessage is null, only roomId, idRequest and status are set, and type, id and text
     * stay unset.
     */
    fun fromScheduleMessage(roomId: String, item: ScheduleMessageSent): ContentMessage {
        val contentMessage = ContentMessage()
        contentMessage.roomId = roomId
        contentMessage.idRequest = item.requestId
        contentMessage.status = SendStatus.SENT
        // Inside apply, bare names such as id, created, text and attachment resolve to the
        // schedule message, not to contentMessage.
        item.scheduleMessage?.apply {
            contentMessage.id = id
            contentMessage.officeId = creatorOfficeId
            contentMessage.officeUserId = officeUserId
            contentMessage.type = 10
            // Here created is already a Date and is used as is. Its epoch-millisecond value also
            // goes into createTimeSchedule, just as postTime goes into postTimeSchedule.
            created?.let { contentMessage.created = it }
            contentMessage.text = text?.trim()
            contentMessage.postTimeSchedule = postTime?.time
            contentMessage.createTimeSchedule = created?.time
            contentMessage.sendToMedicalStaff = sendToMedicalStaff
            attachment?.let { attachment ->
                var targetId: String? = attachment.fileId
                if (targetId == null) {
                    targetId = attachment.id
                }
                if (targetId != null) {
                    contentMessage.attachment = MessageAttachment(targetId, UploadStatus.UPLOADED)
                    contentMessage.attachment?.apply {
                        size = attachment.size
                        mimeType = attachment.mimeType
                        name = attachment.name
                        width = attachment.width?.toInt()
                        height = attachment.height?.toInt()
                    }
                    // Type by attachment kind: 11 image, 12 video, 13 other file
                    contentMessage.type = when {
                        contentMessage.attachment?.isImage == true -> {
                            11
                        }
                        contentMessage.attachment?.isVideo == true -> {
                            12
                        }
                        else -> {
                            13
                        }
                    }
                }
            }
        }
        return contentMessage
    }

    /**
     * Reads back the record fields under their getter names. Every cached message comes back as
     * SENT, whatever it was before it was cached.
     */
    fun fromCachedMessage(item: MessageRecord): ContentMessage {
        val contentMessage = ContentMessage()
        contentMessage.roomId = item.roomId
        contentMessage.id = item.recordId
        contentMessage.officeId = item.officeId
        contentMessage.officeUserId = item.userKey
        contentMessage.idRequest = item.requestId
        contentMessage.status = SendStatus.SENT
        contentMessage.type = item.type
        contentMessage.text = item.content
        contentMessage.stamp = item.stamp
        // TextUtils.isEmpty is true for both null and "", so the !! below only runs on a non-empty
        // body. That body becomes the attachment key with UPLOADED status, and a null duration is
        // stored as 0.
        contentMessage.attachment = if (TextUtils.isEmpty(item.body)) null else {
            MessageAttachment(item.body!!, UploadStatus.UPLOADED).apply {
                duration = item.duration ?: 0
            }
        }
        contentMessage.seenCnt = item.timestamp
        contentMessage.read = item.mediator
        contentMessage.starred = item.visible
        // A null timestampOf yields a null created date, not the epoch.
        contentMessage.created = if (item.timestampOf == null) null else Date(item.timestampOf!!)
        contentMessage.deleted = item.selected
        contentMessage.sendToMedicalStaff = item.isHost
        // Whichever branch runs, reply ends up non-null afterwards. A Reply with a null messageId
        // is attached even when the record has no lastMessage.
        contentMessage.reply?.apply {
            messageId = item.lastMessage
        } ?: run {
            contentMessage.reply = Reply().apply {
                messageId = item.lastMessage
            }
        }
        return contentMessage
    }

    /**
     * The failed-send row becomes a FAILURE message. Its participantType field, when present,
     * carries the attachment data.
     */
    fun fromFailedMessage(item: FailedMessage): ContentMessage {
        val m = ContentMessage()
        m.officeUserId = item.userId
        m.officeId = item.officeId
        m.idRequest = item.title
        m.status = SendStatus.FAILURE
        m.roomId = item.subtitle
        m.type = item.sortOrder
        m.text = item.mediaUrl
        m.stamp = item.body
        // item.timestamp goes into Date(Long) as epoch milliseconds.
        m.created = Date(item.timestamp)
        val attachment = item.participantType
        if (attachment != null) {
            // An uploaded file has a file id and is loaded; anything else is kept as a failed upload
            if (!TextUtils.isEmpty(attachment.filePath) && attachment.downloaded == true) {
                m.attachment =
                    MessageAttachment(attachment.filePath!!, UploadStatus.UPLOADED)
            } else {
                // The failure branch keys the attachment on the value that
                // AttachmentUtils.parseUri returns for downloadUrl. It marks the attachment
                // UPLOAD_FAILURE and copies displayOrder into width and size into height.
                val remoteUrl = AttachmentUtils.parseUri(attachment.downloadUrl)
                m.attachment =
                    MessageAttachment(remoteUrl, UploadStatus.UPLOAD_FAILURE).apply {
                        width = attachment.displayOrder
                        height = attachment.size
                        mimeType = attachment.mimeType
                    }
            }
            // These fields are set on whichever attachment the branch above created. A null
            // duration is stored as 0, and uri is parsed from downloadUrl only when that value is
            // non-null.
            m.attachment?.apply {
                duration = attachment.duration ?: 0
                localFilePath = attachment.remoteUrl
                url = attachment.downloadUrl
                uri = attachment.downloadUrl?.let { Uri.parse(it) }
                name = attachment.name
            }
            // An audio file in a type 2 message is shown as a file attachment (type 8)
            if (attachment.isAudio()) {
                if (m.type == null || m.type != 2) {
                    m.attachment?.attachmentType = "VOICE"
                } else {
                    m.type = 8
                    m.attachment?.attachmentType = "ATTACHMENT"
                }
            }
        }
        // The row's selected flag becomes sendToMedicalStaff.
        m.sendToMedicalStaff = item.selected
        // As in fromCachedMessage, a Reply object is always present afterwards, even if
        // lastMessage is null.
        m.reply?.apply {
            messageId = item.lastMessage
        } ?: run {
            m.reply = Reply().apply {
                messageId = item.lastMessage
            }
        }
        return m
    }

    /**
     * If the event carries no message, the result holds only room, requestId and SENT status.
     */
    fun fromWrappedMessage(room: String, eventMessage: MessageSentEvent): ContentMessage {
        val m = ContentMessage()
        m.roomId = room
        m.idRequest = eventMessage.requestId
        m.status = SendStatus.SENT
        // Inside apply, the bare officeId and user resolve to the event's message. The other
        // fields reach the same object through eventMessage.message explicitly.
        eventMessage.message?.apply {
            // An event attachment with no file id is skipped, as in fromSentMessage.
            m.id = eventMessage.message!!.id
            m.officeId = officeId
            m.officeUserId = user
            m.type = eventMessage.message!!.type
            // created is converted only when present; otherwise the default is kept.
            if (eventMessage.message!!.created != null) {
                m.created = Date(eventMessage.message!!.created!!)
            }
            m.starred = eventMessage.message?.starred
            m.text = eventMessage.message?.text?.trim()
            m.stamp = eventMessage.message?.stamp
            eventMessage.message?.attachment?.takeIf { it.fileId != null }?.let { attachment ->
                m.attachment = MessageAttachment(
                    eventMessage.message!!.attachment!!.fileId!!,
                    UploadStatus.UPLOADED
                )
                m.attachment?.apply {
                    size = attachment.size
                    mimeType = attachment.mimeType
                    name = attachment.name
                    width = attachment.width?.toInt()
                    height = attachment.height?.toInt()
                    duration = attachment.duration
                    // Both localFilePath and url receive the same fileUrl.
                    localFilePath = attachment.fileUrl
                    url = attachment.fileUrl
                    attachment.created?.let { created = Date(it.toLong()) }
                }
                // An audio file in a type 2 message is shown as a file attachment (type 8)
                if (attachment.isAudioFile) {
                    if (m.type == null || m.type != 2) {
                        m.attachment?.attachmentType = "VOICE"
                    } else {
                        m.type = 8
                        m.attachment?.attachmentType = "ATTACHMENT"
                    }
                }
            }
            m.seenCnt = eventMessage.message?.seenCnt
            m.read = eventMessage.message?.read
            m.deleted = eventMessage.message?.deleted
            // Either the old or the new flag set to true marks the message. When both are null or
            // false, the value is false, never null.
            m.sendToMedicalStaff = eventMessage.message?.sendToMedicalStaff == true ||
                eventMessage.message?.newSendToMedicalStaff == true
            // A missing readers set becomes an empty HashSet, and guideLineModeOn defaults to
            // false, so neither is left null.
            m.readers = eventMessage.message?.readers ?: HashSet()
            m.reply = eventMessage.message?.reply
            m.keywords = eventMessage.message?.keywords
            m.guideLineModeOn = eventMessage.message?.guideLineModeOn ?: false
        }
        return m
    }
}
