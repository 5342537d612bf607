/*
 * Feeds a RecyclerView with DrugMeeting rows, optionally followed by one loading footer row.
 * setMeetings replaces the whole list and redraws it. setShowLoading adds or removes the footer,
 * which counts as an extra item at position meetings.size. getItemViewType turns that position
 * into the footer type, onCreateViewHolder inflates the matching layout, and the meeting holders
 * receive the constructor's click callback.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.holder.PlaceholderViewHolder
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.reception.DrugMeeting
import jp.syvemex.app.presentation.adapter.holder.reception.ListProductNameViewHolder

class ProductNameAdapter(private val onItemClick: (Int) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TYPE_FOOTER = 1
        private const val TYPE_PRODUCT_NAME = 2
    }

    private val meetings = mutableListOf<DrugMeeting>()
    private var showLoading = false

    fun setMeetings(meetings: ArrayList<DrugMeeting>) {
        this.meetings.clear()
        this.meetings.addAll(meetings)
        notifyDataSetChanged()
    }

    /**
     * With the footer shown and 3 meetings the count is 4, and position 3 is the footer.
     */
    override fun getItemCount() = if (showLoading) meetings.size + 1 else meetings.size

    /**
     * The footer is recognised purely by position, so this relies on it sitting right after the
     * last meeting.
     */
    override fun getItemViewType(position: Int) =
        if (position == meetings.size) TYPE_FOOTER else TYPE_PRODUCT_NAME

    fun setShowLoading(toShow: Boolean) {
        showLoading = toShow
        // 로딩 뷰는 마지막 아이템 바로 뒤에 위치
        if (showLoading) {
            notifyItemInserted(meetings.size)
        } else {
            notifyItemRemoved(meetings.size)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Footer holders are skipped here, which also keeps meetings[position] from being read at
        // the footer position, one past the last index.
        if (holder is ListProductNameViewHolder) {
            val item = meetings[position]
            holder.bind(item)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        if (viewType == TYPE_FOOTER) {
            // 로딩 뷰
            val root = LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.listitem_loading, parent, false
                )
            return PlaceholderViewHolder(root)
        } else {
            // 아이템
            val root = LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.item_select_meeting_visit,
                    parent, false
                )
            return ListProductNameViewHolder(root, onItemClick)
        }
    }
}
