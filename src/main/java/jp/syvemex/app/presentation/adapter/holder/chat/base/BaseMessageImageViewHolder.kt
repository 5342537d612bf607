/*
 * Image message holder that sizes the image view from the attachment's dimensions, caches that
 * size on the message and loads the preview through a chain of fallbacks. bindContent2 wires the
 * tap, picks a display size, toggles the info layout and loads the image. It loads only when the
 * message is not yet loaded, its size was just computed or it is flagged detached.
 * loadImagePreview tries a local uri first for uploaded attachments and hands any failure to
 * loadImage, which moves through the stored paths and finally falls back to a fixed 300x300 size.
 * Each success sets isLoadedImage and clears isDetached on the message, so later binds of the same
 * message skip the reload.
 */
package jp.syvemex.app.presentation.adapter.holder.chat.base

import android.os.Handler
import android.os.Looper
import android.view.View
import butterknife.BindView
import app.chat.adapter2.MessageListAdapter.MessageInteractor
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.displayAttachmentScaled
import jp.syvemex.app.common.extension.loadThumbnailWithOriginal
import jp.syvemex.app.common.extension.loadUriImage
import jp.syvemex.app.common.extension.setEnabledCompat as setEnabledState
import jp.syvemex.app.domain.model.chat.view.MessageItemView
import jp.syvemex.app.presentation.widget.chat.ImageMessageView
import app.upload.UploadStatus
import app.util.DimenConverter

abstract class BaseMessageImageViewHolder(itemView: View, interactor: MessageInteractor): BaseMessageAttachmentViewHolder(itemView, interactor) {

    @JvmField @BindView
    var image: ImageMessageView? = null

    override fun bindContentClick(message: MessageItemView) {
        if (message.attachment?.status == UploadStatus.UPLOADED) {
            layoutContent?.setOnClickListener { interactor.onMessageRetryClicked(message) }
        } else {
            layoutContent?.setOnClickListener { }
        }
    }

    override fun bindContent2(message: MessageItemView) {
        // A null attachment binds nothing, so the views keep whatever the previous message left.
        if (message.attachment != null) {
            if (message.attachment?.status == UploadStatus.UPLOADED) {
                layoutContent?.setOnClickListener { interactor.onMessageRetryClicked(message) }
            } else {
                layoutContent?.setOnClickListener { }
            }

            if(isThumbLoaded) {
                image?.resetMaxWidth()
            }

            val imageW: Int? = message.attachment?.width ?: 0
            val imageH: Int? = message.attachment?.height ?: 0

            var needLoadImage = false
            // Missing dimensions default to 0, so the image shows only when both width and height
            // are positive; otherwise the image and its info are hidden.
            if ((imageW ?: 0) > 0 && (imageH ?: 0) > 0) {
                image?.visibility = View.VISIBLE
                showInfoLayout(message)
                // Target width is half the screen. On a 1080 px screen w is 540; a 1200x900 image
                // becomes 540x405 (540*900/1200). A 400x800 image is narrower, so it keeps its
                // natural 400x800 and its height is not capped.
                var w = (DimenConverter.getScreenWidth() * 1.0f / 2).toInt()
                var h = w
                if ((imageW ?: 0) < w) {
                    w = message.attachment?.width ?: w
                    h = message.attachment?.height ?: h
                } else {
                    h = (w * 1.0f * (imageH ?: 0) / (imageW ?: 0)).toInt()
                }

                // The size is computed once per message. The first bind stores preWidth and
                // preHeight and forces a load; later binds reuse the stored size, so scrolling
                // back neither recomputes nor reloads for size alone.
                if (w > 0 && h > 0 && (message.preWidth == 0 || message.preHeight == 0)) {
                    needLoadImage = true
                    message.preWidth = w
                    message.preHeight = h
                    image?.setImageSize(w, h)
                } else {
                    image?.setImageSize(message.preWidth, message.preHeight)
                }
            }
            else {
                image?.visibility = View.GONE
                hideInfoLayout()
            }
            // An image already shown for this message is kept unless it is unloaded, freshly sized
            // or marked detached.
            if (!message.isLoadedImage || needLoadImage || message.isDetached) {
                loadImagePreview(image, message)
            }
            // Runs even when the image was hidden for missing dimensions, so ready still tracks
            // the attachment.
            updateVisibility(message)
        }
    }

    protected fun loadImagePreview(v: ImageMessageView?, message: MessageItemView) {
        // The !! relies on bindContent2 calling this only for a non-null attachment. A failed uri
        // load is retried through loadImage, posted to the main looper so the retry runs on the
        // main thread.
        if (message.attachment!!.status == UploadStatus.UPLOADED && message.attachment?.uri != null) {
            message.attachment?.uri?.let { uri ->
                v?.loadUriImage(uri) { result ->
                    if (!result) {
                        Handler(Looper.getMainLooper()).post {
                            loadImage(v, message, true)
                        }
                    } else {
                        message.apply {
                            isLoadedImage = true
                            isDetached = false
                        }
                    }
                }
            }
        } else {
            // Attachments that are not uploaded, or have no uri, skip the uri step.
            loadImage(v, message, true)
        }
    }

    // With [original] set the thumbnail is loaded first; on failure it retries with the original image.
    private fun loadImage(v: ImageMessageView?, message: MessageItemView, original: Boolean) {
        val attachment = message.attachment
        if (message.attachment!!.status == UploadStatus.UPLOADED) {
            if (attachment == null) return
            // For an uploaded non-GIF/SVG image the first attempt uses thumbnailPath and the retry
            // uses originalPath. A second failure forces the view visible at 300x300 and stops, so
            // the chain ends after two attempts.
            if (!attachment.isGifOrSvg) {
                val thumbPath = if (original) attachment.thumbnailPath else attachment.originalPath
                v?.loadThumbnailWithOriginal(thumbPath, thumbPath, R.color.common_default_image_color, false, {
                    message.apply {
                        isLoadedImage = true
                        isDetached = false
                    }
                }) {
                    if (!original) {
                        message.isDetached = false
                        v.visibility = View.VISIBLE
                        v.setImageSize(300,300)
                    } else {
                        Handler(Looper.getMainLooper()).post {
                            loadImage(v, message, false)
                        }
                    }
                }
            } else {
                // GIF and SVG attachments get a single scaled display with no path retry; failure
                // falls back to 300x300.
                v?.displayAttachmentScaled(attachment, 0, 0, 0, false, {
                    message.apply {
                        isLoadedImage = true
                        isDetached = false
                    }
                }, {
                    v.visibility = View.VISIBLE
                    v.setImageSize(300,300)
                    message.isDetached = false
                }, false)
            }
        } else if (attachment != null) {
            // Attachments that are not uploaded are displayed the same way whatever original is.
            v?.displayAttachmentScaled(attachment, 0, 0, 0, false, {
                message.apply {
                    isLoadedImage = true
                    isDetached = false
                }
            }, {
                v.visibility = View.VISIBLE
                v.setImageSize(300,300)
                message.isDetached = false
            }, false)
        }
    }

    /**
     * When there is an info layout, only it is shown; otherwise the thank button is enabled by
     * hasThanked and the time view is shown.
     */
    fun showInfoLayout(message: MessageItemView) {
        if(layoutInfo != null) {
            layoutInfo?.visibility = View.VISIBLE
        }
        else {
            imbThank?.setEnabledState(hasThanked(message))
            tvTimeMessage?.visibility = View.VISIBLE
        }
    }

    /**
     * Mirrors showInfoLayout, and the thank button is disabled rather than hidden.
     */
    fun hideInfoLayout(){
        if(layoutInfo != null) {
            layoutInfo?.visibility = View.GONE
        }
        else{
            imbThank?.setEnabledState(false)
            tvTimeMessage?.visibility = View.GONE
        }
    }

    /**
     * Refreshes ready, visibility and tap wiring without rebinding sizes or reloading the image.
     */
    protected fun refreshMessage(message: MessageItemView) {
        updateVisibility(message)
        bindContentClick(message)
    }
}
