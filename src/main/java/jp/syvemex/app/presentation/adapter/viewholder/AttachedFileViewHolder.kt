/*
 * Holds attachment rows for a RecyclerView. Item shows one Attachment as a thumbnail or file-type
 * icon, together with its name, size and upload date, while PlaceholderViewHolder adds nothing to
 * the base class. Item binds its views through ButterKnife in init and wires the optional
 * attachment view to report clicks by adapter position. bind must run for each attachment and
 * resets the image state it changes, since holders are reused across rows.
 */
package jp.syvemex.app.presentation.adapter.viewholder

import android.view.View
import android.widget.TextView
import androidx.annotation.Nullable
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.bumptech.glide.Glide
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.displayAttachment
import jp.syvemex.app.common.extension.getString
import jp.syvemex.app.common.extension.setSizeText as setFileSize
import jp.syvemex.app.common.extension.setTextSafe
import jp.syvemex.app.common.extension.setVisible
import jp.syvemex.app.domain.model.common.Attachment
import jp.syvemex.app.presentation.model.common.FileType
import jp.syvemex.app.presentation.widget.RectBorderImageView
import app.notification.AttachedFilesAdapter
import app.util.AppEnvironment
import util.DateUtils3
import app.util.DimenConverter

open class AttachedFileViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    class Item(itemView: View, interactor: AttachedFilesAdapter.AttachmentListener) : AttachedFileViewHolder(itemView) {

        @BindView
        @Nullable
        lateinit var tvFileName: TextView
        @BindView
        lateinit var tvDateUpload: TextView
        @BindView
        lateinit var tvFileSize: TextView
        @BindView
        lateinit var imvFileType: RectBorderImageView
        @BindView
        @JvmField
        var viewAttachment: View? = null
        @BindView
        @JvmField
        var tvLimitWarning: TextView? = null

        /**
         * This is padding for the icon case: 9 and 10 converted by DimenConverter and truncated to
         * whole pixels.
         */
        private val paddingVertical = DimenConverter.toPixels(9f).toInt()
        private val paddingHorizontal = DimenConverter.toPixels(10f).toInt()

        init {
            ButterKnife.bind(this, itemView)
            // A click listener is set only when the layout has view_attachment; otherwise the row
            // reports no clicks.
            viewAttachment?.setOnClickListener { v -> notifyClick(interactor, this, v) }
        }

        private fun notifyClick(listener: AttachedFilesAdapter.AttachmentListener, item: Item, view: View) {
            // adapterPosition is read at click time, so it can be RecyclerView.NO_POSITION (-1)
            // while the row is being removed.
            listener.onClickItem(item.adapterPosition)
        }

        fun bind(attachment: Attachment, type: Int) {
            if (attachment.isImage) {
                imvFileType.setPadding(0, 0, 0, 0)
                imvFileType.displayAttachment(attachment)
            } else {
                // This cancels any image load still pending from this holder's previous row, so
                // that load cannot replace the icon set below.
                Glide.with(imvFileType).clear(imvFileType)
                imvFileType.setPadding(
                    paddingHorizontal, paddingVertical, paddingHorizontal,
                    paddingVertical
                )
                // The icon is chosen from the MIME type, with the attachment passed as well.
                val attachType = FileType.mimeTypeOf(attachment.mimeType, attachment)
                imvFileType.setImageResource(attachType.icon)
            }
            tvFileName.setTextSafe(attachment.name)
            tvFileSize.setFileSize(attachment.size)
            tvDateUpload.text = DateUtils3.formatDate(attachment.created, itemView.getString(R.string.COMMON_DATE_FORMAT_YMD))
            viewAttachment?.setVisible(attachment.isShowMedicalStaff)
            // Only type 2 writes the warning text; other types leave whatever text the view
            // already holds.
            if (type == 2) {
                tvLimitWarning?.text = AppEnvironment.getString(R.string.AP2004_LBL_15)
            }
        }
    }

    class PlaceholderViewHolder(itemView: View) : AttachedFileViewHolder(itemView)
}
