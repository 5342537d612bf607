/*
 * Lists file attachments with an optional loading row after the last one. getItemCount adds one
 * row while showLoading is set, and getItemViewType treats the row at index attachments.size as
 * the loading placeholder. With three attachments and loading shown, there are four rows and row 3
 * is the placeholder. The replace, append, insert and remove methods change the list and send the
 * matching RecyclerView notification. The attachments list is the one passed to the constructor,
 * so these changes also show in the caller's list.
 */
package app.notification

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.common.Attachment
import jp.syvemex.app.presentation.adapter.viewholder.AttachedFileViewHolder

class AttachedFilesAdapter(context: Context?, private val attachments: ArrayList<Attachment>, private val viewMode: Int, private val listener: AttachmentListener) : RecyclerView.Adapter<AttachedFileViewHolder>() {
    private val inflater: LayoutInflater
    private var showLoading = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttachedFileViewHolder {
        return if (viewType == VIEW_TYPE_ITEM) AttachedFileViewHolder.Item(inflater.inflate(R.layout.item_attach_file, parent, false), listener) else AttachedFileViewHolder.PlaceholderViewHolder(inflater.inflate(R.layout.listitem_loading, parent, false))
    }

    override fun onBindViewHolder(holder: AttachedFileViewHolder, position: Int) {
        // The placeholder holder is not bound to any data.
        if (holder is AttachedFileViewHolder.Item) holder.bind(attachments[position], viewMode)
    }

    override fun getItemCount(): Int {
        return if (!showLoading) attachments.size else attachments.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // This case is reached only while showLoading is true, since otherwise the count stops at
        // attachments.size.
        return if (position == attachments.size) {
            VIEW_TYPE_LOADING
        } else VIEW_TYPE_ITEM
    }

    fun replaceItems(listFileAttached: List<Attachment>) {
        attachments.clear()
        attachments.addAll(listFileAttached)
        notifyDataSetChanged()
    }

    fun appendItems(listFileAttached: List<Attachment>) {
        val oldSize = attachments.size
        attachments.addAll(listFileAttached)
        // The inserted range starts at the old size, which is the slot the loading row held if it
        // was showing.
        notifyItemRangeInserted(oldSize, listFileAttached.size)
    }

    fun removeItem(index: Int) {
        attachments.removeAt(index)
        notifyItemRemoved(index)
    }

    fun insertItem(index: Int, attachment: Attachment) {
        attachments.add(index, attachment)
        notifyItemInserted(index)
    }

    fun setLoadingVisible(visible: Boolean) {
        if (visible) {
            showLoading = true
            // The notified position is attachments.size, where the loading row sits. The flag is
            // set before notifying so the count already includes the row.
            notifyItemInserted(attachments.size)
        } else {
            showLoading = false
            notifyItemRemoved(attachments.size)
        }
    }

    interface AttachmentListener {
        fun onClickItem(pos: Int)
    }

    companion object {
        private const val VIEW_TYPE_ITEM = 0x0001
        private const val VIEW_TYPE_LOADING = 0x0002
    }

    init {
        inflater = LayoutInflater.from(context)
    }
}
