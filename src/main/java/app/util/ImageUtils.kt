/*
 * Loads, scales, compresses and deletes images, and builds timestamped output files under the
 * app's external storage. Bitmap loads go through Glide with the memory cache skipped and block on
 * the returned future, so they belong on a background thread. When a URI can't be loaded as given,
 * the loaders look its path up in MediaStore by the data column. If that finds nothing, they
 * search the application's gallery list by file name and hand the URI they find back to Glide.
 * File names come from the current time, and output paths end in an "appfiles" folder.
 */
package app.util

import android.content.ContentUris
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import jp.syvemex.app.common.extension.isNull
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.Date
import java.util.concurrent.ExecutionException
import kotlin.math.roundToInt

// 画像処理のユーティリティ
object ImageUtils {

    /**
     * Tag for the Timber log that getOutputFile writes when it can't create its folder.
     */
    private val TAG = ImageUtils::class.java.simpleName

    /** The object itself, under the name that its callers reach it by. */
    val instance: ImageUtils get() = this

    // 端末の画面サイズを段階分け
    internal enum class DensityBucket(val screenWidth: Int) {
        LDPI(270), MDPI(360), HDPI(540), XHDPI(720), XXHDPI(1080), XXXHDPI(1440)
    }

    // 画像ファイルのMIMEタイプの一覧
    val supportedMimeTypes = arrayListOf(
            "image/bmp", "image/x-ms-bmp", "image/png",
            "image/gif", "image/jpg", "image/jpeg",
            "image/webp",
            "image/heic", "image/heif" // HEIC/HEIF
            ,
            // SVG
            "image/svg+xml",
            // image 全般
            "image"
    )

    // Glideで画像の読み込み
    private fun loadBitmap(context: Context, uri: Uri?, width: Int, height: Int, skipCache: Boolean): Bitmap {
        // Only the memory cache is skipped, and the disk cache keeps Glide's default, unlike
        // loadScaledBitmap. get() blocks until the bitmap is decoded for the requested width and
        // height, and a failed load surfaces as ExecutionException.
        val requestBuilder = Glide.with(context).asBitmap()
                .skipMemoryCache(true)
                .load(uri)
        if (skipCache) {
            requestBuilder.dontAnimate()
        }
        return requestBuilder
                .submit(width, height)
                .get()!!
    }

    // ビットマップの圧縮
    fun compressBitmap(bitmap: Bitmap, compress: Bitmap.CompressFormat, quality: Int): ByteArray {
        // Writes the compressed bitmap into an in-memory buffer and returns its bytes. Quality
        // goes straight to Bitmap.compress, which ignores it for PNG.
        val bos = ByteArrayOutputStream()
        bitmap.compress(compress, quality, bos)
        val result = bos.toByteArray()
        bos.close()
        return result
    }

    // スキャン済みのメディアファイルのUriを取得
    fun findMediaUriForPath(context: Context, path_: String?): Uri? {
        var path = path_
        var ret: Uri? = null
        if (path != null && path.contains("file:")) {
            path = path.replace("file:", "")
        }
        // A null or empty path skips the query and returns null.
        if (path != null && !path.isEmpty()) {
            val baseUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            val mediaId = "_id"
            val mediaData = "_data"
            val whereClause = "$mediaData=?"
            val whereArgs = arrayOf(path)
            // Matches the image whose stored _data column equals the path exactly and reads only
            // its _id. The first row's id is appended to the images content URI; no row or a
            // missing column leaves the result null.
            val cURI = context.contentResolver.query(baseUri, arrayOf(mediaId), whereClause, whereArgs, null)
            if (cURI != null) {
                if (cURI.moveToFirst()) {
                    var mediaIdIdx = cURI.getColumnIndex(mediaId)
                    if (mediaIdIdx >= 0) {
                        val _id = cURI.getLong(mediaIdIdx)
                        ret = ContentUris.withAppendedId(baseUri, _id)
                    }
                }
                // The cursor is closed whether or not a row matched.
                cURI.close()
            }
        }
        return ret
    }

    // サイズを制限して画像を読み込む
    fun loadScaledBitmap(context: Context, uri: Uri, width: Int, height: Int): Bitmap {
        // 画像の最大サイズを取得
        val maxImageSize = DimenConverter.maxImageSize()

        DimenConverter.refresh()

        // 画像の幅を制限. 1500を上限とする。
        val MAXSIZE = 1500

        // The limit is the smaller of the converter's maximum and 1500, and each requested side is
        // clamped on its own. With a maximum of 2000, a request of 1800 by 900 becomes 1500 by
        // 900.
        var limitSize = maxImageSize
        if (limitSize > MAXSIZE) {
            limitSize = MAXSIZE
        }

        var ww = width
        if (ww > limitSize) {
            ww = limitSize
        }

        var hh = height
        if (hh > limitSize) {
            hh = limitSize
        }

        // URIs that name the app package, any content URI and paths containing the Download folder
        // name are tried directly first. All other URIs go straight to the MediaStore and gallery
        // lookups.
        if (uri.toString().contains("jp.syvemex.app") ||
                uri.scheme == "content" ||
                uri.toString().contains(Environment.DIRECTORY_DOWNLOADS)) {
            // The disk and memory caches are both off, so each call decodes the source again.
            try {
                // ダウンロード済みのファイルなら取得
                return Glide.with(context).asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .load(uri)
                        .dontAnimate()
                        .submit(ww, hh)
                        .get()!!
            } catch (e: ExecutionException) {
                // Glide が originalfile path の Uri で画像ファイルが見つからない場合
                // Gallery Uri を検索してみる。
                val galleryFileUri = findMediaUriForPath(context, File(uri.toString()).path)
                // When the path lookup finds no MediaStore row, the gallery list is searched by
                // the bare file name, and the result can still be null.
                var realUri = galleryFileUri
                if (galleryFileUri.isNull()) {
                    // 見つからなければファイル名でギャラリーを検索
                    realUri = findGalleryUri(File(uri.toString()).name)
                }
                return Glide.with(context).asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .load(realUri)
                        .dontAnimate()
                        .submit(ww, hh)
                        .get()
            }
        } else {
            // File(uri.toString()).path turns the URI text into a path for the _data match, and
            // .name gives the last segment for the gallery search.
            val galleryFileUri = findMediaUriForPath(context, File(uri.toString()).path)
            var realUri = galleryFileUri
            if (galleryFileUri.isNull()) {
                // 見つからなければファイル名でギャラリーを検索
                realUri = findGalleryUri(File(uri.toString()).name)
            }
            return Glide.with(context).asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .load(realUri)
                    .dontAnimate()
                    .submit(ww, hh)
                    .get()
        }
    }

    /**
     * Shrinks the bitmap so its longer side equals maxSize, keeping the aspect ratio: 4000 by 3000
     * with maxSize 2000 gives factor 0.5 and 2000 by 1500. When scaled, the source is recycled and
     * must not be used again. When it is already small enough, the same bitmap comes back.
     */
    fun downscale(src: Bitmap, maxSize: Int) : Bitmap {
        val w = src.width
        val h = src.height
        val s = w.coerceAtLeast(h)
        if (s > maxSize) {
            val f = maxSize.toFloat() / s
            val result = Bitmap.createScaledBitmap(src, (w * f).roundToInt(), (f * h).roundToInt(), true)
            src.recycle()
            return result
        }
        return src
    }

    // 与えられたURIから画像を読み込む。 かわりに Glide を使う。
    fun loadBitmapWithFallback(context: Context, uri: Uri, width: Int, height: Int): Bitmap {
        // Works like loadScaledBitmap, but passes width and height through without clamping. For
        // URIs tried directly, a failure goes straight to the gallery file-name search, without
        // the MediaStore path lookup.
        var realUri: Uri? = uri

        if (uri.toString().contains("jp.syvemex.app") ||
                uri.scheme == "content" ||
                uri.toString().contains(Environment.DIRECTORY_DOWNLOADS)) {
            try {
                // ダウンロード済みのファイルなら取得
                return loadBitmap(context, uri, width, height, false)
            } catch (e: ExecutionException) {
                // 読み込めない場合はファイル名でギャラリーを検索
                realUri = findGalleryUri(File(uri.toString()).name)
            }
        } else {
            val galleryFileUri = findMediaUriForPath(context, File(uri.toString()).path)
            realUri = galleryFileUri
            if (galleryFileUri.isNull()) {
                // 見つからなければファイル名でギャラリーを検索
                realUri = findGalleryUri(File(uri.toString()).name)
            }
        }
        // Loads whichever URI the fallbacks settled on, which can be null when no lookup matched.
        return loadBitmap(context, realUri, width, height, false)
    }

    // 保存用の画像ファイルを作成
    fun createPictureFile(): File? {
        // Uses JPEG with no suffix, so the name is just the timestamp and ends in .jpeg.
        return createImageFile(Bitmap.CompressFormat.JPEG, null)
    }

    fun createImageFile(format: Bitmap.CompressFormat, modifier: String?): File? {
        val date = Date(System.currentTimeMillis())
        val fileDateStr = DateFormatter.getDateFormat("yyyyMMdd_HHmmss").format(date)
        // The name is the yyyyMMdd_HHmmss timestamp, then the modifier when it isn't empty, then
        // the extension from extensionOf, so "_s" with PNG gives the timestamp plus "_s.png". It
        // returns null in the same cases as getOutputFile.
        return getPicturesFile(if (modifier.isNullOrEmpty()) "${fileDateStr}.${extensionOf(format)}" else "${fileDateStr}${modifier}.${extensionOf(format)}")
    }

    /**
     * Uses the same timestamp pattern and modifier rule as createImageFile, but adds no extension
     * and makes no File.
     */
    fun buildFileName(modifier: String? = null): String {
        val date = Date(System.currentTimeMillis())
        var fileDateStr = DateFormatter.getDateFormat("yyyyMMdd_HHmmss").format(date)
        if (!modifier.isNullOrEmpty()) {
            fileDateStr += modifier
        }
        return fileDateStr
    }

    /**
     * Deletes an existing file directly; when it isn't on disk, asks the content resolver to
     * delete its file URI instead. A null target does nothing and a null context skips the
     * resolver. Any exception is printed and swallowed, so callers get no result either way.
     */
    fun deleteFile(context: Context?, target: File?) {
        try {
            if (target != null) {
                if (target.exists()) {
                    target.delete()
                } else {
                    context?.contentResolver?.delete(Uri.fromFile(target), null, null)
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /** Deletes the image file at [path] (StaffProfilePresenter's name, as deleteFile does it). */
    fun deleteImage(path: String, context: Context?) = deleteFile(context, File(path))

    /**
     * Works like deleteFile but starts from a URI: its path is checked as a file on disk, and
     * otherwise the original URI goes to the content resolver.
     */
    fun deleteUri(context: Context?, targetUri: Uri?) {
        try {
            if (targetUri != null) {
                val target = File(targetUri.path)
                if (target.exists()) {
                    target.delete()
                } else {
                    context?.contentResolver?.delete(targetUri, null, null)
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    // Gallery から filePath を含むパスの画像の URI を返す。
    fun findGalleryUri(filePath: String?): Uri? {
        // Walks the application's gallery list in order and returns the first image whose
        // sdCardPath contains the name, with "%20" turned into spaces and the ends trimmed:
        // "my%20pic.jpg" matches ".../my pic.jpg". An empty list or empty name returns null.
        val imgList = AppEnvironment.application.getGalleryImages()
        if (!imgList.isEmpty() && !filePath.isNullOrEmpty()) {
            imgList.forEach {
                val convertedFilePath = filePath.replace("%20", " ").trim()
                if (it.sdCardPath.contains(convertedFilePath)) {
                    return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, it.id)
                }
            }
        }
        return null
    }

    /**
     * Builds an image's content URI from its MediaStore id, the same way findGalleryUri does.
     */
    fun buildMediaUri(id: Long): Uri {
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)
    }

    fun getImageInfo(uri: Uri): Triple<Int, Int, String> {
        return AttachmentUtils.readImageInfo(uri)
    }

    /**
     * Parses the string as a URI first.
     */
    fun getImageInfo(url: String): Triple<Int, Int, String> {
        return getImageInfo(Uri.parse(url))
    }

    /**
     * Caps only the width: a wider image gets width maxSize, and its height shrinks by the same
     * ratio and is truncated, so 3000 by 2000 with 1500 gives 1500 by 1000. Height alone is never
     * capped, so 500 by 4000 stays as it is.
     */
    fun computeScaledSize(w: Int, h: Int, maxSize: Int): Pair<Int, Int> {
        var scaledWidth = w
        var scaledHeight = h
        if (scaledWidth > maxSize) {
            scaledHeight = (maxSize * 1.0f * scaledHeight / scaledWidth).toInt()
            scaledWidth = maxSize
        }
        return Pair(scaledWidth, scaledHeight)
    }

    /**
     * @param format bitmapのフォーマットからファイル拡張子を求める
     */
    fun extensionOf(format: Bitmap.CompressFormat): String {
        // Any format other than JPEG and PNG, including every WEBP variant, maps to "webp".
        return when (format) {
            Bitmap.CompressFormat.JPEG -> "jpeg"
            Bitmap.CompressFormat.PNG -> "png"
            else -> "webp"
        }
    }

    /**
     * 外部ストレージの指定したディレクトリの出力先ファイルを取得
     * 外部ストレージ自体が使用できない場合にはnullを出力
     *
     * @param type       出力先ディレクトリの種類
     * @param fileName   ファイル名
     */
    fun getOutputFile(type: String, fileName: String): File? {
        // Returns null when external storage isn't mounted or the appfiles folder can't be
        // created. Otherwise it returns a File for the name inside the app's external directory
        // for the type; only the folder is created, not the file.
        val outputFile: File? =
                if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
                    // 外部ストレージのディレクトリ取得
                    val outputDir: File? = File(AppEnvironment.application.getExternalFilesDir(type), "appfiles")
                    if (outputDir?.exists() != true) {
                        if (outputDir?.mkdirs() != true) {
                            timber.log.Timber.tag(TAG).d("#getOutputFile: mkdirs() failed. path=%s", outputDir?.absolutePath)
                            null
                        } else {
                            outputDir
                        }
                    } else {
                        outputDir
                    }?.let {
                        // ファイル名の追加
                        File(it.path + File.separator + fileName)
                    }
                } else {
                    // 外部ストレージ自体が使用できない場合
                    null
                }

        return outputFile
    }

    /**
     * 外部ストレージのPictureディレクトリの出力先ファイルを取得
     * 外部ストレージ自体が使用できない場合にはnullを出力
     *
     * @param fileName   ファイル名
     * @param modifier   ファイル名の後ろに付ける文字列
     */
    fun getPicturesFile(fileName: String, modifier: String? = null): File? {
        // The modifier is appended to fileName as given, after any extension, so "a.jpg" with "_x"
        // becomes "a.jpg_x".
        val name = modifier?.let { fileName + it } ?: fileName
        return getOutputFile(Environment.DIRECTORY_PICTURES, name)
    }

    /**
     * Returns a frame at time 0, or null if the source can't be opened or read. The retriever is
     * released in finally on both paths.
     */
    fun extractVideoFrame(context: Context, uri: Uri): Bitmap? {
        var media: MediaMetadataRetriever? = null
        return try {
            media = MediaMetadataRetriever()
            media.setDataSource(context, uri)
            media.getFrameAtTime(0L)
        } catch (e: Exception) {
            // 取得できない場合は null
            null
        } finally {
            media?.release()
        }
    }

    // 画像サイズを適用, null または 0 指定の場合は 160dp x 70dp を適用
    @JvmName("applyImageSizeOf")
    fun applyImageSize(view: ImageView, width: Int?, height: Int?) = view.applyImageSize(width, height)

    /**
     * With a null or zero width or height, the view gets 160 by 70 dp. Otherwise the width is
     * capped at the view's maxWidth and raised to at least 192 px, and the height follows the same
     * ratio. For example, 100 by 50 gives 192 by 96, and 2000 by 1000 with maxWidth 800 gives 800
     * by 400. The view's layoutParams must already be set.
     */
    fun ImageView.applyImageSize(width: Int?, height: Int?) {
        if (width == null || width == 0 || height == null || height == 0) {
            layoutParams.width = DimenConverter.dpToPx(160.0f).toInt()
            layoutParams.height = DimenConverter.dpToPx(70.0f).toInt()
        } else {
            // 実際に適用されるサイズは変わる可能性があるので注意
            // Image > maxWidth → maxWidth
            // Image < 192px → 192px
            val refOriginalWidth = if (width > maxWidth) maxWidth else width
            val canUseWidth = if (refOriginalWidth < 192) 192 else refOriginalWidth

            // The ratio divides by the original width, so the height scales along with whichever
            // width was chosen.
            val ratio = canUseWidth / width.toDouble()
            val displayHeight = height * ratio

            layoutParams.height = displayHeight.toInt()
            layoutParams.width = canUseWidth
            requestLayout()
        }
    }
}
