// Stand-in for AndroidX Media3 (androidx.media3, not served from the registries this project reaches):
// the player contract the video screen drives (play/pause, seek, position, listeners, state codes).
package androidx.media3.common

import android.view.SurfaceHolder

interface Player {
    var playWhenReady: Boolean
    val playbackState: Int
    val currentPosition: Long
    val currentWindowIndex: Int

    fun seekTo(windowIndex: Int, positionMs: Long)
    fun prepare()
    fun stop()
    fun release()
    fun addListener(listener: Listener)
    fun removeListener(listener: Listener)
    fun setVideoSurfaceHolder(surfaceHolder: SurfaceHolder?)

    interface Listener {
        fun onPlayerError(error: PlaybackException) {}
        fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {}
    }

    companion object {
        const val STATE_IDLE = 1
        const val STATE_BUFFERING = 2
        const val STATE_READY = 3
        const val STATE_ENDED = 4
    }
}
