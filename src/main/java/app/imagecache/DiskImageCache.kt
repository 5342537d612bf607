/*
 * Stores bitmaps on disk through DiskLruCache, one compressed value per key, with the compression
 * format and quality fixed per instance. put opens an editor, compresses the bitmap into value
 * slot 0, and commits on success or aborts otherwise. get reads slot 0 back and decodes it with
 * BitmapFactory. The factory builds an instance with a 10 MB limit, PNG format and quality 100.
 */
package app.imagecache

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.logging.Logger
import com.jakewharton.disklrucache.DiskLruCache
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

class DiskImageCache(context: Context, uniqueName: String,  maxCacheSize: Long, private val compressFormat: Bitmap.CompressFormat,private val quality: Int):
    ImageCache {

    private var diskCache: DiskLruCache? = null

    init {
        // Uses app version 1 and one value per entry, in a directory under the context's cache
        // dir. An IOException from open propagates out of the constructor.
        diskCache = DiskLruCache.open(cacheFile(context, uniqueName),
            1,
            1,
                maxCacheSize)
    }

    private fun cacheFile(context: Context, fileName: String): File {
        return File(context.cacheDir.path + File.separator + fileName)
    }

    @Throws(IOException::class)
    private fun writeBitmap(bitmap: Bitmap?, editor: DiskLruCache.Editor): Boolean {
        val fileOutputStream: OutputStream = editor.newOutputStream(0)
        val bos = BufferedOutputStream(fileOutputStream, 8192)
        try {
            // A null bitmap writes nothing and returns false, which makes put abort the edit.
            return bitmap?.compress(compressFormat, quality, bos) ?: false
        } finally {
            bos.close()
        }
    }

    override fun put(key: String, bitmap: Bitmap?) {
        var editor: DiskLruCache.Editor? = null
        try {
            // edit returns null while another edit on the same key is open, and the put is then
            // skipped without logging.
            editor = diskCache?.edit(key)
            if (editor == null) return
            if (writeBitmap(bitmap, editor)) {
                diskCache?.flush()
                editor.commit()
                Logger.debug("Image put on disk cache with key =  $key")
            } else {
                editor.abort()
                Logger.debug("ERROR on : image put on disk cache $key")
            }
        } catch (e: IOException) {
            // The IOException is logged and not rethrown, so callers never see a write failure.
            // Aborting releases the entry for later edits.
            Logger.error(e)

            if(editor != null) {
                try {
                    editor.abort()
                } catch (e1: IOException) { }
            }
        }

    }

    override fun get(key: String): Bitmap? {
        var snapshot: DiskLruCache.Snapshot? = null
        var bitmap: Bitmap? = null
        try {
            snapshot = diskCache?.get(key)
            // A missing key returns null.
            if (snapshot == null) return bitmap
            val inputStream: InputStream = snapshot.getInputStream(0) ?: return bitmap
            val buffInputStream: InputStream = BufferedInputStream(inputStream, 8192)
            // decodeStream returns null for data it cannot decode, so get returns null in that
            // case too.
            bitmap = BitmapFactory.decodeStream(buffInputStream)
        } finally {
            // The snapshot is closed even if decoding throws. An IOException from diskCache.get is
            // not caught and reaches the caller.
            snapshot?.close()
        }
        bitmap?.let {
            Logger.debug("Image read from disk $key")
        }
        return bitmap
    }

    companion object Factory {
        fun create(context: Context): DiskImageCache {
            // 1024 * 1024 * 10 = 10,485,760 bytes.
            val DISK_CACHE_SIZE: Long = 1024 * 1024 * 10 // 10MB
            return DiskImageCache(context, "jp.syvemex.app", DISK_CACHE_SIZE, Bitmap.CompressFormat.PNG, 100)
        }
    }


}
