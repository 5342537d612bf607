/*
 * Holds one chat message attachment on top of the shared Attachment fields, adding a local content
 * Uri, an upload status and the sender. Instances come from a picked local Uri, from a file id,
 * from a cached AttachmentRecord, from Firebase Storage metadata or from a reply's attachment. The
 * three companion converters mark the result UPLOADED and derive storage paths from the room id
 * and file id. copyLocalData and copyMetadata merge another attachment's present values into this
 * one, and isReadyToDisplay and isReadyToUse decide what the UI may do with it. Parcelling writes
 * the status after the base fields.
 */
package jp.syvemex.app.domain.model.chat.attactment

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

import app.attachment.AttachmentRecord

import app.util.AppEnvironment
import app.util.ImageUtils
import app.util.StoragePaths

import com.google.firebase.storage.StorageMetadata

import java.io.File
import java.util.Date

import jp.syvemex.app.R
import jp.syvemex.app.common.extension.getStoragePath
import jp.syvemex.app.domain.model.chat.view.MessageItemView
import jp.syvemex.app.domain.model.common.Attachment

import app.upload.UploadStatus

class MessageAttachment() : Attachment() {
    /**
     * Content Uri of a local file; when set, an image or video counts as displayable even before
     * any upload.
     */
    var uri: Uri? = null
    var isFromLocal = false
    /**
     * New attachments start as UPLOADING; each companion converter switches this to UPLOADED.
     */
    var status: UploadStatus = UploadStatus.UPLOADING

    /** Who sent the file, as the chat event's attachment names it (its owner). */
    var creator: String? = null

    /**
     * Used for a locally picked file, before it has a file id.
     */
    constructor(uri: Uri?, status: UploadStatus) : this() {
        this.uri = uri
        this.status = status
    }

    constructor(fileId: String) : this() {
        this.fileId = fileId
    }

    constructor(fileId: String, status: UploadStatus) : this() {
        this.fileId = fileId
        this.status = status
    }

    /**
     * Keeps localFilePath in step with uri by storing the Uri's string form in it.
     */
    fun updateUri(uri: Uri) {
        this.localFilePath = uri.toString()
        this.uri = uri
    }

    /**
     * Null dimensions count as 0, so both must be set and positive.
     */
    fun hasWidthHeight(): Boolean = (width ?: 0) > 0 && (height ?: 0) > 0

    public override fun clone(): Any {
        return super.clone()
    }

    /**
     * Decided per media kind: an image needs a local uri or, once uploaded, an originalPath; a
     * video the same with thumbnailPath; audio only a positive duration; a generic file a name and
     * a mime type; anything else is never ready. Because && binds tighter than ||, a non-null uri
     * alone is enough for images and videos.
     */
    fun isReadyToDisplay(): Boolean {
        return if (isImage) {
            uri != null || status == UploadStatus.UPLOADED && !TextUtils.isEmpty(originalPath)
        } else if (isVideo) {
            uri != null || status == UploadStatus.UPLOADED && !TextUtils.isEmpty(thumbnailPath)
        } else if (isAudio) {
            duration > 0
        } else if (isFile) {
            !TextUtils.isEmpty(name) && !TextUtils.isEmpty(mimeType)
        } else {
            false
        }
    }

    /**
     * Stricter than isReadyToDisplay: the upload must be finished, the message sent, the file id
     * non-empty and no error set; audio also needs a local file path.
     */
    fun isReadyToUse(message: MessageItemView): Boolean {
        return isReadyToDisplay()
                && status == UploadStatus.UPLOADED && message.isSent()
                && !TextUtils.isEmpty(fileId) && !isError
                && (!isAudio || !TextUtils.isEmpty(localFilePath))
    }

    fun hasInfo(): Boolean {
        return if (this.isUploaded) {
            // Copied to a local val so the null check can smart-cast a mutable property; an
            // attachment that is not uploaded always passes.
            val fileId = fileId
            fileId != null && fileId.isNotEmpty()
        } else {
            true
        }
    }

    fun getImageBitmapByteArray(context: Context): ByteArray? {
        val reqWidth = context.resources.getDimensionPixelSize(R.dimen.upload_attachment_image_width)
        val reqHeight = context.resources.getDimensionPixelSize(R.dimen.upload_attachment_image_height)
        // The dimension lookups above always run, but nothing is decoded when there is no local
        // uri and the result is then null.
        val uri = this.uri ?: return null
        // The requested size comes from the upload width and height resources, and the bitmap is
        // compressed as JPEG at quality 100.
        val bitmap = ImageUtils.loadBitmapWithFallback(context, uri, reqWidth, reqHeight)
        return ImageUtils.compressBitmap(bitmap, Bitmap.CompressFormat.JPEG, 100)
    }

    /**
     * Copies only values that are present: null strings, a zero or negative size or duration, and
     * null or non-positive dimensions are skipped, so the values already here survive. The uri is
     * taken only when the source is itself a MessageAttachment.
     */
    fun copyLocalData(attachment: Attachment) {
        attachment.mimeType?.let { this.mimeType = it }
        attachment.name?.let { this.name = it }
        if (attachment.size > 0) this.size = attachment.size
        if ((attachment.width ?: 0) > 0) this.width = attachment.width
        if ((attachment.height ?: 0) > 0) this.height = attachment.height
        if (attachment.duration > 0) this.duration = attachment.duration
        attachment.localFilePath?.let { this.localFilePath = it }
        attachment.url?.let { this.url = it }
        (attachment as? MessageAttachment)?.uri?.let { this.uri = it }
    }

    /** copyLocalData, and where the file is kept: its id and storage paths, as a cached record, the fetched details or an upload's result give them. */
    fun copyMetadata(attachment: Attachment) {
        copyLocalData(attachment)
        // As with the local fields, a null id or path leaves the current one in place.
        attachment.fileId?.let { this.fileId = it }
        attachment.originalPath?.let { this.originalPath = it }
        attachment.thumbnailPath?.let { this.thumbnailPath = it }
    }

    /** True when [attachment] holds nothing that copyLocalData would change here; a voice file's duration counts too. */
    fun isSameMetadata(attachment: MessageAttachment, isVoice: Boolean): Boolean =
        mimeType == attachment.mimeType && name == attachment.name && size == attachment.size &&
            width == attachment.width && height == attachment.height && localFilePath == attachment.localFilePath &&
            url == attachment.url && uri == attachment.uri && (!isVoice || duration == attachment.duration)

    /**
     * The status name follows the base fields, so the Parcel constructor must read them in the
     * same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeString(this.status.name)
    }

    /**
     * Mirrors writeToParcel: the base fields are read first through readParcel, then the status
     * string, which valueOf maps back to the enum.
     */
    constructor(parcelIn: Parcel) : this() {
        readParcel(parcelIn)
        val s = parcelIn.readString()
        this.status = UploadStatus.valueOf(s ?: UploadStatus.UPLOADED.status.toString())
    }

    /**
     * Serves as the Parcelable CREATOR that the platform looks up, and also holds the converters.
     */
    companion object CREATOR : Parcelable.Creator<MessageAttachment> {
        override fun createFromParcel(parcelIn: Parcel): MessageAttachment {
            return MessageAttachment(parcelIn)
        }

        override fun newArray(size: Int): Array<MessageAttachment?> {
            return arrayOfNulls(size)
        }

        // Path of a file with the given name in the app's storage directory
        fun genLocalFilePath(name: String): String {
            // Uses the application context, so callers need not pass a Context.
            return AppEnvironment.application.applicationContext.getStoragePath() + File.separator + name
        }

        /**
         * Builds an attachment from a cached record. The record's created value is read as epoch
         * milliseconds through toLong.
         */
        fun convertFromRealmEntity(roomId: String, entity: AttachmentRecord): MessageAttachment {
            return MessageAttachment().also { a ->
                a.id = entity.id
                a.fileId = entity.fileId
                a.name = entity.name
                a.url = entity.url
                a.size = entity.size
                a.mimeType = entity.mimeType
                (entity.created)?.let { 
                    a.created = Date(it.toLong())
                }
                a.width = entity.width
                a.height = entity.height

                a.status = UploadStatus.UPLOADED
                // fileId!! throws when the record has no file id.
                a.originalPath = StoragePaths.roomFilePath(roomId, a.fileId!!)
                // A thumbnail path is set only for images and videos.
                if (a.isImage || a.isVideo) {
                    a.thumbnailPath = StoragePaths.chatThumbPath(roomId, a.fileId!!)
                }
                // A missing duration becomes 0, which isReadyToDisplay treats as not ready for
                // audio.
                a.duration = entity.duration ?: 0
                a.localFilePath = entity.localPath
            }
        }

        /**
         * Builds an attachment from Firebase Storage metadata and a download URL; name, width and
         * height are read from custom metadata keys.
         */
        fun convertFromStorage(roomId: String, fileId: String, metadata: StorageMetadata, downloadUrl: String, timestamp: Long = 0): MessageAttachment {
            return MessageAttachment().apply {
                this.fileId = fileId
                this.name = metadata.getCustomMetadata("name")
                this.url = downloadUrl
                this.size = metadata.sizeBytes
                this.mimeType = metadata.contentType
                // A timestamp of 0 or less, the default, falls back to the stored object's
                // creation time; for example, timestamp 0 uses metadata.creationTimeMillis.
                this.created = Date(if (timestamp <= 0) metadata.creationTimeMillis else timestamp)
                this.status = UploadStatus.UPLOADED
                // A missing key leaves the dimension null, while a non-numeric value makes toInt
                // throw NumberFormatException.
                this.width = metadata.getCustomMetadata("width")?.toInt()
                this.height = metadata.getCustomMetadata("height")?.toInt()
                this.originalPath = StoragePaths.roomFilePath(roomId, fileId)
                if (isImage || isVideo) {
                    this.thumbnailPath = StoragePaths.chatThumbPath(roomId, fileId)
                }
            }
        }

        /**
         * Builds an attachment from a reply's attachment and records its owner as creator. Unlike
         * the cached-record converter, it accepts a null fileId, which just leaves both paths
         * null.
         */
        fun convertFromReply(roomId: String, attachment: jp.syvemex.app.domain.model.chat.Attachment): MessageAttachment {
            return MessageAttachment().apply {
                this.fileId = attachment.fileId
                this.size = attachment.size
                this.mimeType = attachment.mimeType
                this.created = attachment.created?.let { Date(it) }
                this.creator = attachment.owner
                this.status = UploadStatus.UPLOADED
                // Converted with toInt; a null dimension stays null.
                this.width = attachment.width?.toInt()
                this.height = attachment.height?.toInt()
                this.originalPath = attachment.fileId?.let { StoragePaths.roomFilePath(roomId, it) }
                if (isImage || isVideo) {
                    this.thumbnailPath = attachment.fileId?.let { StoragePaths.chatThumbPath(roomId, it) }
                }
            }
        }
    }
}
