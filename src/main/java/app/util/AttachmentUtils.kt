/*
 * Turns picked or captured media into MessageAttachment records and manages the files behind them.
 * buildAttachment settles a MIME type first, using the resolver or the uri text. It then reads
 * images through fillImageDimensions (bounds-only decode, EXIF swap, scaling), videos through one
 * extracted frame, and other files through a size/name lookup plus an optional MediaPlayer
 * duration. Bitmaps and byte arrays are written under app-specific DCIM/appmedia or the external
 * cache and returned as FileProvider content uris. The delete helpers rebuild those same folder
 * paths. The size checks compare against limits held by HashHelper.defaultPrefixHolder.
 */
package app.util

import app.util.AppEnvironment as AppContext

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ExifInterface
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.util.Log
import androidx.core.content.FileProvider
import app.constants.HashHelper
import app.upload.UploadStatus
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.firstNonNull
import jp.syvemex.app.common.extension.getDisplayName
import jp.syvemex.app.common.extension.getMimeType
import jp.syvemex.app.common.extension.getMimeTypeFromName
import jp.syvemex.app.common.extension.isPhotoPickerUri
import jp.syvemex.app.common.extension.splitExtension
import jp.syvemex.app.domain.model.chat.attactment.MessageAttachment
import logging.Logger
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Attachment utilities.
 */
object AttachmentUtils {
    /**
     * Saves the bitmap to a file in the app's DCIM folder and returns its content uri.
     *
     * @param bitmap      Bitmap
     * @param name        File name to save
     * @param formatPng   Compress format
     * @param context     Context to resolve
     * @return Uri or null on error
     */
    private fun saveBitmapToFile(
        bitmap: Bitmap, name: String, formatPng: Bitmap.CompressFormat,
        context: Context
    ): Uri? {

        // The appmedia folder is rebuilt the same way in deleteDcimFile and deleteDcimPngFile, so
        // moving it here means moving it in both of those too.
        val myDir = context.getExternalFilesDir(Environment.DIRECTORY_DCIM)
        val dir = File(myDir?.path + "/appmedia")
        if (!dir.exists()) {
            dir.mkdirs()
        }
        // The extension comes from ImageUtils for the given format; deleteDcimPngFile can only
        // find files whose extension is png.
        val fileTmpPng = File(
            dir, name + "." + ImageUtils.instance.extensionOf(formatPng)
        )

        // selected bitmap will be compressed and saved in the file
        var xx: FileOutputStream? = null
        // Any exception from opening, compressing or the FileProvider lookup is logged and becomes
        // a null return; finally closes the stream either way. Quality 100 is the highest setting,
        // and a lossless format such as PNG ignores it.
        try {
            xx = FileOutputStream(fileTmpPng)
            bitmap.compress(formatPng, 100, xx)

            // The authority must match the app's declared FileProvider, and this directory must be
            // covered by its paths, or getUriForFile throws and the method returns null.
            return FileProvider.getUriForFile(
                context, "jp.syvemex.app.provider", fileTmpPng
            )
        } catch (ex: Exception) {
            Logger.log("!@# " + Log.getStackTraceString(ex))
        } finally {
            xx?.close()
        }
        return null
    }

    /**
     * Saves uri for the bitmap.
     *
     * @param bitmap          Bitmap object
     * @param fileName        Name for the file
     * @param retryOnFail     Retry once if saving fails
     * @param format          Compress format
     * @return uri
     */
    fun saveBitmap(
        bitmap: Bitmap, fileName: String, context: Context,
        retryOnFail: Boolean = true, format: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG
    ): Uri? {
        // The second attempt uses identical arguments and the same file name, so it overwrites
        // whatever the first attempt left; it runs only when retryOnFail is set and the first
        // result was null.
        var mTmpUri = saveBitmapToFile(bitmap, fileName, format, context)
        if (retryOnFail && mTmpUri == null) {
            mTmpUri = saveBitmapToFile(bitmap, fileName, format, context)
        }
        return mTmpUri
    }

    /**
     * Fills the attachment image dimensions metadata.
     * @param context Context object
     * @param attach Attachment object
     * @param uri Uri of image
     * @param mimeType Type of the image
     * @return The attachment object
     */
    private fun fillImageDimensions(
        context: Context,
        attach: MessageAttachment,
        uri: Uri,
        mimeType: String
    ): MessageAttachment {
        // read image metadata
        attach.mimeType = mimeType
        // w and h start at 0. With inJustDecodeBounds only outWidth/outHeight are filled and no
        // pixel memory is allocated; a failed decode sets them to -1.
        var w = 0
        var h = 0
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        // Photo picker uris are read through the content resolver; every other uri must carry a
        // filesystem path in uri.path, which is non-null-asserted below.
        if (isPhotoPickerUri(uri)) {
            val inputStream = context.contentResolver
                .openInputStream(uri)
            BitmapFactory.decodeStream(inputStream, null, options)
            inputStream?.close()
            w = options.outWidth
            h = options.outHeight
            if (inputStream != null) {
                // Swap dimensions for rotated EXIF orientation
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // ExifInterface reads a freshly opened stream, since decodeStream has already
                    // consumed the first one; a missing orientation defaults to 0 and leaves the
                    // decoded size unswapped.
                    val exif = context.contentResolver.openInputStream(uri)?.use { ExifInterface(it) }
                    when (exif?.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)) {
                        // Orientations 90, 270, transpose and transverse put the image on its
                        // side, so the stored size is swapped: a stored 4000x3000 frame becomes
                        // w=3000, h=4000.
                        ExifInterface.ORIENTATION_ROTATE_90, ExifInterface.ORIENTATION_ROTATE_270, ExifInterface.ORIENTATION_TRANSPOSE, ExifInterface.ORIENTATION_TRANSVERSE -> {
                            w = options.outHeight
                            h = options.outWidth
                        }
                        ExifInterface.ORIENTATION_NORMAL, ExifInterface.ORIENTATION_FLIP_HORIZONTAL, ExifInterface.ORIENTATION_ROTATE_180 -> {}
                    }
                }
            }
        } else {
            // ExifInterface(path) reads the file directly; an IOException from it is not caught
            // here or in buildAttachment and reaches the caller.
            val f = File(uri.path!!)
            BitmapFactory.decodeFile(f.absolutePath, options)
            val exif = ExifInterface(f.absolutePath)
            when (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)) {
                // Unlike the picker branch, w and h are still 0 at this point, so the non-rotated
                // and else arms must copy the decoded size themselves.
                ExifInterface.ORIENTATION_ROTATE_90, ExifInterface.ORIENTATION_ROTATE_270, ExifInterface.ORIENTATION_TRANSPOSE, ExifInterface.ORIENTATION_TRANSVERSE -> {
                    w = options.outHeight
                    h = options.outWidth
                }
                ExifInterface.ORIENTATION_NORMAL, ExifInterface.ORIENTATION_FLIP_HORIZONTAL, ExifInterface.ORIENTATION_ROTATE_180 -> {
                    w = options.outWidth
                    h = options.outHeight
                }
                else -> {
                    w = options.outWidth
                    h = options.outHeight
                }
            }
        }

        // Scale dimensions to fit the upload image width
        val maxSize = context.resources.getDimensionPixelSize(R.dimen.upload_attachment_image_width)
        // The orientation-corrected size is scaled against the upload width dimension, so the
        // attachment stores the scaled size, not the source pixels.
        val pair = ImageUtils.instance.computeScaledSize(w, h, maxSize)
        attach.width = pair.first
        attach.height = pair.second
        return attach
    }

    /**
     * Builds attachment based on uri.
     *
     * @param context Context object to resolve operation
     * @param uri Attachment URI
     * @return A new MessageAttachment object
     */
    fun buildAttachment(context: Context, uri: Uri?): MessageAttachment {
        // A null uri yields a default attachment with no status, uri or url set.
        if (uri == null)
            return MessageAttachment()

        var attach = MessageAttachment()
        // Every non-null uri is marked as uploading and not uploaded, with url equal to the uri
        // string, before any type detection runs.
        attach.status = UploadStatus.UPLOADING
        attach.isUploaded = false
        attach.uri = uri
        attach.url = uri.toString()

        // resolve the mime type
        val resolver = context.contentResolver
        val scheme = uri.scheme
        val name = uri.toString()
        var size = 0L
        var type: String?
        var c: Cursor? = null
        // content uris ask the resolver for a type; any other scheme infers it from the full uri
        // text.
        if (scheme == "content") {
            type = resolver?.getType(uri)
        } else {
            type = getMimeTypeFromName(name)
        }
        if (type == null || type.length == 0) {
            val x = name
            if (x.contains("video")) type = "video/*" else if (x.contains(
                    "image"
                )
            ) type = "image/*" else if (x.contains(
                    "audio"
                )
            ) type = "audio/*" else type = "*/*"
        }

        // The extension check overrides any type found above, so a name ending in .HEIC (any case)
        // is handled as an image even if the resolver reported something else.
        val pNamePair = splitExtension(name)
        if (pNamePair.second.endsWith("heic", true)
            || pNamePair.second.endsWith("heif", true)
        ) {
            // Treat HEIC/HEIF extensions as image/heic
            type = "image/heic"
        }
        if (type.contains("image")) {
            // read image metadata
            attach = fillImageDimensions(context, attach, uri, type)
        } else if (type.contains("video")) {
            attach.mimeType = type
            // One frame supplies the video's width and height and is recycled at once, since only
            // its size is kept; if no frame comes back, both keep their defaults.
            val bm = ImageUtils.instance.extractVideoFrame(context, uri)
            if (bm != null) {
                attach.width = bm.width
                attach.height = bm.height
                bm.recycle()
            }
        } else {
            // read size and name for other attachments
            var fileName: String?
            if (scheme == "content") {
                try {
                    // Column order matters: index 0 is the size, 1 the display name, and 2 the
                    // MediaStore DATA path, used only when the display name is null.
                    c = resolver.query(
                        uri, arrayOf(
                            OpenableColumns.SIZE,
                            OpenableColumns.DISPLAY_NAME, MediaStore.Images.Media.DATA
                        ), null, null, null
                    )
                    if (c != null) {
                        c.moveToFirst()
                        try {
                            // A null or non-numeric size throws here and is swallowed, leaving
                            // size at 0.
                            size = c.getString(0).toLong()
                        } catch (ex: Exception) {
                        }

                        fileName = c.getString(1)
                        if (fileName == null) {
                            fileName = c.getString(2)
                        }
                    } else fileName = null
                } catch (ex: Exception) {
                    // Reached when the query fails or the cursor is empty and getString throws;
                    // the name becomes the current epoch milliseconds as a decimal string.
                    size = 0
                    fileName = String.format("%d", System.currentTimeMillis())
                } finally {
                    c?.close()
                }
            } else {
                // Non-content uris take size and name from the file on disk; a missing file leaves
                // size 0 and name null.
                val file = File(uri.path!!)
                fileName = if (file.exists()) {
                    size = file.length()
                    file.name
                } else null
            }

            attach.name = fileName

            // override mime type for heic files detected by file name
            if (fileName != null && fileName.endsWith("heic", true)) {
                // A name ending in heic (any case) is re-read as an image, so it gains width and
                // height; otherwise the detected type is kept.
                attach.mimeType = "image/heic"
                attach =
                    fillImageDimensions(context, attach, uri, attach.mimeType ?: "")
            } else {
                attach.mimeType = type
            }

            // Size is recorded for every attachment that is neither image nor video, and is 0
            // whenever it could not be read.
            attach.size = size

            if (type.contains("audio")) {
                // parse duration
                val mp = MediaPlayer.create(context, uri)
                // create returns null for a uri it cannot prepare, leaving duration unset.
                if (mp != null) {
                    // The duration comes in milliseconds and integer division truncates it to
                    // whole seconds: 61500 ms gives 61.
                    attach.duration = mp.duration / 1000
                    mp.release()
                }
            }
        }
        return attach
    }

    fun uriToString(uri: Uri?): String? {
        return uri?.toString()
    }

    /**
     * A null argument makes Uri.parse throw; that and any other exception are printed and mapped
     * to null.
     */
    fun parseUri(uri: String?): Uri? {
        return try {
            Uri.parse(uri)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Looks for the name directly under the external cache dir, where saveBytesToCache and
     * copyUriToCache write; a missing file is left alone.
     */
    fun deleteCachedFile(context: Context, name: String) {
        val myDir = context.externalCacheDir
        val file = File(myDir?.absolutePath, "/${name}")
        file.let {
            if (it.exists()) {
                it.delete()
            }
        }
    }


    /**
     * fileName must include its extension here, whereas deleteDcimPngFile appends .png itself;
     * both return quietly when appmedia does not exist.
     */
    fun deleteDcimFile(fileName: String, context: Context) {
        val myDir = context.getExternalFilesDir(Environment.DIRECTORY_DCIM)
        val dir = File(myDir?.path + "/appmedia")
        if (!dir.exists()) return
        val file = File(dir, "${fileName}")
        file.let {
            it.delete() // Simply delete as it will fail if there is no such file
        }
    }

    fun deleteDcimPngFile(fileName: String, context: Context) {
        val myDir = context.getExternalFilesDir(Environment.DIRECTORY_DCIM)
        val dir = File(myDir?.path + "/appmedia")
        if (!dir.exists()) return
        val file = File(dir, "${fileName}.png")
        file.let {
            it.delete() // Simply delete as it will fail if there is no such file
        }
    }


    /**
     * Reads image info.
     *
     * @param uri Uri to read
     * @return Triple object
     */
    fun readImageInfo(uri: Uri): Triple<Int, Int, String> {
        // read image metadata
        val ctx = AppContext.instance
        // The application context from AppEnvironment is used instead of a caller-supplied one, so
        // no Activity is needed.
        val cr: ContentResolver? = ctx.application.applicationContext.contentResolver
        val u = uri.toString()
        val mimeType: String? = if (uri.scheme == "content") {
            cr?.getType(uri)
        } else {
            getMimeTypeFromName(u)
        }
        var w = 0
        var h = 0

        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true

        // Same bounds-only decode and EXIF swap as fillImageDimensions, but the oriented size is
        // returned without scaling to the upload width.
        if (isPhotoPickerUri(uri)) {
            val inputStream = ctx.application.applicationContext
                .contentResolver
                .openInputStream(uri)
            BitmapFactory.decodeStream(inputStream, null, options)
            w = options.outWidth
            h = options.outHeight
            if (inputStream != null) {
                // Swap dimensions for rotated EXIF orientation
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    val exif = ctx.application.applicationContext.contentResolver.openInputStream(uri)?.use { ExifInterface(it) }
                    when (exif?.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)) {
                        ExifInterface.ORIENTATION_ROTATE_90, ExifInterface.ORIENTATION_ROTATE_270, ExifInterface.ORIENTATION_TRANSPOSE, ExifInterface.ORIENTATION_TRANSVERSE -> {
                            w = options.outHeight
                            h = options.outWidth
                        }
                        ExifInterface.ORIENTATION_NORMAL, ExifInterface.ORIENTATION_FLIP_HORIZONTAL, ExifInterface.ORIENTATION_ROTATE_180 -> {}
                    }
                }
            }
            inputStream?.close()
        } else {
            val f = File(uri.path!!)
            BitmapFactory.decodeFile(f.absolutePath, options)
            val exif = ExifInterface(f.absolutePath)

            when (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)) {
                ExifInterface.ORIENTATION_ROTATE_90, ExifInterface.ORIENTATION_ROTATE_270, ExifInterface.ORIENTATION_TRANSPOSE, ExifInterface.ORIENTATION_TRANSVERSE -> {
                    w = options.outHeight
                    h = options.outWidth
                }
                ExifInterface.ORIENTATION_NORMAL, ExifInterface.ORIENTATION_FLIP_HORIZONTAL, ExifInterface.ORIENTATION_ROTATE_180 -> {
                    w = options.outWidth
                    h = options.outHeight
                }
                else -> {
                    w = options.outWidth
                    h = options.outHeight
                }
            }
        }

        return Triple(w, h, firstNonNull(mimeType, "*/*"))
    }

    /**
     * Creates an observable emitting the attachment with its duration.
     *
     * @param context    Context object
     * @param messageAttachment Attachment object
     * @return Observable object to run or subscribe
     */
    fun createAttachmentObservable(
        context: Context,
        messageAttachment: MessageAttachment
    ): Observable<MessageAttachment> {
        // Observable.create defers the work: MediaPlayer setup runs only on subscription, on the
        // subscribing thread or scheduler.
        return Observable.create { subscriber: ObservableEmitter<MessageAttachment> ->
            emitAttachmentWithDuration(
                messageAttachment,
                context,
                subscriber
            )
        }
    }

    /**
     * Emits attachment with its duration in seconds.
     *
     * @param attachment Attachment
     * @param context    Context to resolve resources
     * @param subscriber Emitter receiving the attachment
     */
    private fun emitAttachmentWithDuration(
        attachment: MessageAttachment,
        context: Context,
        subscriber: ObservableEmitter<MessageAttachment>
    ) {
        // With no local path, a fresh empty MessageAttachment is emitted in place of the input, so
        // callers receive a different object in that case.
        if (attachment.localFilePath == null) {
            subscriber.onNext(MessageAttachment())
            subscriber.onComplete()
            return
        }
        // localFilePath is parsed as a uri string; the duration is written into the given
        // attachment in place, which is then emitted once before completion.
        val uri = Uri.parse(attachment.localFilePath!!)
        // parse duration
        val mp = MediaPlayer.create(context, uri)
        if (mp != null) {
            attachment.duration = mp.duration / 1000
            mp.release()
        }
        subscriber.onNext(attachment)
        subscriber.onComplete()
    }

    fun isExecutableFile(context: Context, uri: Uri?): Boolean {
        var name: String? = null
        if (uri != null) {
            // Only the display name is checked, by substring, so "setup.exe.txt" also matches; a
            // null uri or a null name gives false.
            name = uri.getDisplayName(context)
        }
        return name != null && name.contains(".exe")
    }

    fun isLargeImage(context: Context, uri: Uri?): Boolean {
        if (uri != null) {
            // File size comes from CameraFileHelper, and pixel dimensions from
            // ImageUtils.getImageInfo.
            val s = CameraFileHelper.instance.getFileSize(context, uri)
            val info = ImageUtils.instance.getImageInfo(uri)
            // Pixel count is width times height, the image info's first and second values.
            val p = info.first * info.second

            val type = uri.getMimeType(context)
            // Only image/ types can count as large, and either limit is enough: 6000x4000 gives
            // 24,000,000 pixels and exceeds 20,000,000 even when the byte size is under
            // maxImageFileSize.
            return type.startsWith("image/")
                    && ( s > HashHelper.defaultPrefixHolder.maxImageFileSize
                    || p > 20_000_000) // 20 megapixel limit
        }
        return false
    }

    fun isOversizedFile(context: Context, uri: Uri?): Boolean {
        if (uri != null) {
            val s = CameraFileHelper.instance.getFileSize(context, uri)

            // Applies to any MIME type, using maxFileSize; a null uri is never oversized.
            return s > HashHelper.defaultPrefixHolder.maxFileSize
        }
        return false
    }

    /**
     * Despite the IOException declaration, failures in the body are caught and turned into null;
     * only close in finally can still throw.
     */
    @Throws(IOException::class)
    fun saveBytesToCache(
        context: Context,
        byteArray: ByteArray,
        name: String?
    ): Uri? {
        var out: FileOutputStream? = null
        try {
            val myDir = context.externalCacheDir
            // An existing file with this name is reused, and FileOutputStream truncates it before
            // the bytes are written.
            val file = File(myDir?.absolutePath, "/${name}")
            if (!file.exists()) {
                file.createNewFile()
            }
            out = FileOutputStream(file)
            out.write(byteArray)
            return FileProvider.getUriForFile(
                context, "jp.syvemex.app.provider", file
            )
        } catch (ex: Exception) {
        } finally {
            out?.close()
        }
        return null
    }

    fun copyUriToCache(
        context: Context,
        uri: Uri
    ): Uri? {
        // If the source cannot be opened, null is returned before any cache file is created.
        val inStream = try {
            context.contentResolver.openInputStream(uri)
        } catch (ex: Exception) {
            return null
        }
        try {
            val myDir = context.externalCacheDir
            // File(...).name keeps only the last path segment of the display name: "a/b.jpg"
            // becomes "b.jpg".
            val displayName = File("${uri.getDisplayName(context)}").name
            val file = File(myDir?.absolutePath, "/${displayName}")
            if (!file.exists()) {
                file.createNewFile()
            }
            // use closes both streams after copying; a null input stream leaves the new file
            // empty, but its uri is still returned.
            inStream.use { stream ->
                file.outputStream().use { s ->
                    stream?.copyTo(s)
                }
            }
            return FileProvider.getUriForFile(context, "jp.syvemex.app.provider", file)
        } catch (ex: Exception) {
            // The input stream is closed here because the failure may have happened before use
            // took ownership of it.
            Logger.log("!@# " + Log.getStackTraceString(ex))
            try {
                inStream?.close()
            } catch (e: Exception) {
            }
        }
        return null
    }

}
