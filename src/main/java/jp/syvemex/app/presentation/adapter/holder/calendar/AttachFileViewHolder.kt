/*
 * Holders for attachment rows. The open base adds nothing to RecyclerView.ViewHolder, and Member
 * shows a file name and reports taps on the row and on a remove icon by adapter position. It
 * accepts two attachment types and hides the remove icon for one of them.
 */
package jp.syvemex.app.presentation.adapter.holder.calendar

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.calendar.share.AttachmentItem
import butterknife.BindString
import butterknife.BindView
import butterknife.ButterKnife
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.setShown
import jp.syvemex.app.domain.model.calendar.EventAttachFile

open class AttachFileViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    class Member(
        itemView: View,
        private val onItemRemoveClick: (Int) -> Unit,
        private val onItemClick: (Int) -> Unit
    ) : AttachFileViewHolder(itemView) {

        @BindView(R.id.tv_content_file)
        @JvmField
        var tvContentFile: TextView? = null

        @BindView(R.id.iv_remove_file)
        @JvmField
        var ivRemoveFile: ImageView? = null

        @BindView(R.id.layout_item_attach_file)
        @JvmField
        var llItemAttachFile: LinearLayout? = null

        @BindString(R.string.AP3000_C_LBL_3_4_2)
        lateinit var textInvalidAccount: String

        init {
            ButterKnife.bind(this, itemView)
            ivRemoveFile?.setOnClickListener { handleRemoveClick() }
            llItemAttachFile?.setOnClickListener { handleItemClick() }
        }

        /**
         * Data of any other type, null included, changes nothing, so the row keeps whatever it
         * showed before.
         */
        fun bindFile(data: Any?) {
            if (data is AttachmentItem) {
                tvContentFile?.text = data.content
            } else if (data is EventAttachFile) {
                tvContentFile?.text = data.content
                // Only EventAttachFile rows hide the remove icon; the AttachmentItem branch leaves
                // its visibility as it is.
                ivRemoveFile?.setShown(false)
            }
        }

        private fun handleRemoveClick() {
            // adapterPosition is read at tap time, so it can be RecyclerView.NO_POSITION (-1) if
            // the item has just been removed.
            onItemRemoveClick(adapterPosition)
        }

        private fun handleItemClick() {
            onItemClick(adapterPosition)
        }

    }

}
