/*
 * Binds the thumbnail of a video message. bindContent2 passes the inherited isThumbLoaded flag
 * into bindVideoThumb, which sizes the preview, toggles the play icon and info views, and decides
 * whether to call loadThumbnail. The message object carries the state shared across binds:
 * preWidth and preHeight hold the first computed preview size. isLoadedImage and isDetached,
 * updated by loadThumbnail's callbacks, decide whether a later bind loads the image again. Each
 * bind ends by setting the content click listener.
 */
package jp.syvemex.app.presentation.adapter.holder.chat.base

import android.view.View
import android.widget.ImageView
import butterknife.BindView
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.displayAttachmentScaled
import jp.syvemex.app.common.extension.setVisible
import jp.syvemex.app.domain.model.chat.SendStatus
import jp.syvemex.app.domain.model.chat.view.MessageItemView
import jp.syvemex.app.presentation.widget.chat.ImageMessageView
import app.chat.adapter2.MessageListAdapter.MessageInteractor
import app.upload.UploadStatus
import app.util.DimenConverter

abstract class BaseMessageVideoViewHolder(
    itemView: View,
    interactor: MessageInteractor
) : BaseMessageAttachmentViewHolder(itemView, interactor) {

    @BindView
    @JvmField
    var imvThumb: ImageMessageView? = null

    @BindView
    @JvmField
    var imvPlay: ImageView? = null

    override fun bindContent2(message: MessageItemView) {
        bindVideoThumb(imvThumb, isThumbLoaded, message)
    }

    protected fun bindVideoThumb(
        imvThumb: ImageMessageView?,
        isReLoadImage: Boolean,
        message: MessageItemView
    ) {
        if (message.attachment != null) {
            var loadImage = true
            // When isThumbLoaded is true the width limit is reset; otherwise the limit depends on
            // whether the message failed to send.
            if (isReLoadImage) {
                imvThumb?.resetMaxWidth()
            } else {
                imvThumb?.updateMaxWidthForMessage(message.status != SendStatus.FAILURE)
            }
            val imageWidth = message.attachment?.width ?: 0
            val imageHeight = message.attachment?.height ?: 0
            // A missing or zero dimension hides the thumbnail, the play icon and the info views,
            // and skips loading.
            if (imageWidth > 0 && imageHeight > 0) {
                imvThumb?.visibility = View.VISIBLE
                showPlayAndInfo(message)
                // Preview is limited to half of the screen width
                val maxSize = (DimenConverter.screenWidth() * 1.0f / 2).toInt()
                var previewWidth = maxSize
                var previewHeight = maxSize
                // Example with a 1080px screen, so maxSize is 540: a 1920x1080 video takes the
                // else branch and gets 540x303 (540*1080/1920 = 303.75, truncated), while a
                // 400x300 video keeps 400x300. Height is not capped when the width is below
                // maxSize.
                if (imageWidth < maxSize) {
                    previewWidth = message.attachment?.width ?: maxSize
                    previewHeight = message.attachment?.height ?: maxSize
                } else {
                    previewHeight = (maxSize * 1.0f * imageHeight / imageWidth).toInt()
                }
                // A very wide video can round previewHeight down to 0, for example 540*1/2000; the
                // stored size is then used and no load is forced.
                if (previewWidth > 0 && previewHeight > 0) {
                    // The first bind stores the computed size on the message; later binds reuse it
                    // and don't force a load.
                    if (message.preWidth == 0 || message.preHeight == 0) {
                        message.preWidth = previewWidth
                        message.preHeight = previewHeight
                        imvThumb?.setImageSize(previewWidth, previewHeight)
                    } else {
                        imvThumb?.setImageSize(message.preWidth, message.preHeight)
                        loadImage = false
                    }
                } else {
                    imvThumb?.setImageSize(message.preWidth, message.preHeight)
                    loadImage = false
                }
            } else {
                imvThumb?.visibility = View.GONE
                hidePlayAndInfo()
                loadImage = false
            }
            updateVisibility(message)
            // Even without a forced load, the image loads if no load has succeeded yet or the
            // message is flagged detached.
            if (!message.isLoadedImage || loadImage || message.isDetached) {
                loadThumbnail(imvThumb, message)
            }
        }
        bindContentClick(message)
    }

    /**
     * On success the message is marked loaded, so later binds skip reloading. On failure a
     * placeholder color is shown and isLoadedImage is left unchanged, so the next bind tries
     * again. Both outcomes clear isDetached.
     */
    protected fun loadThumbnail(imvThumb: ImageMessageView?, message: MessageItemView) {
        if (message.attachment != null) {
            if (imvThumb != null) {
                val attachment = message.attachment!!
                imvThumb.displayAttachmentScaled(
                    attachment,
                    onSuccess = {
                        message.isLoadedImage = true
                        message.isDetached = false
                    },
                    onFailure = {
                        imvThumb.setImageResource(R.color.common_bg_video_load_failure)
                        message.isDetached = false
                    }
                )
            }
        } else {
            // Without an attachment a default color is shown and the detached flag is cleared.
            imvThumb?.setImageResource(R.color.common_default_image_color)
            message.isDetached = false
        }
    }

    override fun bindContentClick(message: MessageItemView) {
        // Only uploaded attachments get a listener that reports the message to the interactor;
        // otherwise an empty listener replaces any earlier one.
        if (message.attachment != null && message.attachment?.status == UploadStatus.UPLOADED) {
            layoutContent?.setOnClickListener { view: View? -> interactor.onMessageRetryClicked(message) }
        } else {
            layoutContent?.setOnClickListener { view: View? -> }
        }
    }

    /**
     * A layout with layoutInfo toggles it as one group; otherwise the thank button (only when
     * thanked) and the time are shown one by one.
     */
    fun showPlayAndInfo(message: MessageItemView) {
        imvPlay?.visibility = View.VISIBLE
        if (layoutInfo != null) {
            layoutInfo!!.visibility = View.VISIBLE
        } else {
            imbThank?.setVisible(hasThanked(message))
            tvTimeMessage?.visibility = View.VISIBLE
        }
    }

    fun hidePlayAndInfo() {
        imvPlay?.visibility = View.GONE
        if (layoutInfo != null) {
            layoutInfo!!.visibility = View.GONE
        } else {
            imbThank?.setVisible(false)
            tvTimeMessage?.visibility = View.GONE
        }
    }
}
