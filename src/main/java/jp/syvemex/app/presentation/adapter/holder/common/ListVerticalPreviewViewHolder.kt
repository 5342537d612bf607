/*
 * Shows one attachment as a preview tile, marks videos with an icon and reports taps by adapter
 * position.
 */
package jp.syvemex.app.presentation.adapter.holder.common

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import jp.syvemex.app.common.extension.displayAttachmentFitXY
import jp.syvemex.app.domain.model.common.Attachment
import jp.syvemex.app.presentation.widget.AspectRatioAttachmentView

class ListVerticalPreviewViewHolder(view: View, onClickItemListener: (Int) -> Unit) :
        RecyclerView.ViewHolder(view) {

    @BindView
    lateinit var attView: AspectRatioAttachmentView

    init {
        ButterKnife.bind(this, view)
        view.setOnClickListener { v ->
            onClickItemListener.invoke(adapterPosition)
        }
    }

    fun bind(attachment: Attachment) {
        // The video flag is set before the attachment is displayed.
        attView.videoIconVisible = attachment.isVideo
        attView.displayAttachmentFitXY(attachment)
    }
}
