/*
 * Shows a single-choice list of selectable reasons in a RecyclerView. Each holder gets the
 * optional selection callback plus a reset hook that marks its own position as the only selected
 * item.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.SelectableItem
import jp.syvemex.app.presentation.adapter.holder.BottomSheetSelectVH

class ReasonSelectAdapter<T>(
    private val onReasonSelected: ((Int) -> Unit)? = null,
) : RecyclerView.Adapter<BottomSheetSelectVH>() {

    private val reasons: ArrayList<SelectableItem<T>> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BottomSheetSelectVH {
        return BottomSheetSelectVH(
            LayoutInflater.from(parent.context).inflate(R.layout.item_reason_selection_bottom_sheet,parent,false),
            onReasonSelected,
            this::resetReasonSelected
        )
    }

    override fun onBindViewHolder(holder: BottomSheetSelectVH, position: Int) {
      holder.bindData(reasons[position])
    }

    override fun getItemCount(): Int {
        return reasons.size
    }

    /**
     * Clears every flag before setting one, so at most one item is selected; a position outside
     * the list leaves none selected.
     */
    private fun resetReasonSelected(position: Int) {
        reasons.forEach{
            it.selected = false
        }
        reasons.getOrNull(position)?.selected = true
        notifyDataSetChanged()
    }

    /**
     * Copies the elements into the adapter's own list, so later changes to the reasonList object
     * itself are not seen here.
     */
    fun setReasons(reasonList: ArrayList<SelectableItem<T>>) {
        reasons.clear()
        reasons.addAll(reasonList)
        notifyDataSetChanged()
    }
}
