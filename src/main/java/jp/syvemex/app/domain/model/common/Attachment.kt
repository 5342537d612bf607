package jp.syvemex.app.domain.model.common

import jp.syvemex.app.domain.model.chat.request.SendMessageRequest
import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import jp.syvemex.app.domain.model.chat.request.ChatFile
import jp.syvemex.app.domain.model.chat.AttachmentListCommand
import app.attachment.AttachmentRecord
import app.util.StoragePaths

/**
 * A file attached to a group article, a comment or a chat message: where it is stored (its
 * storage file id, original and thumbnail paths, download url), what it is (mime type, size,
 * image size, duration) and whether it is uploaded. Not the chat event's
 * jp.syvemex.app.domain.model.chat.Attachment, whose dates are epoch numbers and whose image size
 * is in floats: MessageAttachment.convertFromReply turns that one into this one.
 */
open class Attachment() : Parcelable, Cloneable {
    var id: String? = null
    var fileId: String? = null
    var name: String? = null
    var url: String? = null
    var size: Long = 0
    var mimeType: String? = null
    var created: Date? = null
    var width: Int? = null
    var height: Int? = null
    var duration: Int = 0
    var originalPath: String? = null
    var thumbnailPath: String? = null
    var localFilePath: String? = null
    var officeId: String? = null
    var sendToMedicalStaff: Boolean = false
    var isShowMedicalStaff: Boolean = true  // false only for a file sent to the medical staff of another office (AttachmentPresenter)
    var isError: Boolean = false

    /** False only for a file picked on this device that is not in storage yet. */
    var isUploaded: Boolean = true

    /** The storage file id. */
    constructor(fileId: String) : this() {
        this.fileId = fileId
    }

    /** An attachment entry of the realtime database: its key and its storage file id. */
    constructor(id: String, fileId: String) : this() {
        this.id = id
        this.fileId = fileId
    }

    constructor(parcel: Parcel) : this() {
        readParcel(parcel)
    }

    val isImage: Boolean
        get() = mimeType?.startsWith("image") == true

    val isVideo: Boolean
        get() = mimeType?.startsWith("video") == true

    val isAudio: Boolean
        get() = mimeType?.startsWith("audio") == true

    val isSvg: Boolean
        get() = mimeType?.contains("svg") == true

    val isGif: Boolean
        get() = mimeType?.contains("gif") == true

    /** A GIF or an SVG, which Glide loads from the original file rather than the thumbnail. */
    val isGifOrSvg: Boolean
        get() = isGif || isSvg

    /** The storage path that the upload (scan) result gave the file. */
    var path: String? = null

    /** Any other kind of file with a known type (PDF, documents...). */
    val isFile: Boolean
        get() = mimeType != null && !isImage && !isVideo && !isAudio

    /** An image or a video, which the chat shows as media. */
    val isMedia: Boolean
        get() = isImage || isVideo

    /** Whether a comment can show the file: its type is known, and an image or a video has its size. */
    fun hasDisplayInfoForComment(): Boolean =
        mimeType != null && (!isMedia || ((width ?: 0) > 0 && (height ?: 0) > 0))

    /** How a chat message shows an audio file: "VOICE" (a voice message) or "ATTACHMENT" (a file). */
    var attachmentType: String? = null

    /** The group storage folder the file belongs to (set by the group loaders, not parcelled); names its thumb_ copy. */
    var groupPath: String? = null
        set(value) {
            field = value
            if (value != null && fileId != null) thumbnailPath = StoragePaths.groupThumbPath(value, fileId!!)
        }

    /** Reads the fields in the order [writeToParcel] writes them. */
    protected fun readParcel(parcel: Parcel) {
        id = parcel.readString()
        fileId = parcel.readString()
        name = parcel.readString()
        url = parcel.readString()
        size = parcel.readLong()
        mimeType = parcel.readString()
        created = (parcel.readValue(Long::class.java.classLoader) as? Long)?.let { Date(it) }
        width = parcel.readValue(Int::class.java.classLoader) as? Int
        height = parcel.readValue(Int::class.java.classLoader) as? Int
        duration = parcel.readInt()
        originalPath = parcel.readString()
        thumbnailPath = parcel.readString()
        localFilePath = parcel.readString()
        officeId = parcel.readString()
        sendToMedicalStaff = parcel.readByte() != 0.toByte()
        isShowMedicalStaff = parcel.readByte() != 0.toByte()
        isError = parcel.readByte() != 0.toByte()
        isUploaded = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(fileId)
        parcel.writeString(name)
        parcel.writeString(url)
        parcel.writeLong(size)
        parcel.writeString(mimeType)
        parcel.writeValue(created?.time)
        parcel.writeValue(width)
        parcel.writeValue(height)
        parcel.writeInt(duration)
        parcel.writeString(originalPath)
        parcel.writeString(thumbnailPath)
        parcel.writeString(localFilePath)
        parcel.writeString(officeId)
        parcel.writeByte(if (sendToMedicalStaff) 1 else 0)
        parcel.writeByte(if (isShowMedicalStaff) 1 else 0)
        parcel.writeByte(if (isError) 1 else 0)
        parcel.writeByte(if (isUploaded) 1 else 0)
    }

    fun changeMimeType(mimeType: String) {
        this.mimeType = mimeType
    }

    override fun describeContents(): Int = 0

    public override fun clone(): Any = super.clone()

    /** This file as the device keeps it, under [containerId] (its room or group). */
    fun convertToRlmEntity(containerId: String?): AttachmentRecord = AttachmentRecord().also {
        it.fileId = fileId
        it.id = id
        it.name = name
        it.created = created?.time
        it.url = url
        it.size = size
        it.mimeType = mimeType
        it.width = width
        it.height = height
        it.containerId = containerId
        it.originalPath = originalPath
        it.thumbnailPath = thumbnailPath
        it.isShowMedicalStaff = isShowMedicalStaff
        it.officeId = officeId
        it.sendToMedicalStaff = sendToMedicalStaff
        it.localPath = localFilePath
        it.duration = duration
    }

    companion object CREATOR : Parcelable.Creator<Attachment> {
        override fun createFromParcel(parcel: Parcel): Attachment = Attachment(parcel)

        override fun newArray(size: Int): Array<Attachment?> = arrayOfNulls(size)

        /** A file as Firebase Storage keeps it: its metadata (name, size, type, time, image size, path) and its download URL. */
        @JvmStatic
        fun convertFromFirebaseEntity(metadata: com.google.firebase.storage.StorageMetadata, downloadUrl: String): Attachment = Attachment().apply {
            name = metadata.getCustomMetadata("name")
            url = downloadUrl
            size = metadata.sizeBytes
            mimeType = metadata.contentType
            created = Date(metadata.creationTimeMillis)
            width = metadata.getCustomMetadata("width")?.toInt()
            height = metadata.getCustomMetadata("height")?.toInt()
            originalPath = metadata.path
            fileId = metadata.path?.substringAfterLast('/')  // group/{g}/{fileId}
        }

        /** A file as the local store keeps it; null when there is no stored copy. */
        @JvmStatic
        fun convertFromRealmEntity(entity: AttachmentRecord?): Attachment? = entity?.let {
            Attachment().apply {
                id = it.id
                fileId = it.fileId
                name = it.name
                created = it.created?.let { time -> Date(time) }
                url = it.url
                size = it.size
                mimeType = it.mimeType
                width = it.width
                height = it.height
                originalPath = it.originalPath
                thumbnailPath = it.thumbnailPath
                isShowMedicalStaff = it.isShowMedicalStaff
                officeId = it.officeId
                sendToMedicalStaff = it.sendToMedicalStaff
                localFilePath = it.localPath
                duration = it.duration ?: 0
            }
        }

        /** The order attachments are listed in: oldest first by creation time (a missing time first). */
        @JvmStatic
        fun comparator(first: Attachment, second: Attachment): Int = compareValues(first.created, second.created)

        /** The files of a post as the approval flow sends them (the inverse of convertFromApproveAttachmentEntity). */
        @JvmStatic
        fun convertAttachmentsEntity(attachments: List<Attachment>): ArrayList<ChatFile> = ArrayList(attachments.map { attachment ->
            ChatFile().apply {
                id = attachment.id
                fileId = attachment.fileId
                name = attachment.name
                path = attachment.url
                size = attachment.size
                mimeType = attachment.mimeType
                created = attachment.created?.time
                width = attachment.width
                height = attachment.height
            }
        })

        /** A file of an approval request (a consult or an event) as the server sends it. */
        @JvmStatic
        fun convertFromApproveAttachmentEntity(entity: ChatFile): Attachment = Attachment().apply {
            id = entity.id
            fileId = entity.fileId
            name = entity.name
            url = entity.path
            size = entity.size ?: 0
            mimeType = entity.mimeType
            created = entity.created?.let { Date(it) }
            width = entity.width
            height = entity.height
        }

        /** An uploaded file as the upload's scan answers it: its first result, empty without one. */
        @JvmStatic
        fun convertFromUploadFileEntity(result: app.scan.ScanResponse?): Attachment = Attachment().apply {
            val file = result?.results?.firstOrNull() ?: return@apply
            fileId = file.fileId
            name = file.name
            path = file.firPath
            url = file.downloadUrl
            size = file.size ?: 0
            mimeType = file.contentType
            created = file.createTime?.let { Date(it) }
            width = file.width
            height = file.height
        }

        /** A file of a chat room's attachment list (attachment_listed), stored under the room's paths. */
        @JvmStatic
        fun convertFromEntity(roomId: String, entity: AttachmentListCommand.Attachment2): Attachment = Attachment().apply {
            fileId = entity.fileId
            name = entity.name
            size = entity.size ?: 0
            mimeType = entity.mimetype
            created = entity.created?.let { Date(it) }
            width = entity.width?.toInt()
            height = entity.height?.toInt()
            officeId = entity.officeId
            sendToMedicalStaff = entity.sendToMedicalStaff
            entity.fileId?.let {
                originalPath = StoragePaths.roomFilePath(roomId, it)
                thumbnailPath = StoragePaths.chatThumbPath(roomId, it)
            }
        }

        /** The file of a chat message post (a message awaiting approval or a scheduled one). */
        @JvmStatic
        fun convertFromAttachmentMessage(entity: SendMessageRequest.Attachment2): Attachment = Attachment().apply {
            id = entity.id
            fileId = entity.file_Id
            name = entity.name
            url = entity.fileUrl ?: entity.path
            size = entity.size
            mimeType = entity.mimeType ?: entity.mimeTypes
            duration = entity.duration
        }

        /** A file of a group comment as the server lists it (its ids, kind and image size). */
        @JvmStatic
        fun convertFromAttachmentInfo(entity: app.article.AttachmentInfo): Attachment = Attachment().apply {
            id = entity.attachmentId
            fileId = entity.fileId
            mimeType = entity.mimeType
            width = entity.width
            height = entity.height
        }

        /** A file as the local (Realm) cache keeps it; [uploaded] tells whether it is on the server already. */
        @JvmStatic
        @JvmOverloads
        fun convertFromRealmChatEntity(entity: app.attachment.AttachmentRecord, uploaded: Boolean = true): Attachment = Attachment().apply {
            id = entity.id
            fileId = entity.fileId
            name = entity.name
            url = entity.url
            size = entity.size
            mimeType = entity.mimeType
            created = entity.created?.let { Date(it) }
            width = entity.width
            height = entity.height
            duration = entity.duration ?: 0
            originalPath = entity.originalPath
            thumbnailPath = entity.thumbnailPath
            localFilePath = entity.localPath
            officeId = entity.officeId
            sendToMedicalStaff = entity.sendToMedicalStaff
            isShowMedicalStaff = entity.isShowMedicalStaff
            isUploaded = uploaded
        }
    }
}
