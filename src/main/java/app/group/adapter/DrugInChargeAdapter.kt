/*
 * Lists DrugInCharge entries as item_select_to_drug rows and reports row clicks by position to an
 * OnItemClickListener. setDrugs replaces the whole list and rebinds every row. A later notify that
 * carries any payload refreshes only each row's checkmark from the entry's selected flag.
 */
package app.group.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.meeting.DrugInCharge
import jp.syvemex.app.presentation.adapter.holder.group.SelectToDrugViewHolder

class DrugInChargeAdapter(
    private val interactor: OnItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var showFooter = false
    private val drugs = mutableListOf<DrugInCharge>()

    /**
     * Copies the entries into the adapter's own list, so later structural changes to listDrug do
     * not reach it, then rebinds every row.
     */
    fun setDrugs(listDrug: List<DrugInCharge>) {
        drugs.clear()
        drugs.addAll(listDrug)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return if (showFooter) drugs.size + 1 else drugs.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? SelectToDrugViewHolder)?.apply {
            val drugInCharge = drugs[position]
            bindDrugInCharge(drugInCharge)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_select_to_drug, parent, false)
        // The holder receives a reference to the listener's method, so a click goes straight to
        // the listener with whatever position the holder supplies.
        return SelectToDrugViewHolder(view, interactor::onClickItemListener)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // With no payload the row is fully bound. With any payload, whatever its value, only the
        // check visibility is set from drugs[position].selected.
        if (payloads.isEmpty()) {
            (holder as? SelectToDrugViewHolder)?.apply {
                val drugInCharge = drugs[position]
                bindDrugInCharge(drugInCharge)
            }
        } else {
            payloads.forEach {
                (holder as? SelectToDrugViewHolder)?.apply {
                    val drugInCharge = drugs[position]
                    setCheckVisible(drugInCharge.selected)
                }
            }
        }
    }

    interface OnItemClickListener {
        fun onClickItemListener(position: Int)
    }
}
