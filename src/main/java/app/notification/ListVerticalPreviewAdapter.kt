package app.notification

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.common.Attachment
import jp.syvemex.app.presentation.adapter.holder.common.ListVerticalPreviewViewHolder

/**
 * Lists attachments vertically, binding each Attachment to a ListVerticalPreviewViewHolder whose
 * clicks go to AttachmentClickListener.onItemClicked with a position. The list passed to the
 * constructor is the same list that setAttachments clears and refills, so the caller's list
 * changes in place.
 */
class ListVerticalPreviewAdapter(context: Context, private var attachments: ArrayList<Attachment>, private val interactor: AttachmentClickListener) : RecyclerView.Adapter<ListVerticalPreviewViewHolder>() {
    private val inflater = LayoutInflater.from(context)

    override fun getItemViewType(position: Int): Int {
        // Every position is its own view type, so RecyclerView reuses a holder only for the same
        // position, and each new position inflates a fresh row.
        return position
    }

    override fun onBindViewHolder(holder: ListVerticalPreviewViewHolder, position: Int) {
        val item = attachments[position]
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListVerticalPreviewViewHolder {
        return ListVerticalPreviewViewHolder(inflater.inflate(R.layout.item_image_list_vertical, parent, false), interactor::onItemClicked)
    }

    override fun getItemCount() = attachments.size

    fun setAttachments(listAttachment: ArrayList<Attachment>) {
        attachments.clear()
        attachments.addAll(listAttachment)
        notifyDataSetChanged()
    }


    interface AttachmentClickListener {
        fun onItemClicked(position: Int)
    }
}
