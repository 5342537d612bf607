/*
 * Displays one attachment row in a RecyclerView list. The views are bound once when the holder is
 * created, then bindAttachment fills them from an Attachment and sends row taps to the owner's
 * callback.
 */
package jp.syvemex.app.presentation.adapter.viewholder.common

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import jp.syvemex.app.R
import jp.syvemex.app.common.extension.setAttachmentImage
import jp.syvemex.app.common.extension.setSizeText
import jp.syvemex.app.domain.model.common.Attachment

class AttachmentViewHolder(itemView: View, private val onClickAttachment: (Attachment) -> Unit) : RecyclerView.ViewHolder(itemView) {

    @BindView(R.id.tv_attachment_name) lateinit var tvAttachmentName: TextView
    @BindView(R.id.tv_capacity) lateinit var tvCapacity: TextView
    @BindView(R.id.iv_attachment) lateinit var ivAttachment: AppCompatImageView

    init {
        ButterKnife.bind(this, itemView)
    }

    /**
     * The click listener is replaced on every bind, so a recycled holder reports the attachment it
     * now shows rather than one from an earlier position.
     */
    fun bindAttachment(attachment: Attachment) {
        itemView.setOnClickListener { onClickAttachment(attachment) }

        ivAttachment.setAttachmentImage(attachment)
        tvAttachmentName.text = attachment.name
        tvCapacity.setSizeText(attachment.size)
        ivAttachment.isDrawingCacheEnabled = false
    }
}
