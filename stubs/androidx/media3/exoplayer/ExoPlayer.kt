// Stand-in for AndroidX Media3 (androidx.media3, not served from the registries this project reaches):
// the player, here played by the platform's android.media.MediaPlayer: prepare() loads the source
// asynchronously (BUFFERING, then READY), playWhenReady starts or pauses it, errors reach the listeners.
package androidx.media3.exoplayer

import android.content.Context
import android.media.MediaPlayer
import android.view.SurfaceHolder
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.ProgressiveMediaSource

interface ExoPlayer : Player {
    fun setMediaSource(mediaSource: ProgressiveMediaSource)

    class Builder(private val context: Context) {
        private var mediaSourceFactory: DefaultMediaSourceFactory? = null

        fun setMediaSourceFactory(mediaSourceFactory: DefaultMediaSourceFactory): Builder {
            this.mediaSourceFactory = mediaSourceFactory
            return this
        }

        // The builder's media source factory is ignored, unlike Media3, where the built player
        // creates its media sources with it.
        fun build(): ExoPlayer = MediaPlayerExoPlayer(context.applicationContext)
    }
}

private class MediaPlayerExoPlayer(private val context: Context) : ExoPlayer {
    private val listeners = mutableListOf<Player.Listener>()
    private var mediaPlayer: MediaPlayer? = null
    private var source: ProgressiveMediaSource? = null
    private var surfaceHolder: SurfaceHolder? = null
    private var prepared = false
    private var pendingSeekMs = -1L

    override var playbackState: Int = Player.STATE_IDLE
        private set

    override var playWhenReady: Boolean = false
        set(value) {
            val changed = field != value
            field = value
            if (prepared) {
                mediaPlayer?.let { if (value) it.start() else if (it.isPlaying) it.pause() }
            }
            if (changed) notifyState()
        }

    override val currentPosition: Long
        get() = if (prepared) mediaPlayer?.currentPosition?.toLong() ?: 0L else maxOf(pendingSeekMs, 0L)

    /**
     * This is always 0, and seekTo ignores its window index, unlike ExoPlayer, which tracks and
     * seeks across the items of a playlist.
     */
    override val currentWindowIndex: Int
        get() = 0

    override fun setMediaSource(mediaSource: ProgressiveMediaSource) {
        source = mediaSource
    }

    override fun prepare() {
        val item = source ?: return
        releasePlayer()
        val player = MediaPlayer()
        mediaPlayer = player
        player.setOnPreparedListener {
            prepared = true
            if (pendingSeekMs > 0) it.seekTo(pendingSeekMs.toInt())
            if (playWhenReady) it.start()
            setState(Player.STATE_READY)
        }
        player.setOnCompletionListener { setState(Player.STATE_ENDED) }
        // An error reaches the listeners but leaves playbackState unchanged, unlike ExoPlayer,
        // which moves to STATE_IDLE on a playback error.
        player.setOnErrorListener { _, what, extra ->
            val error = PlaybackException("MediaPlayer error $what/$extra", null, what)
            listeners.toList().forEach { it.onPlayerError(error) }
            true
        }
        try {
            player.setDataSource(context, item.mediaItem.uri, item.headers)
            surfaceHolder?.let { player.setDisplay(it) }
            setState(Player.STATE_BUFFERING)
            player.prepareAsync()
        } catch (e: Exception) {
            val error = PlaybackException(e.message, e, 0)
            listeners.toList().forEach { it.onPlayerError(error) }
        }
    }

    override fun seekTo(windowIndex: Int, positionMs: Long) {
        pendingSeekMs = positionMs
        if (prepared) mediaPlayer?.seekTo(positionMs.toInt())
    }

    override fun stop() {
        if (prepared) mediaPlayer?.stop()
        prepared = false
        setState(Player.STATE_IDLE)
    }

    override fun release() {
        releasePlayer()
        listeners.clear()
    }

    override fun addListener(listener: Player.Listener) {
        listeners.add(listener)
    }

    override fun removeListener(listener: Player.Listener) {
        listeners.remove(listener)
    }

    override fun setVideoSurfaceHolder(surfaceHolder: SurfaceHolder?) {
        this.surfaceHolder = surfaceHolder
        mediaPlayer?.setDisplay(surfaceHolder)
    }

    private fun releasePlayer() {
        mediaPlayer?.release()
        mediaPlayer = null
        prepared = false
    }

    private fun setState(state: Int) {
        playbackState = state
        notifyState()
    }

    private fun notifyState() {
        listeners.toList().forEach { it.onPlayerStateChanged(playWhenReady, playbackState) }
    }
}
