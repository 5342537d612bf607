/*
 * Resolves attachments for a group. An attachment that is not yet uploaded gets its width, height
 * and mime type read from its URL on the io scheduler. An uploaded one is read from
 * attachmentRepos, and if that record has no URL it is rebuilt from storage metadata and a
 * download URL, then saved locally. A separate in-memory map tracks upload-cached content ids and
 * plays no part in loading.
 */
package app.group

import app.firebase.StorageTaskConverter
import app.remote.api.AttachmentApi
import app.remote.api.GroupInfoApi
import app.util.AppEnvironment
import app.util.ImageUtils
import jp.syvemex.app.domain.model.common.Attachment
import io.reactivex.Observable

class OfflineQueue {

    lateinit var repos: GroupInfoApi

    lateinit var attachmentRepos: AttachmentApi

    /**
     * Created on first access. Only key presence is checked, and stored values are always true.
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

    private fun loadAttachmentSize(attachment: Attachment): Observable<Attachment> {
        return Observable.fromCallable {
            // The URL must be non-null. The triple's parts are assigned as width, height and mime
            // type, in that order.
            val info = ImageUtils.instance.getImageInfo(attachment.url!!)
            // The same Attachment instance is changed in place and emitted.
            attachment.apply {
                width = info.first
                height = info.second
                this.mimeType = info.third
            }
        }.subscribeOn(AppEnvironment.instance.ioScheduler)
    }

    /**
     * Loads the size of an attachment that is not uploaded, else the stored attachment.
     */
    fun loadAttachment(groupId: String, attachment: Attachment): Observable<Attachment> {
        if (!attachment.isUploaded) return loadAttachmentSize(attachment)
        return attachmentRepos.getAttachment(attachment.fileId!!)
                .subscribeOn(AppEnvironment.instance.networkScheduler)
                .flatMap {

                    // A stored record with no URL is fetched again from storage. Otherwise it is
                    // converted and tagged with groupId.
                    val observer = if (it.url == null) {

                        fetchStoredAttachment(groupId, attachment.fileId)
                    } else {
                        Attachment.convertFromRealmEntity(it)?.apply {
                            this.groupPath = groupId
                        }.let {
                            Observable.just(it)
                        }
                    }
                    observer
                }
    }

    /**
     * Loads the attachment [fileId] of [groupId] from storage and saves it locally.
     */
    fun fetchStoredAttachment(groupId: String, fileId: String?): Observable<Attachment> {
        // The lambdas below capture this, so the last content type seen, which may be the
        // thumbnail's, reaches changeMimeType.
        var mimeType: String? = null

        return attachmentRepos.getUploadTask(groupId, fileId!!)
                .flatMap { x ->
                    mimeType = x.getContentType()
                    // an octet-stream file takes the mime type of its thumbnail when one exists
                    if (mimeType!!.startsWith("application/octet-stream")) {
                        // When the check passes, the metadata for "thumb_" plus fileId is loaded
                        // only for its content type, and the original metadata x continues. For
                        // fileId "a", an octet-stream file whose "thumb_a" passes takes thumb_a's
                        // type. Otherwise x's own type is set again.
                        attachmentRepos.canSaveAttachment(
                            groupId,
                            Attachment("thumb_" + fileId)
                        )
                            .flatMap {
                                if (it) {
                                    attachmentRepos.getUploadTask(
                                        groupId, "thumb_"
                                            + fileId
                                    )
                                } else {
                                    Observable.just(x)
                                }
                            }
                            .map { meta -> mimeType = meta.getContentType(); x }
                    } else {
                        Observable.just(x)
                    }
                }
                .flatMap { metadata ->
                    StorageTaskConverter.observeDownloadUrl(metadata.getReference()!!)
                        .map { uri -> Pair(metadata, uri) }
                }
                .map { xy ->
                    Attachment.convertFromFirebaseEntity(xy.first, xy.second.toString() ?: "")
                        .apply {
                            // changeMimeType replaces the converted type with the captured value,
                            // which may come from the thumbnail.
                            this.groupPath = groupId
                            changeMimeType(mimeType!!)
                        }
                }
                .observeOn(AppEnvironment.instance.networkScheduler)
                .doOnNext { saveAttachment(groupId, it) }
    }

    private fun saveAttachment(groupId: String, attachment: Attachment) {
        // Called from doOnNext on the network scheduler, so each attachment is written locally
        // before subscribers receive it.
        attachmentRepos.putLocalAttachment(attachment.convertToRlmEntity(groupId))
    }
}
