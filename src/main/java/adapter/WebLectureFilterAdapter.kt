/*
 * Shows WLFilter entries as tappable rows and updates their checked flags on each tap, using one
 * of two rules chosen by mode. WLFilterHolder passes the tapped position to itemListener. The
 * adapter then changes the filters list in place and tells RecyclerView which rows to redraw.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.syvemex.app.R
import jp.syvemex.app.presentation.adapter.holder.weblecture.WLFilterHolder
import jp.syvemex.app.presentation.model.WLFilter

class WebLectureFilterAdapter(listFilter: ArrayList<WLFilter>, private var mode: Int) :
    RecyclerView.Adapter<WLFilterHolder>() {
    private var filters: ArrayList<WLFilter> = listFilter
    /**
     * Mode 0 treats taps as multi-select toggles; any other mode makes the tapped row the only
     * checked one.
     */
    private val itemListener: ClickListener = object : ClickListener {
        override fun onClickItemListener(position: Int) {
            if (mode == 0) {
                toggleFilter(position)
            } else
                selectExclusive(position)
        }
    }

    private fun toggleFilter(position: Int) {
        val filter = filters[position]
        if (!filter.isAllItem) {
            // The first row is read as the all row here: while it is checked, tapping another row
            // leaves only that row checked. For example, rows [all, A, B] all checked, then tap B,
            // leaves only B checked.
            if (filters[0].checked) {
                //uncheck others, check current
                for (i in filters.indices) filters[i].checked = i == position
                notifyDataSetChanged()
            } else {
                filter.checked = !filter.checked
                notifyItemChanged(position)
            }
        } else {
            // Flipping an all row copies its new state to every row, so all become checked or all
            // unchecked.
            filter.checked = !filter.checked
            for (f in filters) {
                f.checked = filter.checked
            }
            notifyDataSetChanged()
        }
    }

    private fun selectExclusive(position: Int) {
        val filter = filters[position]
        // Tapping the row that is already checked does nothing, so one row always stays checked.
        if (filter.checked) return
        filter.checked = true
        notifyItemChanged(position)
        val size: Int = itemCount
        for (i in 0 until size) {
            val checkCur = filters[i]
            if (i != position && checkCur.checked) {
                checkCur.checked = false
                notifyItemChanged(i)
            }
        }
    }

    override fun getItemCount(): Int {
        return filters.size
    }

    override fun onBindViewHolder(holder: WLFilterHolder, position: Int) {
        holder.bind(filters[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WLFilterHolder {
        val viewHolder = LayoutInflater.from(parent.context).inflate(R.layout.item_wl_filter, parent, false)
        return WLFilterHolder(itemView = viewHolder,
            // リスナー化
            onItemClick = { position -> itemListener.onClickItemListener(position) })
    }

    interface ClickListener {
        fun onClickItemListener(position: Int)
    }
}
