/*
 * Binds a scheduled video message, showing a sized thumbnail with a play icon plus the scheduled
 * date and the edit and delete buttons. bindContent2 passes the holder's thumbnail view to
 * bindVideoThumb. That method sizes the view from the attachment, updates visibility, loads the
 * thumbnail when needed and then binds the content click each subclass supplies. As in the image
 * holder, preWidth and preHeight on the message cache the first computed size, and isLoadedImage
 * and isDetached decide whether a rebind loads the thumbnail again.
 */
package jp.syvemex.app.presentation.adapter.holder.chat.base

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import app.chat.adapter2.MessageListAdapter
import app.util.DimenConverter
import butterknife.BindView
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.displayAttachmentScaled
import jp.syvemex.app.common.extension.setVisible
import jp.syvemex.app.domain.model.chat.SendStatus
import jp.syvemex.app.domain.model.chat.view.MessageItemView
import jp.syvemex.app.presentation.widget.chat.ImageMessageView

abstract class BaseMessageScheduleVideoViewHolder(itemView: View, interactor: MessageListAdapter.MessageInteractor) : BaseMessageAttachmentViewHolder(itemView, interactor) {

    @BindView(R.id.image_thumb)
    @JvmField
    var imvThumb: ImageMessageView? = null
    @BindView(R.id.image_play)
    @JvmField
    var imvPlay: ImageView? = null
    @BindView(R.id.tv_schedule_time)
    @JvmField
    var tv_schedule_time: TextView? = null
    @BindView(R.id.btn_edit)
    @JvmField
    var btnEdit: ImageButton? = null
    @BindView(R.id.btn_delete)
    @JvmField
    var btnDeleteSchedule: ImageButton? = null

    override fun bindContent2(message: MessageItemView) {
        bindVideoThumb(imvThumb, isThumbLoaded, message)
    }


    /**
     * On failure the failure colour is shown and isDetached is cleared, but isLoadedImage is left
     * unchanged, so a later bind tries the load again. With no attachment the default image colour
     * is shown instead.
     */
    protected fun loadThumb(imageMessageView: ImageMessageView?, message: MessageItemView) {
        if (message.attachment!=null) {
            imageMessageView?.let { imageView2 ->
                imageView2.displayAttachmentScaled(
                    message.attachment!!,
                    onSuccess = {
                        imageView2.setImageDrawable(null)
                        message.isLoadedImage = true
                        message.isDetached = false
                    },
                    onFailure = {
                        imageView2.setImageResource(R.color.common_bg_video_load_failure)
                        message.isDetached = false
                    }
                )
            }
        } else {
            imageMessageView?.setImageResource(R.color.common_default_image_color)
            message.isDetached = false
        }
    }


    private fun onEditClick(message: MessageItemView, view: View?) {
        interactor.onReplyClicked(message)
    }

    private fun onDeleteClick(message: MessageItemView, view: View?) {
        interactor.onMessageFocused(message)
    }

    /**
     * Edit forwards to interactor.onReplyClicked and delete to interactor.onMessageFocused.
     */
    fun bindScheduleButtons(message: MessageItemView) {
        btnEdit?.setOnClickListener { onEditClick(message, it) }
        btnDeleteSchedule?.setOnClickListener { onDeleteClick(message, it) }
    }

    fun bindScheduleTime(message: MessageItemView) {
        tv_schedule_time?.text = java.lang.String.format(
            itemView.context.getString(R.string.MESSAGE_SCHEDULE_TITLE), message.dateTimeSchedule?:"")
        tvTimeMessage?.setVisible(true)
        tvTimeMessage?.text = message.timeSchedule?:""
    }

    protected fun bindVideoThumb(imageThumb: ImageMessageView?, isThumbLoaded: Boolean, message: MessageItemView) {
        var hasChangeSize = false
        if (message.attachment!=null) {
            // The thumbnail's max width is reset when isThumbLoaded is set; otherwise it depends
            // on whether sending failed.
            if (isThumbLoaded) {
                imageThumb?.resetMaxWidth()
            } else {
                imageThumb?.updateMaxWidthForMessage(message.status !== SendStatus.FAILURE)
            }
            val width = message.attachment?.width ?: 0
            val height = message.attachment?.height ?: 0
            // The play icon follows the thumbnail. Both are shown for a positive size, and both
            // are hidden when either dimension is 0 or missing.
            if (width > 0 && height > 0) {
                imageThumb?.visibility = View.VISIBLE
                imvPlay?.visibility = View.VISIBLE
                var newWidth = width;
                var newHeight = height;
                // Capped at half the screen width. On a 720 px screen maxWidth is 360, so a
                // 1920x1080 frame becomes 360 wide and 360*1080/1920 = 202 high after truncation,
                // and anything narrower than 360 keeps its own size.
                val maxWidth = (1f * DimenConverter.screenWidth() / 2).toInt()
                if (width < maxWidth) {
                    newWidth = message.attachment?.width ?: maxWidth;
                    newHeight = message.attachment?.height ?: maxWidth;
                } else {
                    newHeight = (1f * maxWidth * height / width).toInt();
                    newWidth = maxWidth;
                }
                // Only the first sizing is stored on the message; after that the cached size is
                // reused and hasChangeSize stays false.
                if (newWidth > 0 && newHeight > 0 && (message.preWidth == 0 || message.preHeight == 0)) {
                    message.preWidth = newWidth
                    message.preHeight = newHeight
                    imageThumb?.setImageSize(newWidth, newHeight)
                    hasChangeSize = true
                } else {
                    imageThumb?.setImageSize(message.preWidth, message.preHeight)
                }
            } else {
                imvPlay?.visibility = View.GONE
                imageThumb?.visibility = View.GONE
            }
            updateVisibility(message)

            // Reloads the thumbnail when it was never loaded, when it was just sized, or when the
            // message is flagged detached.
            if (!message.isLoadedImage || hasChangeSize || message.isDetached) {
                loadThumb(imageThumb, message)
            }
        }

        // Runs even when the message has no attachment, so the subclass's click handling is bound
        // on every call.
        bindContentClick(message)
    }

    abstract override fun bindContentClick(message: MessageItemView)
}
