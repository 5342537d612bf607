/*
 * Shows a list of drug rows in a RecyclerView, optionally followed by one loading row. Index
 * drugList.size is treated as the loading row, and getItemCount only counts that row while
 * loadingVisible is set. Callers grow the list with appendDrugs for paging, swap it with
 * replaceDrugs, and toggle the footer with setFooterVisible; row clicks reach the listener by
 * position.
 */
package app.group.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.holder.PlaceholderViewHolder
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.meeting.Drug
import jp.syvemex.app.presentation.adapter.holder.group.SelectToDrugViewHolder

class DrugListAdapter(drugList: ArrayList<Drug>, private val interactor: OnDrugClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The adapter keeps the passed list itself, so adding to or clearing it also changes the
     * caller's ArrayList.
     */
    private val drugList: ArrayList<Drug> = drugList
    private var loadingVisible: Boolean = false

    companion object {
        private val TYPE_PLACEHOLDER = 0
        private val TYPE_ITEM = 1
    }

    interface OnDrugClickListener {
        fun onClickItemListener(position: Int)
    }

    fun appendDrugs(drugs: List<Drug>) {
        val curSize = drugList.size
        drugList.addAll(drugs)
        Log.e("===>List Drug Total: ", "${drugList.size}")
        // Only the new range is announced: with 20 rows held and 10 added, positions 20 to 29 are
        // reported as inserted.
        notifyItemRangeInserted(curSize, drugs.size)
    }

    fun replaceDrugs(listDrug: List<Drug>) {
        drugList.clear()
        drugList.addAll(listDrug)
        notifyDataSetChanged()
    }

    fun setFooterVisible(visible: Boolean) {
        loadingVisible = visible
        if (visible) {
            // The footer sits right after the last drug, so its position equals drugList.size both
            // when it is added and when it is removed.
            notifyItemInserted(drugList.size)
        } else {
            notifyItemRemoved(drugList.size)
        }
    }

    override fun getItemCount(): Int {
        return if (loadingVisible) {
            drugList.size + 1
        } else {
            drugList.size
        }
    }

    override fun getItemViewType(position: Int): Int {
        val typeItem = when (position) {
            // A position equal to the list size is one past the last drug, which only exists while
            // the footer is shown.
            drugList.size -> {
                TYPE_PLACEHOLDER
            }

            else -> {
                TYPE_ITEM
            }
        }
        return typeItem
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = holder as? SelectToDrugViewHolder
        model?.bindDrug(drugList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_ITEM) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_select_to_drug, parent, false)
            return SelectToDrugViewHolder(view, interactor::onClickItemListener)
        }
        val view = LayoutInflater.from(parent.context).inflate(R.layout.listitem_loading, parent, false)
        return PlaceholderViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // With no payload the row is fully rebound; any payload, whatever its value, only updates
        // the check mark from the drug's selected flag.
        if (payloads.isEmpty()) {
            (holder as? SelectToDrugViewHolder)?.bindDrug(drugList[position])
        } else {
            for (payload in payloads) {
                (holder as? SelectToDrugViewHolder)?.setCheckVisible(drugList[position].selected)
            }
        }
    }
}
