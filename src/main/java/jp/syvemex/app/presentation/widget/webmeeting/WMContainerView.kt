package jp.syvemex.app.presentation.widget.webmeeting

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.util.DimenConverter
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.webmeeting.ParticipantInfo

/**
 * The frame of one participant of a web meeting (the main speaker, the own camera or a member of
 * the strip): the participant's video view, or, while there is no video, the participant's name
 * on their colour; and a mic mark in a corner.
 */
class WMContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /** The size of the mic mark: the main speaker's, the own camera's, a strip member's. */
    enum class Size(val dp: Float) { MAIN(32f), PublisherSmall(20f), Member(16f) }

    /** The own camera's frame (width, height and margin in pixels) in each screen orientation. */
    enum class Orientation(widthDp: Float, heightDp: Float, marginDp: Float) {
        PORTRAIT(90f, 160f, 8f),
        LANDSCAPE(160f, 90f, 8f);

        val width = DimenConverter.dpToPx(widthDp).toInt()
        val height = DimenConverter.dpToPx(heightDp).toInt()
        val margin = DimenConverter.dpToPx(marginDp).toInt()
    }

    private var videoView: View? = null
    private val placeholder = TextView(context).apply {
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        textSize = 18f
    }
    private val micIcon = ImageView(context).apply {
        setImageResource(R.drawable.ic_mic_off)
        visibility = View.GONE
    }

    /** Shows [info]'s video view (taken out of any frame it was in) and keeps its name and colour for when there is no video. */
    fun bindUser(info: ParticipantInfo, fullscreen: Boolean, subscribeToVideo: Boolean) {
        removeAllViews()
        placeholder.text = (info.lastName.take(1) + info.firstName.take(1)).ifEmpty { "?" }
        placeholder.setBackgroundColor(runCatching { Color.parseColor(info.color) }.getOrDefault(Color.DKGRAY))
        addView(placeholder, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        videoView = info.view?.also { view ->
            (view.parent as? ViewGroup)?.removeView(view)
            addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
        addView(micIcon, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.TOP))
        keepScreenOn = fullscreen
        setContentShown(subscribeToVideo && info.view != null)
    }

    /** The video while the participant sends it and it is received; their name otherwise. */
    fun setContentShown(hasVideo: Boolean, subscribed: Boolean = true) {
        val shown = hasVideo && subscribed
        videoView?.visibility = if (shown) View.VISIBLE else View.INVISIBLE
        placeholder.visibility = if (shown) View.GONE else View.VISIBLE
    }

    /**
     * The muted-mic mark at [size], [topOffset] pixels down from the top (where the video starts);
     * null keeps whether it shows.
     */
    fun setMicIcon(muted: Boolean?, size: Size, topOffset: Int = 0, animate: Boolean = true) {
        val px = DimenConverter.dpToPx(size.dp).toInt()
        micIcon.layoutParams = LayoutParams(px, px, Gravity.END or Gravity.TOP).apply { topMargin = topOffset }
        if (muted != null) micIcon.visibility = if (muted) View.VISIBLE else View.GONE
        if (animate) micIcon.animate().alpha(1f).start() else micIcon.alpha = 1f
    }

    /** Shows or hides the mic mark ([visibility] a View visibility); a video fitted to the frame keeps it inside the frame. */
    fun setMicIconVisibility(visibility: Int, fit: Boolean) {
        micIcon.visibility = visibility
        (micIcon.layoutParams as? LayoutParams)?.let {
            it.gravity = if (fit) Gravity.END or Gravity.TOP else Gravity.END or Gravity.BOTTOM
            micIcon.layoutParams = it
        }
    }
}
