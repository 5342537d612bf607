/*
 * Binds a scheduled image message into a chat row. bindContent2 sizes the image view from the
 * attachment's dimensions, wires the content click and loads the picture, while bindScheduleTime
 * and bindScheduleButtons fill in the scheduled date and the edit and delete buttons. The computed
 * size is cached on the message in preWidth and preHeight. The isLoadedImage and isDetached flags
 * on the message decide whether a rebind loads the image again. Loading first tries the
 * attachment's uri and falls back to displayAttachmentScaled when there is no uri or the uri load
 * reports failure, and the displayAttachmentScaled paths mark the message loaded and not detached
 * on success.
 */
package jp.syvemex.app.presentation.adapter.holder.chat.base

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import app.chat.adapter2.MessageListAdapter
import app.upload.UploadStatus
import app.util.DimenConverter
import butterknife.BindView
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.displayAttachmentScaled
import jp.syvemex.app.common.extension.loadUriImage
import jp.syvemex.app.common.extension.setVisible
import jp.syvemex.app.domain.model.chat.view.MessageItemView
import jp.syvemex.app.presentation.widget.chat.ImageMessageView

abstract class BaseMessageScheduleImageViewHolder(itemView: View, interactor: MessageListAdapter.MessageInteractor) : BaseMessageAttachmentViewHolder(itemView, interactor) {

    @BindView(R.id.image)
    @JvmField
    var image: ImageMessageView? = null
    @BindView(R.id.tv_schedule_time)
    @JvmField
    var tv_schedule_time: TextView? = null
    @BindView(R.id.btn_edit)
    @JvmField
    var btnEdit: ImageButton? = null
    @BindView(R.id.btn_delete)
    @JvmField
    var btnDeleteSchedule: ImageButton? = null

    /**
     * Does nothing when the message has no attachment. A click opens the attachment only once its
     * upload status is UPLOADED. Before that, the content area gets a listener that ignores the
     * click, which also replaces any listener left from an earlier bind of this recycled holder.
     */
    override fun bindContent2(message: MessageItemView) {
        var hasChangeSize = false
        if (message.attachment!=null) {
            if (message.attachment != null) {
                if (message.attachment?.status === UploadStatus.UPLOADED) {
                    layoutContent?.setOnClickListener { onAttachmentClicked(message, it) }
                } else {
                    layoutContent?.setOnClickListener { onEmptyClick(it) }
                }
            } else {
                layoutContent?.setOnClickListener { onEmptyClick(it) }
            }

            if (isThumbLoaded) {
                image?.resetMaxWidth()
            }

            val width = message.attachment?.width ?: 0
            val height = message.attachment?.height ?: 0
            if (width > 0 && height > 0) {
                image?.visibility = View.VISIBLE

                var newWidth = width;
                var newHeight = height;
                // Half the screen width is the cap. On a 1080 px wide screen maxWidth is 540, so a
                // 400x300 attachment keeps its size, while a 1200x800 one is scaled to 540 wide
                // and 540*800/1200 = 360 high, keeping the aspect ratio.
                val maxWidth = (1f * DimenConverter.screenWidth() / 2).toInt()
                if (width < maxWidth) {
                    newWidth = message.attachment?.width ?: maxWidth;
                    newHeight = message.attachment?.height ?: maxWidth;
                } else {
                    newHeight = (1f * maxWidth * height / width).toInt();
                    newWidth = maxWidth;
                }

                // The size is stored on the message only the first time, while preWidth or
                // preHeight is still 0. Later binds reuse the stored size so the row keeps the
                // same dimensions, and hasChangeSize forces an image load for that first sizing.
                if (newWidth > 0 && newHeight > 0 && (message.preWidth == 0 || message.preHeight == 0)) {
                    hasChangeSize = true
                    message.preWidth = newWidth
                    message.preHeight = newHeight
                    image?.setImageSize(newWidth, newHeight)
                } else {
                    image?.setImageSize(message.preWidth, message.preHeight)
                }
            } else {
                image?.visibility = View.GONE
            }

            // Reloads when nothing has been loaded yet, when the size was just set, or when the
            // message is flagged detached; otherwise the image already in the view is kept.
            if (!message.isLoadedImage || hasChangeSize || message.isDetached) {
                loadImage(image, message)
            }

            updateVisibility(message)
        }
    }

    /**
     * Requires a non-null attachment, which bindContent2 checks before calling. Uploaded
     * attachments load from their uri and report the outcome to onImageLoadResult; any other
     * status shows the attachment through displayAttachmentScaled as a placeholder.
     */
    protected fun loadImage(imageView: ImageMessageView?, message: MessageItemView) {
        if (message.attachment!!.status === UploadStatus.UPLOADED) {
            val attachment = message.attachment
            val uri = attachment?.uri
            val handled = uri?.let {
                imageView?.let { imageView2 ->
                    imageView2.loadUriImage(it) { result -> onImageLoadResult(imageView2, message, result) }
                }
            }
            // handled is null at least when the attachment has no uri or there is no view, and
            // then the attachment is shown directly instead.
            if (handled == null) {
                imageView?.let {
                    it.displayAttachmentScaled(
                        message.attachment!!,
                        onSuccess = { onPreviewImageLoaded(message) })
                }
            }
        } else {
            message.attachment?.let {
                imageView?.let { imageView2 ->
                    imageView2.displayAttachmentScaled(
                        it,
                        onSuccess = { onPlaceholderImageLoaded(message) })
                }
            }
        }
    }

    private fun onEditClicked(message: MessageItemView, view: View?) {
        interactor.onReplyClicked(message)
    }

    private fun onDeleteScheduleClicked(message: MessageItemView, view: View?) {
        interactor.onMessageFocused(message)
    }

    private fun onAttachmentClicked(message: MessageItemView, view: View?) {
        interactor.onMessageRetryClicked(message)
    }

    private fun onEmptyClick(view: View?) {
    }

    fun bindScheduleButtons(message: MessageItemView) {
        // Edit forwards to interactor.onReplyClicked and delete to interactor.onMessageFocused.
        btnEdit?.setOnClickListener { onEditClicked(message, it) }
        btnDeleteSchedule?.setOnClickListener { onDeleteScheduleClicked(message, it) }
    }

    /**
     * Fills the schedule title string with the scheduled date and time, using an empty string when
     * that is null, and shows the scheduled time in the shared time label.
     */
    fun bindScheduleTime(message: MessageItemView) {
        tv_schedule_time?.text = java.lang.String.format(
            itemView.context.getString(R.string.MESSAGE_SCHEDULE_TITLE), message.dateTimeSchedule?:"")
        tvTimeMessage?.setVisible(true)
        tvTimeMessage?.text = message.timeSchedule?:""
    }

    abstract override fun bindContentClick(message: MessageItemView)

    /**
     * Re-applies visibility and the subclass's click binding without reloading the image or
     * recomputing its size.
     */
    protected fun refreshMessage(messageItemView2: MessageItemView) {
        updateVisibility(messageItemView2)
        bindContentClick(messageItemView2)
    }

    private fun onUploadedImageLoaded(message: MessageItemView) {
        message.isLoadedImage = true
        message.isDetached = false
    }

    private fun onPreviewImageLoaded(message: MessageItemView) {
        message.isLoadedImage = true
        message.isDetached = false
    }

    private fun onPlaceholderImageLoaded(message: MessageItemView) {
        message.isLoadedImage = true
        message.isDetached = false
    }

    private fun loadAttachmentImage(imageView: ImageMessageView, message: MessageItemView) {
        imageView.displayAttachmentScaled(
            message.attachment!!,
            onSuccess = { onUploadedImageLoaded(message) }
        )
    }

    private fun onImageLoadResult(imageView: ImageMessageView, message: MessageItemView, result: Boolean) {
        // Fall back to the attachment image when loading from the uri failed
        if (false == result) {
            // Posting to the main looper runs the fallback on the UI thread whichever thread
            // delivered the result; a true result needs no further work.
            Handler(Looper.getMainLooper()).post { loadAttachmentImage(imageView, message) }
        }
    }
}
