/*
 * Turns a content Uri into multipart upload parts and sends them through the injected
 * DrugSearchService. Chat attachments take two steps: createAttachmentUpload or
 * prepareAttachmentParts builds a list of UploadRequest values, chosen by MIME type or a .heic
 * name, and uploadAll then sends that list as one request for plain files or two for an image and
 * its thumbnail. The other public methods (uploadByUri, uploadGroupAttachment and the three icon
 * methods) build their parts and call searchDrugs directly. Images go through decode-and-compress
 * helpers, and every other file is streamed through an ErrorHandler body built from the content
 * resolver. Every path sends "dir + name" as a text body, and the optional text fields are sent
 * only when they are non-null.
 */
package app.usecase2

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import app.core.service.DeletionService
import app.drugsearch.network.DrugSearchService
import app.scan.ScanResponse
import app.upload.UploadRequest
import app.util.ErrorHandler
import app.util.ImageUtils
import app.util.StoragePaths
import app.content.change.MediaItem2
import java.util.concurrent.ExecutionException
import javax.inject.Inject
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.getDisplayName
import jp.syvemex.app.common.extension.getMimeType
import jp.syvemex.app.domain.model.chat.attactment.MessageAttachment
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import io.reactivex.Observable

/**
 * Holds no state besides the three injected fields. Every method builds its request bodies fresh
 * from its arguments, so one call does not affect another.
 */
class AttachmentUploader {

    /**
     * Field injection means the instance must be injected before any method runs, or reading this
     * lateinit property throws UninitializedPropertyAccessException. Every send in this class goes
     * through it, via fetchDrugDetail or searchDrugs.
     */
    @Inject
    lateinit var uploadFileRepository: DrugSearchService
    @Inject
    lateinit var apiService: DeletionService
    /**
     * Used to resolve display names, MIME types and dimension resources, and to reach the content
     * resolver for streamed file bodies. It has the same injection precondition as the field
     * above.
     */
    @Inject
    lateinit var context: Context

    /**
     * Wraps prepareAttachmentParts in a cold Observable, so the work runs on each subscription, on
     * whatever thread subscribes, and emits one list before completing. An exception thrown while
     * preparing reaches the subscriber through onError from RxJava's create rather than being
     * thrown to the caller.
     */
    fun createAttachmentUpload(attachment: MessageAttachment, currentTimeMillis: Long, officeUserId: String, chatId: String): Observable<ArrayList<UploadRequest>> {
        return Observable.create { subscriber ->
            subscriber.onNext(
                prepareAttachmentParts(
                    attachment,
                    currentTimeMillis,
                    officeUserId,
                    chatId
                )
            )
            subscriber.onComplete()
        }

    }

    /**
     * Picks a builder in this order: a MIME containing "image/", then a name ending in .heic (case
     * ignored) forced to "image/heic", then a MIME containing "video", and otherwise the generic
     * builder. Example: "photo.HEIC" whose MIME lacks "image/" takes the second branch, and
     * buildPartsByMimeType then finds no svg, gif, webp or png and compresses it to JPEG. Each
     * builder returns an empty list when attachment.uri is null.
     */
    @Throws(InterruptedException::class, ExecutionException::class)
    fun prepareAttachmentParts(attachment: MessageAttachment, currentTimeMillis: Long, officeUserId: String, chatId: String): ArrayList<UploadRequest> {
        // When the Uri is null or has no display name, the part label becomes the current epoch
        // milliseconds as a decimal string. That value is read fresh here, not taken from the
        // currentTimeMillis argument.
        val displayName = attachment.uri?.getDisplayName(context) ?: String.format("%d", System.currentTimeMillis())
        val imagePath = StoragePaths.chatPath(chatId)
        // The stored name comes from chatId and the caller's currentTimeMillis. The builders send
        // it as dir + name, so the same chat and timestamp give the same server path.
        val imageName = StoragePaths.timestampedChatFileName(chatId = chatId, timeStamp = currentTimeMillis)
        val mimeType = attachment.uri?.getMimeType(context) ?:  ""

        return when {
            mimeType.contains("image/") ->
                buildPartsByMimeType(attachment, mimeType, 100, imagePath, imageName, displayName, officeUserId, null, chatId)
            displayName.endsWith(".heic", true) ->
                buildPartsByMimeType(attachment, "image/heic", 100, imagePath, imageName, displayName, officeUserId, null, chatId)
            // Videos go up as a single streamed part with no thumbnail, so uploadAll takes its
            // one-request branch for them.
            mimeType.contains("video") ->
                buildVideoParts(
                    attachment = attachment,
                    thumbWidth = context.resources.getDimensionPixelSize(R.dimen.upload_attachment_thumbnail_width),
                    quality = 100,
                    dir = imagePath,
                    name = imageName,
                    fileName = displayName,
                    mime = mimeType,
                    textA = officeUserId,
                    reason = null,
                    textC = chatId
                )
            else ->
                buildGenericParts(attachment, imagePath, imageName, displayName, mimeType, officeUserId, null, chatId)
        }
    }

    @Throws(InterruptedException::class, ExecutionException::class)
    private fun buildPartsByMimeType(attachment: MessageAttachment, mimeType: String, quality: Int, dir: String, name: String, fileName: String, textA: String, reason: String?, textC: String?): ArrayList<UploadRequest> {
        // SVG, GIF and WebP sources are sent as their original stream through buildFileParts.
        // Every other image is decoded and recompressed.
        val isSvg = mimeType.contains("svg")
        val isGif = mimeType.contains("gif")
        val isWebp =   mimeType.contains("webp")

        return if (isSvg || isGif || isWebp) {
            buildFileParts(attachment, mimeType, dir, name, fileName, textA, reason, textC)
        } else {
            // Only a MIME containing "png" keeps PNG output. Any other MIME, including
            // "image/heic" and "image/jpeg", is recompressed as JPEG.
            val isPng = mimeType.contains("png")
            buildImageParts(attachment, isPng, quality, dir, name, fileName, mimeType, textA, reason, textC)
        }
    }

    /**
     * Returns two entries in a fixed order, the full image at index 0 and the thumbnail at index
     * 1, which uploadAll relies on, or an empty list if the Uri is null. Both entries share the
     * same text bodies and form file name. They differ in their bytes and in the path body, where
     * the thumbnail's name gets a "thumb_" prefix.
     */
    @Throws(InterruptedException::class, ExecutionException::class)
    private fun buildImageParts(attachment: MessageAttachment, isPng: Boolean, quality: Int, dir: String, name: String, fileName: String, mime: String, textA: String, reason: String?, textC: String?): ArrayList<UploadRequest> {
        return ArrayList<UploadRequest>().apply {
            attachment.uri?.let { uri ->
                // both missing dimensions fall back to the screen width
                val w = attachment.width ?: ImageUtils.DensityBucket.XXXHDPI.screenWidth
                val h = attachment.height ?: ImageUtils.DensityBucket.XXXHDPI.screenWidth
                // The full-size bitmap stays alive until both compressions finish and is recycled
                // only at the end, after the thumbnail has also been decoded.
                val bitmap = ImageUtils.loadBitmapWithFallback(context, uri, w, h)
                val bytes = if (isPng) ImageUtils.compressBitmap(bitmap, Bitmap.CompressFormat.PNG, quality) else ImageUtils.compressBitmap(bitmap, Bitmap.CompressFormat.JPEG, quality)

                val rbffe = RequestBody.create("text/plain".toMediaTypeOrNull(), textA)
                val rbf = reason?.let { RequestBody.create("text/plain".toMediaTypeOrNull(), reason) }
                val rbfT = textC?.let { RequestBody.create("text/plain".toMediaTypeOrNull(), textC) }
                // Server path of the full image. No separator is added between directory and name
                // here, so any slash must already be part of dir.
                val rbbp = RequestBody.create("text/plain".toMediaTypeOrNull(), dir + name)
                // The form field is "files" and the label is the display name. The bytes are the
                // compressed bitmap, not the source file.
                val body = MultipartBody.Part.createFormData("files", fileName, RequestBody.create(mime.toMediaTypeOrNull(), bytes))
                add(UploadRequest(body, rbbp, rbffe, rbf, rbfT))

                // Thumbnail bounds come from computeScaledSize applied to the same w and h, with
                // half the XXXHDPI screen width as the limit.
                val (tw, th) = ImageUtils.computeScaledSize(w, h, ImageUtils.DensityBucket.XXXHDPI.screenWidth / 2)
                val thumb = ImageUtils.loadBitmapWithFallback(context, uri, tw, th)
                // Thumbnail quality is 80 percent of the main quality, truncated to an Int:
                // quality 100 gives 80, and 99 gives 79 (from 79.2).
                val thumbBytes = if (isPng) ImageUtils.compressBitmap(thumb, Bitmap.CompressFormat.PNG, (quality*0.8).toInt()) else ImageUtils.compressBitmap(thumb, Bitmap.CompressFormat.JPEG, (quality*0.8).toInt())
                // Recycling happens only after both compress calls, and neither bitmap may be used
                // past this point.
                thumb.recycle()
                bitmap.recycle()

                val thumbName = String.format("thumb_%s", name)
                val thumbPath = RequestBody.create("text/plain".toMediaTypeOrNull(), dir + thumbName)
                // The thumbnail's media type is read from the Uri here, while the main part used
                // the mime argument.
                val rb = uri.getMimeType(context)
                val thumbPart = MultipartBody.Part.createFormData("files", fileName, RequestBody.create(rb.toMediaTypeOrNull(), thumbBytes))
                add(UploadRequest(thumbPart, thumbPath, rbffe, rbf, rbfT))
            }
        }
    }

    /**
     * Returns a single-entry list that streams the source through an ErrorHandler body built from
     * the content resolver, mime and Uri, without decoding a bitmap. The list is empty when the
     * Uri is null.
     */
    private fun buildFileParts(attachment: MessageAttachment, mime: String, dir: String, name: String, fileName: String, textA: String, reason: String?, textC: String?): ArrayList<UploadRequest> {
        return ArrayList<UploadRequest>().apply {
            attachment.uri?.let { uri ->
                val body = MultipartBody.Part.createFormData("files", fileName, ErrorHandler(context.contentResolver, mime, uri))
                val path = RequestBody.create("text/plain".toMediaTypeOrNull(), dir + name)
                val t1 = RequestBody.create("text/plain".toMediaTypeOrNull(), textA)
                val t2 = reason?.let { RequestBody.create("text/plain".toMediaTypeOrNull(), it) }
                val t3 = textC?.let { RequestBody.create("text/plain".toMediaTypeOrNull(), it) }
                add(UploadRequest(body, path, t1, t2, t3))
            }
        }
    }

    /**
     * Builds one streamed part for the video with the same path and text bodies as the other
     * builders. The result has size 1, so uploadAll takes its single-request branch.
     */
    private fun buildVideoParts(attachment: MessageAttachment, thumbWidth: Int, quality: Int,
                                dir: String, name: String, fileName: String, mime: String,
                                textA: String, reason: String? = null, textC: String? = null): ArrayList<UploadRequest> {
        return ArrayList<UploadRequest>().apply {
            attachment.uri?.let { uri ->
                val t1 = RequestBody.create("text/plain".toMediaTypeOrNull(), textA)
                val t2 = reason?.let { RequestBody.create("text/plain".toMediaTypeOrNull(), it) }
                val t3 = textC?.let { RequestBody.create("text/plain".toMediaTypeOrNull(), it) }
                val path = RequestBody.create("text/plain".toMediaTypeOrNull(), dir + name)
                val body = MultipartBody.Part.createFormData("files", fileName, ErrorHandler(context.contentResolver, mime,uri))
                add(UploadRequest(body, path, t1, t2, t3))
            }
        }
    }

    /**
     * Fallback for any type that prepareAttachmentParts does not match, building one streamed
     * part, or an empty list when the Uri is null. The shown caller always passes reason as null,
     * so that body is left out.
     */
    private fun buildGenericParts(attachment: MessageAttachment, dir: String, name: String, fileName: String, mime: String, officeUserId: String, reason: String?, chatId: String?): ArrayList<UploadRequest> {
        return ArrayList<UploadRequest>().apply {
            attachment.uri?.let { uri ->
                val path = RequestBody.create("text/plain".toMediaTypeOrNull(), dir + name)
                val officeUserIdBody = RequestBody.create("text/plain".toMediaTypeOrNull(), officeUserId)
                val reasonBody = reason?.let { RequestBody.create("text/plain".toMediaTypeOrNull(), it) }
                val chatIdBody = chatId?.let { RequestBody.create("text/plain".toMediaTypeOrNull(), it) }
                val body = MultipartBody.Part.createFormData("files", fileName, ErrorHandler(context.contentResolver, mime,uri))
                add(UploadRequest(body, path, officeUserIdBody, reasonBody, chatIdBody))
            }
        }
    }

    /**
     * Sends a list built above. Size 1 makes one fetchDrugDetail call, while any other size sends
     * index 0 and index 1 and ignores the rest. An empty list reaches the else branch, where
     * datas[0] throws IndexOutOfBoundsException before any Observable exists, so callers must pass
     * at least one entry.
     */
    fun uploadAll(datas: ArrayList<UploadRequest>): Observable<ScanResponse> {
        return if (datas.size == 1) {
            val rbbp = datas[0]
            uploadFileRepository.fetchDrugDetail(rbbp)
        } else {
            val rb = datas[0]
            val oimp = uploadFileRepository.fetchDrugDetail(rb)
            val rbThumb = datas[1]
            val oimpThumb = uploadFileRepository.fetchDrugDetail(rbThumb)

            // zip emits only after both uploads have emitted, passing on the full image's response
            // and dropping the thumbnail's. An error from either upload ends the combined stream
            // with that error.
            Observable.zip(oimp, oimpThumb) { a, b -> a }
        }
    }

    /**
     * Uploads a single Uri outside any chat: images take the decode-and-thumbnail path, video is
     * streamed, and anything else goes through uploadOtherFile. Unlike uploadGroupAttachment there
     * is no .heic name check, so a HEIC file whose MIME does not start with "image/" goes through
     * the branches below by its MIME alone.
     */
    fun uploadByUri(uri: Uri): Observable<ScanResponse> {
        val displayName = uri.getDisplayName(context) ?: String.format("%d", System.currentTimeMillis())
        val path = StoragePaths.calendarPath()
        val name = StoragePaths.timestampedFileName(displayName)
        val mime = uri.getMimeType(context)
        // Sent as the required text field. Both optional text fields are null on every branch
        // here, so their bodies are left out.
        val officeUserId = ""

        return when {
            mime.startsWith("image/") ->
                uploadAttachmentByMimeType(
                    uri = uri,
                    maxWidth = context.resources.getDimensionPixelSize(R.dimen.upload_attachment_image_width),
                    maxHeight = context.resources.getDimensionPixelSize(R.dimen.upload_attachment_image_height),
                    thumbWidth = context.resources.getDimensionPixelSize(R.dimen.upload_attachment_thumbnail_width),
                    thumbHeight = context.resources.getDimensionPixelSize(R.dimen.upload_attachment_thumbnail_height),
                    quality = 100,
                    dir = path,
                    name = name,
                    fileName = displayName,
                    mime = mime,
                    textA = officeUserId,
                    textB = null,
                    textC = null,
                    callback = null
                )

            mime.contains("video") ->
                uploadScaledImage(
                    uri = uri,
                    thumbHeight = context.resources.getDimensionPixelSize(R.dimen.upload_attachment_thumbnail_width),
                    quality = 100,
                    dir = path,
                    name = name,
                    fileName = displayName,
                    mime = mime,
                    textA = officeUserId,
                    reason = null,
                    chatId = null,
                    callback = null
                )

            else -> uploadOtherFile(uri, path, name, displayName, mime, officeUserId,  null, null)
        }
    }

    /**
     * Office icon stored under the staff identifier path, with userOfficeId as both the stored
     * name and the part label. A repeat upload for the same user and office therefore targets the
     * same path.
     */
    fun uploadOfficeIcon(uri: Uri, userOfficeId: String, officeId: String): Observable<ScanResponse> {
        val path = StoragePaths.staffIdentifierPath(officeId)
        val name = userOfficeId
        val fileName = userOfficeId

        return uploadResizedImage(
            uri = uri,
            maxWidth = context.resources.getDimensionPixelSize(R.dimen.upload_icon_image_width),
            maxHeight = context.resources.getDimensionPixelSize(R.dimen.upload_icon_image_height),
            isPng = true,
            quality = 100,
            dir = path,
            name = name,
            fileName = fileName,
            textA = userOfficeId,
            textB = null,
            textC = null
        )
    }

    /**
     * Group icon with the path from groupId and the name from StoragePaths.iconFileName(). groupId
     * is also sent as the second optional text field, which the other two icon methods leave null.
     */
    fun uploadGroupIcon(uri: Uri, userId: String, groupId: String): Observable<ScanResponse> {
        val path = StoragePaths.groupPath(groupId)
        val name = StoragePaths.iconFileName()
        val fileName = name

        return uploadResizedImage(
            uri = uri,
            maxWidth = context.resources.getDimensionPixelSize(R.dimen.upload_icon_image_width),
            maxHeight = context.resources.getDimensionPixelSize(R.dimen.upload_icon_image_height),
            isPng = true,
            quality = 100,
            dir = path,
            name = name,
            fileName = fileName,
            textA = userId,
            textB = groupId,
            textC = null
        )
    }

    /**
     * User icon using the same resized PNG path as the other icons, with the stored name from
     * StoragePaths.officePath(userOfficeId) under the staff face path.
     */
    fun uploadUserIcon(uri: Uri, userOfficeId: String, officeId: String): Observable<ScanResponse> {
        val path = StoragePaths.staffFacePath(officeId)
        val name = StoragePaths.officePath(userOfficeId)
        val fileName = name

        return uploadResizedImage(
            uri = uri,
            maxWidth = context.resources.getDimensionPixelSize(R.dimen.upload_icon_image_width),
            maxHeight = context.resources.getDimensionPixelSize(R.dimen.upload_icon_image_height),
            isPng = true,
            quality = 100,
            dir = path,
            name = name,
            fileName =fileName,
            textA = userOfficeId,
            textB = null,
            textC = null
        )
    }

    /**
     * Makes the same split as buildPartsByMimeType but sends the upload directly. SVG, GIF and
     * WebP are streamed unchanged with dimensions read from the Uri. Every other image is decoded,
     * recompressed and sent with a thumbnail, keeping PNG output only when mime contains "png".
     */
    private fun uploadAttachmentByMimeType(
        uri: Uri,
        maxWidth: Int,
        maxHeight: Int,
        thumbWidth: Int,
        thumbHeight: Int,
        quality: Int,
        dir: String,
        name: String,
        fileName: String,
        mime: String,
        textA: String,
        textB: String? = null,
        textC: String? = null,
        callback: ((MediaItem2?) -> Unit)? = null
    ): Observable<ScanResponse> {
        val isVector = mime.contains("svg")
        val isGif = mime.contains("gif")
        val isWebp = mime.contains("webp")
        return if (isVector || isGif || isWebp) {
            uploadFileWithMetadata(uri, dir, name, fileName, mime, textA, textB, textC, callback)
        } else {
            uploadImageWithThumbnail(uri, maxWidth, maxHeight, thumbWidth, thumbHeight, mime.contains("png"), quality, dir, name, fileName, mime, textA, textB, textC, callback)
        }
    }

    /**
     * Makes two searchDrugs calls, full image then thumbnail, and zips them into one Observable.
     * Decoding and compression run synchronously on the caller's thread before the Observable is
     * returned, not on subscription.
     */
    private fun uploadImageWithThumbnail(uri: Uri,
                                         maxWidth: Int,
                                         maxHeight: Int,
                                         thumbWidth: Int,
                                         thumbHeight: Int,
                                         isPng: Boolean,
                                         quality: Int,
                                         dir: String,
                                         name: String,
                                         fileName: String,
                                         mime: String,
                                         textA: String,
                                         textB: String?,
                                         textC: String?,
                                         callback: ((MediaItem2?) -> Unit)?): Observable<ScanResponse> {
        val bitmap = ImageUtils.loadScaledBitmap(context = context, uri = uri, width = maxWidth, height = maxHeight)
        var width : Int? = bitmap.getWidth()
        var height: Int? = bitmap.getHeight()

        // The callback sees the decoded bitmap's size, not the source file's size. It fires before
        // either upload Observable is created.
        if (callback != null) {
            val media = MediaItem2()
            media.width = width
            media.height = height
            media.uri = uri
            callback(media)
        }

        val bytes = if (isPng) ImageUtils.compressBitmap(bitmap, Bitmap.CompressFormat.PNG, quality) else ImageUtils.compressBitmap(bitmap, Bitmap.CompressFormat.JPEG, quality)

        val rbffe = RequestBody.create("text/plain".toMediaTypeOrNull(), textA)
        val rbf = textB?.let { RequestBody.create("text/plain".toMediaTypeOrNull(), textB) }
        val rbfT = textC?.let { RequestBody.create("text/plain".toMediaTypeOrNull(), textC) }

        val path = RequestBody.create("text/plain".toMediaTypeOrNull(), dir + name)
        val body = MultipartBody.Part.createFormData("files", fileName, RequestBody.create(mime.toMediaTypeOrNull(), bytes))

        // Text fields map by position: the path goes to isbn, textA to languageCode, textB to
        // idToken and textC to deviceToken. Every searchDrugs call in this class uses this same
        // mapping.
        val c = uploadFileRepository.searchDrugs(
            imageData = body,
            isbn = path,
            languageCode = rbffe,
            idToken = rbf,
            deviceToken = rbfT
        )

        // The thumbnail is decoded again from the Uri at thumbnail bounds rather than scaled from
        // bitmap, so the source is read twice.
        val tbitmap = ImageUtils.loadScaledBitmap(context = context, uri = uri, width = thumbWidth, height = thumbHeight)
        val thumbBytes = if (isPng) ImageUtils.compressBitmap(tbitmap, Bitmap.CompressFormat.PNG, (quality*0.8).toInt()) else ImageUtils.compressBitmap(tbitmap, Bitmap.CompressFormat.JPEG, (quality*0.8).toInt())
        tbitmap.recycle()
        bitmap.recycle()

        val thumbName = String.format("thumb_%s", name)
        val thumbPath = RequestBody.create("text/plain".toMediaTypeOrNull(), dir + thumbName)
        // Unlike buildImageParts, the thumbnail part here takes the mime argument as its media
        // type.
        val thumbPart = MultipartBody.Part.createFormData("files", fileName, RequestBody.create(mime.toMediaTypeOrNull(), thumbBytes))

        val c2 = uploadFileRepository.searchDrugs(
            imageData =  thumbPart,
            isbn  = thumbPath,
            languageCode = rbffe,
            idToken = rbf,
            deviceToken = rbfT
        )

        // combine both uploads, keeping the original image's metadata
        return Observable.zip(c, c2) { a, _ -> a }
    }

    /**
     * Sends the original stream unchanged. Dimensions from ImageUtils.getImageInfo(uri) are read
     * only to fill the callback.
     */
    private fun uploadFileWithMetadata(uri: Uri,
                                       dir: String,
                                       name: String,
                                       fileName: String,
                                       mime: String,
                                       textA: String,
                                       textB: String?,
                                       textC: String?,
                                       callback: ((MediaItem2?) -> Unit)?): Observable<ScanResponse> {
        val w = ImageUtils.getImageInfo(uri)
        val width : Int? = w.first
        val height: Int? = w.second

        if (callback != null) {
            val media = MediaItem2()
            media.width = width
            media.height = height
            media.uri = uri
            callback(media)
        }

        val body = MultipartBody.Part.createFormData("files", fileName, ErrorHandler(context.contentResolver, mime, uri))
        val path = RequestBody.create("text/plain".toMediaTypeOrNull(), dir + name)
        val rbffe = RequestBody.create("text/plain".toMediaTypeOrNull(), textA)
        val rbf = textB?.let { RequestBody.create("text/plain".toMediaTypeOrNull(), textB) }
        val rbfT = textC?.let { RequestBody.create("text/plain".toMediaTypeOrNull(), textC) }

        return uploadFileRepository.searchDrugs(
            imageData =  body,
            isbn = path,
            languageCode = rbffe,
            idToken = rbf,
            deviceToken = rbfT
        )

    }

    /**
     * Group variant of uploadByUri. groupId picks the directory and goes out as the second text
     * field on every branch, and a .heic display name forces "image/heic" when the MIME does not
     * start with "image/". Example: "IMG_1.heic" with a non-image MIME reaches
     * uploadAttachmentByMimeType as "image/heic" and is recompressed as JPEG.
     */
    fun uploadGroupAttachment(uri: Uri, officeUserId: String, groupId: String): Observable<ScanResponse> {
        val displayName = uri.getDisplayName(context) ?: String.format("%d", System.currentTimeMillis())
        val groupPath = StoragePaths.groupPath(groupId = groupId)
        // The stored name comes from groupId alone, while the display name only labels the part.
        val fileName = StoragePaths.timestampedGroupFileName(groupId = groupId)
        val mime = uri.getMimeType(context)

        return when {
            mime.startsWith("image/") ->
                uploadAttachmentByMimeType(
                    uri = uri,
                    maxWidth = context.resources.getDimensionPixelSize(R.dimen.upload_attachment_image_width),
                    maxHeight = context.resources.getDimensionPixelSize(R.dimen.upload_attachment_image_height),
                    thumbWidth = context.resources.getDimensionPixelSize(R.dimen.upload_attachment_thumbnail_width),
                    thumbHeight = context.resources.getDimensionPixelSize(R.dimen.upload_attachment_thumbnail_height),
                    quality = 100,
                    dir = groupPath,
                    name = fileName,
                    fileName = displayName,
                    mime = mime,
                    textA = officeUserId,
                    textB = groupId,
                    textC = null,
                    callback = null
                )

            displayName.endsWith(".heic", true) ->
                uploadAttachmentByMimeType(
                    uri = uri,
                    maxWidth = context.resources.getDimensionPixelSize(R.dimen.upload_attachment_image_width),
                    maxHeight = context.resources.getDimensionPixelSize(R.dimen.upload_attachment_image_height),
                    thumbWidth = context.resources.getDimensionPixelSize(R.dimen.upload_attachment_thumbnail_width),
                    thumbHeight = context.resources.getDimensionPixelSize(R.dimen.upload_attachment_thumbnail_height),
                    quality = 100,
                    dir = groupPath,
                    name = fileName,
                    fileName = displayName,
                    mime = "image/heic",
                    textA = officeUserId,
                    textB = groupId,
                    textC = null,
                    callback = null
                )

            // reason carries groupId here, so video parts get the same second text field as the
            // image and file branches.
            mime.contains("video") ->
                uploadScaledImage(
                    uri = uri,
                    thumbHeight = context.resources.getDimensionPixelSize(R.dimen.upload_attachment_thumbnail_width),
                    quality = 100,
                    dir = groupPath,
                    name = fileName,
                    fileName = displayName,
                    mime = mime,
                    textA = officeUserId,
                    reason = groupId,
                    chatId = null,
                    callback = null
                )

            else ->
                uploadOtherFile(
                    uri = uri,
                    dir = groupPath,
                    name = fileName,
                    fileName = displayName,
                    mime = mime,
                    textA = officeUserId,
                    textB = groupId,
                    textC = null
                )
        }
    }

    /**
     * Decodes once, compresses once and sends one part with no thumbnail, recycling the bitmap as
     * soon as the bytes exist. The media type comes from the Uri, independent of isPng.
     */
    private fun uploadResizedImage(uri: Uri,
                                   maxWidth: Int,
                                   maxHeight: Int,
                                   isPng: Boolean,
                                   quality: Int,
                                   dir: String,
                                   name: String,
                                   fileName: String,
                                   textA: String,
                                   textB: String? = null,
                                   textC: String? = null): Observable<ScanResponse> {
        val bitmap = ImageUtils.loadScaledBitmap(context = context, uri = uri, width = maxWidth, height = maxHeight)
        val bytes = if (isPng) ImageUtils.compressBitmap(bitmap, Bitmap.CompressFormat.PNG, quality) else ImageUtils.compressBitmap(bitmap, Bitmap.CompressFormat.JPEG, quality)
        bitmap.recycle()

        val body = MultipartBody.Part.createFormData("files", fileName, RequestBody.create(uri.getMimeType(context).toMediaTypeOrNull(), bytes))
        val rbbp = RequestBody.create("text/plain".toMediaTypeOrNull(),  dir + name)
        val rbffe = RequestBody.create("text/plain".toMediaTypeOrNull(), textA)
        val rbf = textB?.let { RequestBody.create("text/plain".toMediaTypeOrNull(), it) }
        val rbfT = textC?.let { RequestBody.create("text/plain".toMediaTypeOrNull(), it) }
        // Resized uploads send the two optional fields only when they are given.
        return uploadFileRepository.searchDrugs(imageData =  body, isbn = rbbp, languageCode = rbffe, idToken = rbf, deviceToken = rbfT)
    }

    /**
     * Streams any file that is neither image nor video through an ErrorHandler body, with no
     * decoding and no callback.
     */
    private fun uploadOtherFile(uri: Uri, dir: String, name: String, fileName: String, mime: String, textA: String, textB: String?, textC: String?): Observable<ScanResponse> {
        val path = RequestBody.create("text/plain".toMediaTypeOrNull(), dir + name)
        val rbffe = RequestBody.create("text/plain".toMediaTypeOrNull(), textA)
        val rbf = textB?.let { RequestBody.create("text/plain".toMediaTypeOrNull(), it) }
        val rbfT = textC?.let { RequestBody.create("text/plain".toMediaTypeOrNull(), it) }
        val body = MultipartBody.Part.createFormData("files", fileName, ErrorHandler(context.contentResolver, mime, uri))

        return uploadFileRepository.searchDrugs(
            imageData =  body,
            isbn = path,
            languageCode = rbffe,
            idToken = rbf,
            deviceToken = rbfT
        )
    }

    /**
     * A video frame is pulled only to measure the thumbnail size for the callback, while the part
     * itself streams the video through ErrorHandler. If no frame comes back, width and height stay
     * null and the upload still goes ahead.
     */
    private fun uploadScaledImage(uri: Uri, thumbHeight: Int, quality: Int, dir: String, name: String, fileName: String, mime: String, textA: String,
                                  reason: String? = null, chatId: String? = null, callback: ((MediaItem2?) -> Unit)? = null): Observable<ScanResponse> {
        val bitmap = ImageUtils.extractVideoFrame(context, uri)

        // the frame is only scaled down to report the thumbnail size; the video itself is uploaded
        val thumbBitmap = bitmap?.let { ImageUtils.downscale(it, thumbHeight) }
        var width : Int? = thumbBitmap?.getWidth()
        var height: Int? = thumbBitmap?.getHeight()

        // Both bitmaps are recycled before the request is built, and only their measured sizes are
        // used afterwards.
        bitmap?.recycle()
        thumbBitmap?.recycle()

        val rbffe = RequestBody.create("text/plain".toMediaTypeOrNull(), textA)
        val rbf = reason?.let { RequestBody.create("text/plain".toMediaTypeOrNull(), it) }
        val rbfT = chatId?.let { RequestBody.create("text/plain".toMediaTypeOrNull(), it) }
        val path = RequestBody.create("text/plain".toMediaTypeOrNull(), dir + name)
        val body = MultipartBody.Part.createFormData("files", fileName, ErrorHandler(context.contentResolver, mime, uri))

        // The callback fires after the bodies are built but before searchDrugs is called.
        if (callback != null) {
            val media = MediaItem2()
            media.width = width
            media.height = height
            media.uri = uri
            callback(media)
        }

        return uploadFileRepository.searchDrugs(imageData =  body,
            isbn = path, languageCode = rbffe, idToken = rbf, deviceToken = rbfT)
    }

    companion object
}
