// Stand-in for AndroidX Media3 (androidx.media3, not served from the registries this project reaches):
// the player's default source settings; the live offset only matters for live streams.
package androidx.media3.exoplayer.source

import android.content.Context

class DefaultMediaSourceFactory(val context: Context) {
    var liveTargetOffsetMs: Long = -1
        private set

    fun setLiveTargetOffsetMs(liveTargetOffsetMs: Long): DefaultMediaSourceFactory {
        this.liveTargetOffsetMs = liveTargetOffsetMs
        return this
    }
}
