/*
 * Shows Dr rows from a list the adapter owns, with an optional loading row after the last one, and
 * passes row clicks to SelectDrListener by position. setItems and addItems copy the given entries
 * into that list, so callers keep their own lists separate. The footer exists only while isLoading
 * is true and is found by its index being equal to items.size.
 */
package app.adapter.meeting

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.holder.PlaceholderViewHolder
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.meeting.Dr
import jp.syvemex.app.presentation.adapter.holder.meeting.SelectDrJoinMeetingHolder

class SelectDrAdapter(
    private val listener: SelectDrListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {
    private var isLoading = false
    private val items = ArrayList<Dr>()

    fun addItems(listDr: ArrayList<Dr>) {
        val currentCount = items.size
        items.addAll(listDr)
        notifyItemRangeInserted(currentCount, listDr.size)
    }

    fun setItems(list: ArrayList<Dr>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun setLoadingFooter(isLoading: Boolean) {
        this.isLoading = isLoading
        if (isLoading) {
            // The flag is set first, so itemCount already counts the footer: with 20 items this
            // reports position 20.
            notifyItemInserted(itemCount - 1)
        } else {
            // The isLoading flag is already false here, so itemCount equals items.size. The index
            // passed is items.size.
            notifyItemRemoved(itemCount)
        }
    }

    override fun getItemCount(): Int {
        return if (isLoading) items.size + 1 else items.size
    }

    override fun getItemViewType(position: Int): Int {
        // Only the footer can sit at index items.size, since without it the last index is
        // items.size - 1.
        return if (position == items.size) TYPE_PROGRESS else TYPE_NORMAL
    }

    /**
     * The safe cast leaves the footer holder unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? SelectDrJoinMeetingHolder)?.bind(items[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Unknown view types fall back to a normal row.
        return when (viewType) {
            TYPE_PROGRESS -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.listitem_loading, parent, false
                )
                PlaceholderViewHolder(view)
            }

            TYPE_NORMAL -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_select_dr_join_meeting, parent, false
                )
                SelectDrJoinMeetingHolder(
                    view,
                    onClickItemListener = { listener.onClickItem(it) },
                )
            }

            else -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_select_dr_join_meeting, parent, false
                )
                SelectDrJoinMeetingHolder(
                    view,
                    onClickItemListener = { listener.onClickItem(it) },
                )
            }
        }
    }

    interface SelectDrListener {
        fun onClickItem(position: Int)
    }

    companion object {
        /**
         * Distinct values are all that getItemViewType and onCreateViewHolder rely on.
         */
        private const val TYPE_NORMAL = 2
        private const val TYPE_PROGRESS = 1
    }
}
