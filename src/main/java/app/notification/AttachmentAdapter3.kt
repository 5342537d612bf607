/*
 * Shows attachments in request attachment rows, and each holder gets the callback that reports the
 * tapped attachment. setAttachments copies in a new list and redraws all rows.
 */
package app.notification

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.common.Attachment
import jp.syvemex.app.presentation.adapter.viewholder.common.AttachmentViewHolder

class AttachmentAdapter3(
        private var onClickAttachment: (attachment: Attachment) -> Unit
) : RecyclerView.Adapter<AttachmentViewHolder>() {

    private var attachments = ArrayList<Attachment>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttachmentViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(
                R.layout.item_request_attachment, parent, false)
        return AttachmentViewHolder(v, onClickAttachment)
    }

    override fun onBindViewHolder(holder: AttachmentViewHolder, position: Int) {
        holder.bindAttachment(attachments[position])
    }

    override fun getItemCount(): Int {
        return attachments.size
    }

    fun setAttachments(list: ArrayList<Attachment>?) {
        // A null list keeps the current attachments and triggers no redraw.
        if (list != null) {
            attachments.clear()
            attachments.addAll(list)
            notifyDataSetChanged()
        }
    }
}
