/*
 * Shows a Notification2 in a list row as its text content plus up to three attachment images.
 * ButterKnife binds the text view and the three optional image views once, in init. Each
 * bindContent call hides every image slot and gives it a click handler, then shows only the slots
 * whose attachment has a path. The path is kept in the slot's contentDescription, so a click can
 * pass it to the image preview screen without the holder keeping any other state.
 */
package jp.syvemex.app.presentation.adapter.holder.sidemenu

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import jp.syvemex.app.common.extension.setTextValue as bindText
import jp.syvemex.app.common.extension.loadReferencedImage
import jp.syvemex.app.common.extension.setOnClick
import jp.syvemex.app.common.extension.setLinkStyle as setTextHighlight
import jp.syvemex.app.common.extension.setVisibleIf
import jp.syvemex.app.domain.model.Notification2
import jp.syvemex.app.presentation.activity.common.ImagePreviewActivity

class NotificationViewHolder(itemView: View) : BaseNotificationViewHolder(itemView) {
    @BindView
    lateinit var tvContent: TextView

    @JvmField
    @BindView
    var ivImage1: ImageView? = null

    @JvmField
    @BindView
    var ivImage2: ImageView? = null

    @JvmField
    @BindView
    var ivImage3: ImageView? = null

    init {
        ButterKnife.bind(this, itemView)
    }

    override fun bindContent(notification: Notification2) {
        tvContent.bindText(notification.content)
        tvContent.setTextHighlight(false, Color.BLUE)
        val imageViews = arrayOf(ivImage1, ivImage2, ivImage3)
        for (imageView in imageViews) {
            // The slots are hidden first because a recycled holder may still show images from an
            // earlier notification that had more attachments.
            imageView?.setVisibleIf(false)
            imageView?.setOnClick {
                openImagePreview(it)
            }
        }
        // Only the first three attachments get an image slot
        notification.attachments?.forEachIndexed { index, attachment ->
            if (index < 3) {
                attachment.path?.let { path ->
                    imageViews[index]?.contentDescription = path
                    imageViews[index]?.loadReferencedImage(path, true)
                }
                // A slot is shown only when its attachment has a path. For example, attachments [a
                // with a path, b with a null path] show slot 1 and leave slot 2 hidden.
                imageViews[index]?.setVisibleIf(attachment.path != null)
            }
        }
    }

    /**
     * Gets the image path back from the contentDescription that bindContent stored on the clicked
     * view.
     */
    private fun openImagePreview(iv: View) {
        itemView.context.startActivity(
                ImagePreviewActivity.createPreviewIntent(itemView.context, iv.contentDescription.toString()))
    }
}
