/*
 * Lets Glide load an ImagePath from Firebase Storage, trying the thumbnail path first and the
 * original path only when the thumbnail download fails. The loader accepts only paths with both
 * fields set, and the fetcher and keyer rely on that for their non-null assertions. Each request
 * gets a keyer that hashes the original path and a fetcher that tracks the current download task
 * and its stream. That tracking lets Glide's cancel and cleanup calls reach whichever download is
 * active.
 */
package app.image.glide

import android.annotation.SuppressLint
import com.bumptech.glide.Priority
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StreamDownloadTask
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import app.image.ImagePath
import java.io.IOException
import java.io.InputStream
import java.security.MessageDigest

/**
 * Model loader used to load a Firebase Storage ImagePath.
 */
class FirebaseStorageStreamLoader :
    ModelLoader<ImagePath, InputStream> {

    override fun buildLoadData(model: ImagePath, width: Int, height: Int, options: Options): ModelLoader.LoadData<InputStream>? {
        return ModelLoader.LoadData(FirebaseStorageKeyer(model), FirebaseStorageStreamFetcher(model))
    }

    /**
     * Both paths must be non-null, or the !! in loadData or in the keyer would throw; models
     * missing either path are refused here.
     */
    override fun handles(model: ImagePath) = model.thumbnail != null && model.original != null

    /**
     * An [DataFetcher] that fetches an [InputStream] for a Firebase Storage ImagePath,
     * falling back to the original when the thumbnail cannot be loaded.
     */
    class FirebaseStorageStreamFetcher(private val imagePath: ImagePath) : DataFetcher<InputStream> {
        private var stream: InputStream? = null
        private var task: StreamDownloadTask? = null

        @SuppressLint("MissingPermission")
        override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {

            // Uses the default FirebaseStorage instance, and both paths are resolved against it.
            val storage = FirebaseStorage.getInstance()

            // Thumbnail first: for example, a thumbnail missing from storage fires the failure
            // listener below, which retries with the original.
            val thumbnailTask = storage.getReference(imagePath.thumbnail!!).stream
            task = thumbnailTask
            thumbnailTask
                ?.addOnSuccessListener {
                    stream = it.stream
                    callback.onDataReady(stream)
                }
                ?.addOnFailureListener {

                    // The thumbnail's error is dropped here; only a failure of the original
                    // download reaches Glide's callback.
                    val originalTask = storage.getReference(imagePath.original!!).stream
                    // Replaces the tracked task, so cancel stops the fallback download rather than
                    // the thumbnail task that already ended.
                    task = originalTask
                    originalTask
                        ?.addOnSuccessListener {
                            stream = it.stream
                            callback.onDataReady(stream)
                        }
                        ?.addOnFailureListener {
                            callback.onLoadFailed(it)
                        }
                }
        }

        /**
         * Closes whichever stream was delivered, thumbnail or original; an IOException on close is
         * ignored.
         */
        override fun cleanup() {
            if (stream != null) {
                try {
                    stream!!.close()
                    stream = null
                } catch (ignored: IOException) {
                }
            }
        }

        override fun cancel() {
            if (task != null) {
                if (task!!.isInProgress) {
                    task!!.cancel()
                }
            }
        }

        override fun getDataClass(): Class<InputStream> {
            return InputStream::class.java
        }

        override fun getDataSource(): DataSource {
            return DataSource.REMOTE
        }
    }

    class FirebaseStorageKeyer(private val imagePath: ImagePath) : Key {
        /**
         * Only the original path goes into the key, so an image served from the thumbnail is
         * cached under the original's key; Kotlin's toByteArray encodes it as UTF-8.
         */
        override fun updateDiskCacheKey(messageDigest: MessageDigest) {
            messageDigest.update(
                imagePath.original!!.toByteArray()
            )
        }
    }

    /**
     * Builds a new stateless loader each time, so teardown has nothing to release.
     */
    class FirebaseStorageStreamLoaderFactory : ModelLoaderFactory<ImagePath, InputStream> {
        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<ImagePath, InputStream> {
            return FirebaseStorageStreamLoader()
        }

        override fun teardown() {}
    }

}
