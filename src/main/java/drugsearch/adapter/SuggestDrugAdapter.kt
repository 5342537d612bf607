/*
 * Drives the drug search suggestion list. updateItems replaces the rows and the selected entries
 * together. Each row's view type is worked out from those two lists: header rows get their own
 * layout, while normal and selected rows share the suggestion layout. The holder is told the
 * viewType so it can treat the two differently. Row taps reach the constructor callback with the
 * row's position.
 */
package drugsearch.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.drug.search2.DrugListItem
import jp.syvemex.app.R
import jp.syvemex.app.presentation.adapter.holder.drugsearch.DrugSearchSuggestViewHolder

@Suppress("LocalVariableName", "PropertyName")
class SuggestDrugAdapter(
    onItemClick: (Int) -> Unit
) : RecyclerView.Adapter<DrugSearchSuggestViewHolder>() {

    private val onItemClickListener: (Int) -> Unit = onItemClick
    private var items: ArrayList<DrugListItem> = arrayListOf()
    private var selected: ArrayList<DrugListItem> = arrayListOf()
    /**
     * Holders call this with a position, and it forwards that position to the constructor's
     * callback.
     */
    private fun onItemClick(position: Int) = onItemClickListener(position)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DrugSearchSuggestViewHolder {
        // The suggestion layout is the fallback for an unknown viewType. Both normal and selected
        // rows inflate this same layout again.
        var itemView: View = LayoutInflater.from(parent.context).inflate(R.layout.item_search_suggest, parent, false)
        when (viewType) {
            VIEWTYPE_NORMAL -> {
                itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_search_suggest, parent, false)
            }
            VIEWTYPE_SELECTED -> {
                itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_search_suggest, parent, false)
            }
            VIEWTYPE_HEADER_LIST -> {
                itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_header_search_suggest, parent, false)
            }
        }
        // The viewType is passed on because normal and selected rows share one layout and only the
        // holder can tell them apart.
        return DrugSearchSuggestViewHolder(itemView, viewType, onItemClick = { onItemClick(it) })
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: DrugSearchSuggestViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemViewType(position: Int): Int {
        // A row counts as selected when any selected entry has the same order value. A header flag
        // overrides selection. If the rows have orders 1, 2 and 3 and the selected list holds
        // order 2, the types are 0, 1, 0. A header row is always 2.
        var viewType: Int = VIEWTYPE_NORMAL
        for (i in selected) {
            if (i.order == items[position].order)
                viewType = VIEWTYPE_SELECTED
        }
        if (items[position].isHeader) {
            viewType = VIEWTYPE_HEADER_LIST
        }
        return viewType
    }

    /**
     * The rows are copied into the adapter's own lists, so later changes to the lists passed in
     * are not seen. The whole list is refreshed because view types may change along with the data.
     */
    fun updateItems(data: ArrayList<DrugListItem>, listSelected: ArrayList<DrugListItem>) {
        this.items.clear()
        this.items.addAll(data)
        this.selected.clear()
        this.selected.addAll(listSelected)
        notifyDataSetChanged()
    }

    companion object {
        /**
         * View type values returned by getItemViewType and handed to the holder.
         */
        const val VIEWTYPE_NORMAL = 0
        const val VIEWTYPE_SELECTED = 1
        const val VIEWTYPE_HEADER_LIST = 2
    }
}
