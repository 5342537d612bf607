/*
 * Shows drug list items as chips in a RecyclerView. Each holder passes a tap on to the
 * constructor's onItemClick callback as a position. setItems replaces the whole list with a copy
 * of the given items and redraws every chip.
 */
package drugsearch.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.drug.search2.DrugListItem
import jp.syvemex.app.R
import jp.syvemex.app.presentation.adapter.holder.drugsearch.ChipDrugSearchViewHolder

class ChipDrugAdapter(
    private val onItemClick: (Int) -> Unit
): RecyclerView.Adapter<ChipDrugSearchViewHolder>() {

    private val mItems = ArrayList<DrugListItem>()

    override fun onBindViewHolder(holder: ChipDrugSearchViewHolder, position: Int) {
        holder.bind(mItems.get(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChipDrugSearchViewHolder {
        val item = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_chip_view_ds, parent, false)
        // The lambda only relays the holder's position. The adapter keeps no selection state of
        // its own.
        return ChipDrugSearchViewHolder(item) { onItemClick.invoke(it) }
    }

    override fun getItemCount() = mItems.size

    fun setItems(data: ArrayList<DrugListItem>) {
        mItems.apply {
            clear()
            addAll(data)
        }
        notifyDataSetChanged()
    }

}
