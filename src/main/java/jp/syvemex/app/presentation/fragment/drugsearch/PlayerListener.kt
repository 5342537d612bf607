/*
 * Reacts to player events for DrugVideoFragment. An error stops its player, buffering shows its
 * progress bar, and readiness hides both the progress bar and the thumbnail.
 */
package jp.syvemex.app.presentation.fragment.drugsearch

import android.view.View
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player

class PlayerListener(private val fragment: DrugVideoFragment) : Player.Listener {
    override fun onPlayerError(error: PlaybackException) {
        fragment.player?.stop()
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // Other playback states leave both views unchanged.
        if (playbackState == Player.STATE_BUFFERING) {
            fragment.process?.visibility = View.VISIBLE
        }
        if (playbackState == Player.STATE_READY) {
            fragment.process?.visibility = View.GONE
            fragment.imvThumb?.visibility = View.GONE
        }
    }
}
