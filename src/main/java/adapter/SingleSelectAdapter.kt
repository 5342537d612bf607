/*
 * Shows a list of strings with one checked row, tracked by selectedPosition rather than by flags
 * on each item. setData or setDataWithSelection replaces the list and chooses the checked row. The
 * selectData callback handed to each view holder moves the check and reports the chosen text and
 * index to the listener passed in at construction.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.syvemex.app.R
import jp.syvemex.app.presentation.adapter.holder.CommonSelectionViewHolder

open class SingleSelectAdapter(private val mSelectListener: (value: String, position: Int) -> Unit)
    : RecyclerView.Adapter<CommonSelectionViewHolder>() {
    private var selectedPosition : Int = 0

    private val items = ArrayList<String>()

    /**
     * Both the old and the new row are notified with a payload, so each rebinds only its check
     * mark. The listener runs after the state has changed.
     */
    private fun selectData(pos : Int){
        notifyItemChanged(selectedPosition, true)
        selectedPosition = pos
        notifyItemChanged(selectedPosition, true)
        mSelectListener.invoke(items[selectedPosition], selectedPosition)
    }

    override fun onBindViewHolder(holder: CommonSelectionViewHolder, position: Int) {
        holder.bindContent(items[position], selectedPosition == position)
    }

    override fun onBindViewHolder(
        holder: CommonSelectionViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // A full bind runs on an empty payload; otherwise only the check mark is refreshed from
        // selectedPosition.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            holder.setCheckVisible(selectedPosition == position)
        }
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            CommonSelectionViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_base_select, parent, false),
                    false,
                    ::selectData)

    fun setData(data : List<String>, location: Int){
        items.clear()
        items.addAll(data)
        selectedPosition = location
        notifyDataSetChanged()
    }

    fun setDataWithSelection(data : List<String>, dataSelected: String){
        items.clear()
        items.addAll(data)
        // indexOfFirst yields -1 when the text is absent, so no row shows as checked.
        selectedPosition = items.indexOfFirst { it == dataSelected }
        notifyDataSetChanged()
    }
}
