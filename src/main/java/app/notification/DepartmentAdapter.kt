/*
 * A list of departments, each row showing whether it is the single selected one and whether it is
 * drawn as a child row. Row taps pass straight to DepartmentListener with the position and checked
 * flag. The host then calls updateSelection, which redraws the affected rows through a payload so
 * that only the check mark is refreshed. setDepartments replaces the list, the level-1 index list
 * and the selection in one step.
 */
package app.notification

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.Department
import jp.syvemex.app.presentation.adapter.viewholder.DepartmentViewHolder

class DepartmentAdapter(context: Context, items: ArrayList<Department>, private val interactor: DepartmentAdapter.DepartmentListener) : RecyclerView.Adapter<DepartmentViewHolder>() {
    private var departments: ArrayList<Department> = items
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Position of the selected row; -1 means no row is checked.
     */
    private var selectedIndex = -1
    /**
     * Positions that mark level-1 departments; the child test looks up the row after the current
     * one in this list.
     */
    private var level1Indexes = arrayListOf<Int>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DepartmentViewHolder {
        val view = inflater.inflate(R.layout.item_department_level, parent, false)
        return DepartmentViewHolder(view) { pos, isCheck ->
            interactor.onClickItemListener(pos, isCheck)
        }
    }

    override fun onBindViewHolder(holder: DepartmentViewHolder, position: Int) {
        val item = departments[position]
        val isLast = position == departments.lastIndex
        val checked = position == selectedIndex
        // Rows 0 to 2 are never children; another row is a child when the next position is listed,
        // so row 4 is a child if 5 is in level1Indexes.
        val isChild = if (position > 2) level1Indexes.contains((position + 1)) else false
        holder.bindDepartment(item, checked, isChild, isLast)
    }

    /**
     * With no payload a full bind runs; with a payload only the check visibility is updated.
     */
    override fun onBindViewHolder(holder: DepartmentViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            payloads.forEach {
                holder.setCheckVisible(position == selectedIndex)
            }
        }
    }

    override fun getItemCount(): Int = departments.size
    /**
     * Contents are copied into the existing lists, then a full redraw is requested.
     */
    fun setDepartments(items: ArrayList<Department>, listIndexLevel1: ArrayList<Int>, selectedIndex: Int) {
        departments.clear()
        level1Indexes.clear()
        this.selectedIndex = -1
        departments.addAll(items)
        level1Indexes.addAll(listIndexLevel1)
        this.selectedIndex = selectedIndex
        notifyDataSetChanged()
    }

    /**
     * Notifies both rows with KEY_SELECTED so each goes through the partial bind; moving the check
     * from row 2 to row 5 redraws only those two rows.
     */
    fun updateSelection(position: Int, selectedIndex: Int) {
        this.selectedIndex = selectedIndex
        notifyItemChanged(position, KEY_SELECTED)
        notifyItemChanged(selectedIndex, KEY_SELECTED)
    }

    companion object {
        const val KEY_SELECTED = "KEY_SELECTED"
    }

    interface DepartmentListener {
        fun onClickItemListener(position: Int, isSelect: Boolean)
    }
}
