/*
 * Shows a list of departments in a RecyclerView, each row inflated from one layout and bound by
 * DepartmentShiftViewHolder with a check mark, a separator flag and a last-row flag. The owner
 * pushes a whole list with updateData, together with the positions of level-1 rows and the
 * selected position, and moves the check with updateSelection. updateSelection rebinds only the
 * two affected rows through a payload, so the partial bind path changes just the check visibility.
 * Row clicks go from the holder straight to the listener's onClickItemListener.
 */
package app.aspiration.shift

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.Department
import jp.syvemex.app.presentation.adapter.holder.shift.DepartmentShiftViewHolder

class DepartmentTabs(
    context: Context?,
    private var items: ArrayList<Department>,
    private val interactor: OnItemClickListener
) : RecyclerView.Adapter<DepartmentShiftViewHolder>() {

    private val inflater = LayoutInflater.from(context)
    /**
     * -1 means no row shows the check, since no position equals it.
     */
    private var selectedPosition = -1
    /**
     * Positions of level-1 rows; a row shows a separator when the row after it is one of them.
     */
    private var level1Indexes = ArrayList<Int>()

    override fun onBindViewHolder(holder: DepartmentShiftViewHolder, position: Int) {
        val item = items[position]
        val showCheck = position == selectedPosition
        // Example: with level-1 rows at 3 and 6, row 5 shows a separator because 5 > 2 and 6 is
        // listed, but row 2 does not even though 3 is listed.
        val showSeparator = position > 2 && level1Indexes.contains(position + 1)
        val isLast = position == items.lastIndex
        holder.bind(item, showCheck, showSeparator, isLast)
    }

    override fun onBindViewHolder(
        holder: DepartmentShiftViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // An empty payload list means a full rebind; any payload, such as KEY_SELECTED from
        // updateSelection, only refreshes the check mark.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            payloads.forEach {
                val showCheck = position == selectedPosition
                holder.setCheckVisible(showCheck)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DepartmentShiftViewHolder {
        val view = inflater.inflate(R.layout.item_department_shift_level, parent, false)
        return DepartmentShiftViewHolder(view, interactor::onClickItemListener)
    }

    override fun getItemCount(): Int = items.size

    fun updateData(
        items: ArrayList<Department>,
        listIndexLevel1: ArrayList<Int>,
        selectedPosition: Int
    ) {
        // Replaces the contents in place and then redraws every row.
        this.items.clear()
        level1Indexes.clear()
        this.selectedPosition = -1
        this.items.addAll(items)
        level1Indexes.addAll(listIndexLevel1)
        this.selectedPosition = selectedPosition
        notifyDataSetChanged()
    }

    /**
     * Both rows are notified: the old one loses its check and the new one gains it.
     */
    fun updateSelection(prePosition : Int, newPosition: Int) {
        this.selectedPosition = newPosition
        notifyItemChanged(prePosition, "KEY_SELECTED")
        notifyItemChanged(newPosition, "KEY_SELECTED")
    }

    interface OnItemClickListener {
        fun onClickItemListener(i: Int, b: Boolean)
    }

    companion object
}
