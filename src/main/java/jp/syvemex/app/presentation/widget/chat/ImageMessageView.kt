package jp.syvemex.app.presentation.widget.chat

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.util.DimenConverter

/**
 * The image (or video thumbnail) of a chat message: the holders give it the preview size they
 * computed, and its width is capped at half of the screen, less the resend mark's room while a
 * message failed to send.
 */
class ImageMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        adjustViewBounds = true
        resetMaxWidth()
    }

    /** Shows the image at [width] x [height] pixels. */
    fun setImageSize(width: Int, height: Int) {
        val params = layoutParams ?: return
        params.width = width
        params.height = height
        layoutParams = params
    }

    /** Half of the screen width, the widest a chat image is shown. */
    fun resetMaxWidth() {
        maxWidth = DimenConverter.getScreenWidth() / 2
    }

    /** A sent (or sending) message gets the full half screen; a failed one leaves room for its resend mark. */
    fun updateMaxWidthForMessage(isSent: Boolean) {
        val half = DimenConverter.getScreenWidth() / 2
        maxWidth = if (isSent) half else half - DimenConverter.dpToPx(RESEND_MARK_DP).toInt()
    }

    private companion object {
        const val RESEND_MARK_DP = 32f
    }
}
