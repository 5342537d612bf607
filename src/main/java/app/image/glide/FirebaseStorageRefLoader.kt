/*
 * Lets Glide load an InputStream straight from a Firebase Storage StorageReference. For each
 * request the loader pairs a keyer with a fetcher: the keyer hashes the reference path into the
 * disk-cache key, and the fetcher starts a stream download. The fetcher remembers the download
 * task and the delivered stream, so Glide's later cancel or cleanup calls on that same fetcher
 * reach them. The factory hands Glide a new loader on every build.
 */
package app.image.glide

import android.annotation.SuppressLint
import com.bumptech.glide.Priority
import com.google.firebase.storage.StorageReference
import com.google.firebase.storage.StreamDownloadTask
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import java.io.IOException
import java.io.InputStream
import java.nio.charset.Charset
import java.security.MessageDigest

/**
 * Model loader used to load a Firebase Storage StorageReference.
 */
class FirebaseStorageRefLoader
    : ModelLoader<StorageReference, InputStream> {

    // Width, height and options are ignored, so the same reference yields the same key and the
    // same remote stream at any requested size.
    override fun buildLoadData(model: StorageReference, width: Int, height: Int, options: Options): ModelLoader.LoadData<InputStream>? {
        return ModelLoader.LoadData(
                FirebaseStorageRefKeyer(model), FirebaseStorageRefStreamFetcher(model))
    }

    // Returns true for any reference, so every StorageReference model is routed through this
    // loader.
    override fun handles(model: StorageReference): Boolean {
        return true
    }

    /**
     * An [DataFetcher] that fetches an [InputStream] for a Firebase Storage [StorageReference].
     */
    class FirebaseStorageRefStreamFetcher(private val mRef: StorageReference) : DataFetcher<InputStream> {
        /**
         * Both fields hold what the latest loadData started, so cleanup and cancel can act on it;
         * they stay null until then.
         */
        private var stream: InputStream? = null
        private var task: StreamDownloadTask? = null

        @SuppressLint("MissingPermission")
        override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
            // The task is stored before listeners are attached, so a cancel that arrives while the
            // download runs can still reach it.
            val streamTask = mRef.stream
            task = streamTask
            streamTask
                ?.addOnSuccessListener {
                    // The stream is kept so that cleanup can close it once Glide has consumed the
                    // data.
                    stream = it.stream
                    callback.onDataReady(stream)
                }
                ?.addOnFailureListener {
                    callback.onLoadFailed(it)
                }
        }

        /**
         * Closes the stream left by a successful download; if close throws IOException, the error
         * is swallowed and the field stays set.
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

        /**
         * Cancels only while the task is still running; a finished fetch, or one that never
         * started, is left alone.
         */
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

    class FirebaseStorageRefKeyer(private val mRef: StorageReference) : Key {
        /**
         * The key is built from the path bytes alone, so the bucket plays no part in it.
         */
        override fun updateDiskCacheKey(digest: MessageDigest) {
            digest.update(mRef.path.toByteArray(Charset.defaultCharset()))
        }
    }

    companion object {

    }

    // Returns a fresh loader on each build; no resources are held, so teardown has nothing to
    // release.
    class FirebaseStorageRefLoaderFactory : ModelLoaderFactory<StorageReference, InputStream> {
        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<StorageReference, InputStream> {
            return FirebaseStorageRefLoader()
        }

        override fun teardown() {}
    }

}
