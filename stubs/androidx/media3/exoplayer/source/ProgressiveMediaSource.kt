// Stand-in for AndroidX Media3 (androidx.media3, not served from the registries this project reaches):
// a media item read from start to end over its data source.
package androidx.media3.exoplayer.source

import androidx.media3.common.MediaItem
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultHttpDataSource

class ProgressiveMediaSource private constructor(val mediaItem: MediaItem, val dataSourceFactory: DataSource.Factory) {
    /** The request headers the data source asks for (its user agent). */
    val headers: Map<String, String>
        get() = (dataSourceFactory as? DefaultHttpDataSource.Factory)?.userAgent
            ?.let { mapOf("User-Agent" to it) } ?: emptyMap()

    class Factory(private val dataSourceFactory: DataSource.Factory) {
        fun createMediaSource(mediaItem: MediaItem): ProgressiveMediaSource =
            ProgressiveMediaSource(mediaItem, dataSourceFactory)
    }
}
