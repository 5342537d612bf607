package app.group

import app.firebase.StorageTaskConverter
import app.remote.api.AttachmentApi
import app.remote.api.GroupInfoApi
import app.util.AppEnvironment
import app.util.ImageUtils
import jp.syvemex.app.domain.model.common.Attachment
import w7.q_2

internal class OfflineQueue {

    lateinit var repos: GroupInfoApi

    lateinit var attachmentRepos: AttachmentApi

    /**
     * Only key presence is read, so unmarking has to remove the key rather than store false.
     */
    private val uploadedCache by lazy { mutableMapOf<String, Boolean>() }

    /**
     * @return true if contentId is in cache.
     */
    fun isUploadCached(contentId: String): Boolean {
        return uploadedCache.containsKey(contentId)
    }

    fun markUploadCached(contentId: String) {
        uploadedCache[contentId] = true
    }

    fun unmarkUploadCached(contentId: String) {
        uploadedCache.remove(contentId)
    }

    private fun loadAttachmentSize(attachment: Attachment): q_2<Attachment> {
        return q_2.e0 {
            // A null url throws. Width, height and mime type are taken from the first, second and
            // third values of the image info, and the same attachment object is changed and
            // emitted.
            val info = ImageUtils.instance.getImageInfo(attachment.url!!)
            attachment.apply {
                width = info.first
                height = info.second
                this.mimeType = info.third
            }
        }.I0(AppEnvironment.instance.ioScheduler)
    }

    /**
     * Loads the size of an attachment that is not uploaded, else the stored attachment.
     */
    fun loadAttachment(groupId: String, attachment: Attachment): q_2<Attachment> {
        // Attachments that are not uploaded skip the remote lookup and only get their size filled
        // in. Uploaded ones must have a non-null fileId.
        if (!attachment.isUploaded) return loadAttachmentSize(attachment)
        return attachmentRepos.getAttachmentEntity(attachment.fileId!!)
                .I0(AppEnvironment.instance.networkScheduler)
                .W {

                    // A stored entity with no mediaUrl is fetched from storage again and saved
                    // locally. Otherwise it is converted and tagged with the group.
                    val observer = if (it.mediaUrl == null) {

                        fetchStoredAttachment(groupId, attachment.fileId)
                    } else {
                        Attachment.convertFromRealmEntity(it)?.apply {
                            this.groupPath = groupId
                        }.let {
                            q_2.h0(it)
                        }
                    }
                    observer
                }
    }

    /**
     * Loads the attachment [fileId] of [groupId] from storage and saves it locally.
     */
    fun fetchStoredAttachment(groupId: String, fileId: String?): q_2<Attachment> {
        // The mime type is held across steps so that a thumbnail's type can replace the main
        // file's type before the attachment is built.
        var mimeType: String? = null

        return attachmentRepos.getUploadTask(groupId, fileId!!)
                .W { x ->
                    mimeType = x.r()
                    // an octet-stream file takes the mime type of its thumbnail when one exists
                    if (mimeType!!.startsWith("application/octet-stream")) {
                        // The thumbnail is looked up as "thumb_" + fileId. Either way the main
                        // file's metadata is passed on for the download url, and only the mime
                        // type may change.
                        attachmentRepos.checkAttachment(
                            groupId,
                            Attachment("thumb_" + fileId)
                        )
                            .W {
                                if (it) {
                                    attachmentRepos.getUploadTask(
                                        groupId, "thumb_"
                                            + fileId
                                    )
                                } else {
                                    q_2.h0(x)
                                }
                            }
                            .i0 { meta -> mimeType = meta.r(); x }
                    } else {
                        q_2.h0(x)
                    }
                }
                .W { metadata ->
                    StorageTaskConverter.observeDownloadUrl(metadata.w()!!)
                        .i0 { uri -> Pair(metadata, uri) }
                }
                .i0 { xy ->
                    Attachment.convertFromFirebaseEntity(xy.first, xy.second.toString() ?: "")
                        .apply {
                            this.groupPath = groupId
                            // mimeType was set in the first step, so it is non-null by this point.
                            changeMimeType(mimeType!!)
                        }
                }
                .n0(AppEnvironment.instance.networkScheduler)
                .M { saveAttachment(groupId, it) }
    }

    private fun saveAttachment(groupId: String, attachment: Attachment) {
        // The local record is converted with the same groupId that was set as groupPath.
        attachmentRepos.saveAttachmentLocal(attachment.convertToRlmEntity(groupId))
    }
}
