/*
 * Plays one drug-search video streamed from Firebase Storage, under a toolbar titled with the drug
 * name taken from the host activity's intent. Once the view is created, a thumbnail is loaded and
 * the video's download URL is requested; when it arrives, prepareAndPlay builds an ExoPlayer over
 * a progressive HTTP source and attaches it to the PlayerView. PlayerListener reads the public
 * player, process and imvThumb members to show a spinner while buffering and to hide the thumbnail
 * once playback is ready. Lifecycle callbacks pause playback and remember the window index and
 * position, seek back to them on resume, and release the player on destroy.
 */
package jp.syvemex.app.presentation.fragment.drugsearch

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.annotation.OptIn
import androidx.core.content.ContextCompat
import androidx.media3.common.MediaItem
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.ui.PlayerView
import app.di.FragmentNavigator
import app.util.StoragePaths
import butterknife.BindView
import butterknife.ButterKnife
import com.google.firebase.storage.FirebaseStorage
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.loadFileImageWithCallbacks
import jp.syvemex.app.common.extension.unwrapGooglePhotosUri
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.CommonToolbar

class DrugVideoFragment : BaseFragment() {

    companion object {}

    /**
     * Read once in onCreate and shortened in setupHeaderBar before it becomes the toolbar title.
     */
    private var drugName = ""

    @JvmField
    @BindView
    var exoPlayer: PlayerView? = null

    @JvmField
    @BindView
    var imvThumb: ImageView? = null

    @JvmField
    @BindView
    var process: ProgressBar? = null

    /**
     * PlayerListener can read this, but only this class assigns it. It is null until the download
     * URL arrives and again after onDestroy.
     */
    var player: ExoPlayer? = null
        private set

    /**
     * Both start at 0, so the first seek in onResume plays from the beginning.
     */
    private var playbackPosition: Long = 0
    private var currentWindowIndex: Int = 0

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showDrugVideo(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        drugName = activity?.intent?.getStringExtra("DrugName").toString()
    }


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val rootView = inflateView(R.layout.fragment_drug_video)
        ButterKnife.bind(this, rootView)
        return rootView
    }

    override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        loadVideo()
    }

    @OptIn(UnstableApi::class)
    private fun loadVideo() {
        imvThumb?.loadFileImageWithCallbacks(
                StoragePaths.drugSearchPath("video/thumb_bacterial_video.png"),
        )

        // The URL is fetched asynchronously and only success is handled, so on failure the
        // thumbnail stays and nothing plays.
        FirebaseStorage.getInstance().reference.child("/drug-search/video/bacterial_video.mp4")
                .downloadUrl
                .addOnSuccessListener {
                    prepareAndPlay(it)
                }
    }

    private fun prepareAndPlay(uri: Uri) {
        // Returns without creating a player if the fragment has no context by the time the URL
        // arrives.
        val ctx = context ?: return
        val dataSourceFactory: DataSource.Factory = DefaultHttpDataSource.Factory().setUserAgent("video")
        val mediaUri = uri.unwrapGooglePhotosUri() ?: return
        val videoSource = ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(MediaItem.fromUri(mediaUri))

        player = ExoPlayer.Builder(ctx)
                .setMediaSourceFactory(
                        DefaultMediaSourceFactory(ctx)
                                .setLiveTargetOffsetMs(5000)
                ).build().also {
                    it.setMediaSource(videoSource)
                    it.prepare()
                    it.addListener(PlayerListener(this))
                    // Playback starts at once only if the fragment is already resumed; otherwise
                    // onResume turns it on.
                    it.playWhenReady = isResumed
                }


        exoPlayer?.apply {
            player = this@DrugVideoFragment.player
            useController = true
            requestFocus()
        }
    }

    override fun setupHeaderBar(headerBar: CommonToolbar) {
        headerBar.setColorTitleText(Color.BLACK)
        // For example, a 12-character name becomes its first 10 characters plus "..."; names of 10
        // characters or fewer are shown unchanged.
        if (drugName.length > 10) {
            drugName = drugName.substring(0, 10) + "..."
        }
        headerBar.setToolbarTitle(drugName)
        headerBar.setBackgroundColor(ContextCompat.getColor(headerBar.context, R.color.ds_white))
        headerBar.elevation = 0f
        headerBar.setNavigationIcon(R.drawable.ic_arrow_back_orange)
        headerBar.setNavigationOnClickListener {
            finishActivity()
        }
    }

    private fun finishActivity() {
        activity?.finish()
    }


    override fun onResume() {
        super.onResume()
        player?.playWhenReady = true
        player?.seekTo(currentWindowIndex, playbackPosition)
    }

    override fun onPause() {
        super.onPause()
        savePlaybackState()
    }

    override fun onStop() {
        super.onStop()
        savePlaybackState()
    }

    @OptIn(UnstableApi::class)
    private fun savePlaybackState() {
        // Saving runs on pause, stop and destroy; without a player, the last saved window and
        // position are kept.
        if (player != null) {
            player?.playWhenReady = false
            playbackPosition = player?.currentPosition ?: 0
            currentWindowIndex = player?.currentWindowIndex ?: 0
        }
    }

    override fun onDestroy() {
        savePlaybackState()
        player?.let {
            it.stop()
            it.release()
        }
        // Setting the field to null turns later player calls from PlayerListener and onResume into
        // no-ops.
        player = null
        super.onDestroy()
    }
}
