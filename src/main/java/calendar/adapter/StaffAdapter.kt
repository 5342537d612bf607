/*
 * Lists staff for picking one entry and keeps a single selected index, drawing every row the same
 * way with bind. selectStaff notifies the old selection with a payload, stores the new index and
 * reports the chosen Staff. The payload bind path only updates the selection state, and
 * setStaffsWithSelection reloads the list and finds the selected index by id.
 */
package calendar.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.Staff
import jp.syvemex.app.presentation.adapter.holder.calendar.StaffViewHolder

class StaffAdapter(mSelectListener: (Staff) -> (Unit)) :
    RecyclerView.Adapter<StaffViewHolder>() {
    private val onSelectListener = mSelectListener
    /**
     * -1 stands for no selection.
     */
    private var selectedPosition = -1;
    private val staffList: ArrayList<Staff> = ArrayList()
    private fun selectStaff(position: Int) {
        // Notifying with a payload sends the old row through the partial bind, so only its
        // selection state changes.
        notifyItemChanged(selectedPosition, true)
        selectedPosition = position;
        onSelectListener(staffList[position])
    }

    override fun onBindViewHolder(holder: StaffViewHolder, position: Int) {
        val isSelected = selectedPosition == position
        val staff = staffList[position]
        holder.bind(staff, selected = isSelected)
    }

    override fun onBindViewHolder(
        holder: StaffViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Empty payloads fall back, via the superclass, to the full two-argument bind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }
        holder.updateSelection(selectedPosition == position)
    }

    override fun getItemCount(): Int {
        return staffList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StaffViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.select_staff_item, parent, false)
        return StaffViewHolder(view) { selectStaff(it) }
    }

    /**
     * selectedId may be null. indexOfFirst returns -1 when no staff id equals selectedId, leaving
     * nothing selected; for ids [a, b] and selectedId b it returns 1.
     */
    fun setStaffsWithSelection(data: List<Staff>, selectedId: String?) {
        staffList.clear()
        staffList.addAll(data)
        selectedPosition = staffList.indexOfFirst { it.id == selectedId }
        notifyDataSetChanged()
    }
}
