// Stand-in for AndroidX Media3 (androidx.media3, not served from the registries this project reaches):
// the video surface a Player draws on; with the controller on, a tap toggles play and pause.
package androidx.media3.ui

import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.widget.FrameLayout
import androidx.media3.common.Player

class PlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val surfaceView = SurfaceView(context)
    private var surfaceReady = false

    var useController: Boolean = true

    var player: Player? = null
        set(value) {
            if (field === value) return
            field?.setVideoSurfaceHolder(null)
            field = value
            if (surfaceReady) value?.setVideoSurfaceHolder(surfaceView.holder)
        }

    init {
        addView(surfaceView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        surfaceView.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                surfaceReady = true
                player?.setVideoSurfaceHolder(holder)
            }

            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                surfaceReady = false
                player?.setVideoSurfaceHolder(null)
            }
        })
        // A tap toggles playWhenReady directly, unlike Media3's PlayerView, whose controller shows
        // its playback controls on a tap.
        setOnClickListener {
            val current = player
            if (useController && current != null) current.playWhenReady = !current.playWhenReady
        }
    }
}
