/*
 * Lists staff for choosing one meeting owner and keeps a single selected index. Taps arrive from
 * the holder as positions. selectStaff sends a payload change to the previously selected row,
 * records the new index and reports the chosen Staff. The payload bind then only toggles
 * selection, while a full bind draws the whole row, using bindMyself for the first entry;
 * setStaffsWithSelection loads the list and restores the selection by id.
 */
package calendar.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.Staff
import jp.syvemex.app.presentation.adapter.holder.calendar.MeetingOwnerViewHolder

class MeetingOwnerAdapter(mSelectListener: (Staff) -> (Unit)) :
    RecyclerView.Adapter<MeetingOwnerViewHolder>() {
    private val onSelectListener = mSelectListener
    /**
     * -1 means no row is selected; indexOfFirst also yields -1 when no id matches.
     */
    private var selectedPosition = -1;
    private val staffList: ArrayList<Staff> = ArrayList()
    
    private fun selectStaff(position: Int) {
        // The payload true sends the old row through the partial bind, so only its selected state
        // is redrawn instead of the whole row. Only the old row is notified here.
        notifyItemChanged(selectedPosition, true)
        selectedPosition = position;
        onSelectListener(staffList[position])
    }

    override fun onBindViewHolder(holder: MeetingOwnerViewHolder, position: Int) {
        val isSelected = selectedPosition == position
        val staff = staffList[position]
        // Position 0 is bound with bindMyself, every other position with bind.
        if (position == 0) {
            holder.bindMyself(staff, selected = isSelected)
        }
        else {
            holder.bind(staff, selected = isSelected)
        }
    }
    
    override fun onBindViewHolder(
        holder: MeetingOwnerViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // No payload means a full rebind; the superclass routes that to the two-argument
        // onBindViewHolder.
        if (payloads.isEmpty()){
            super.onBindViewHolder(holder, position, payloads)
            return
        }
        holder.updateSelection(selectedPosition == position)
    }

    override fun getItemCount(): Int {
        return staffList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MeetingOwnerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.select_staff_item, parent, false)
        return MeetingOwnerViewHolder(view){selectStaff(it)}
    }

    /**
     * Example: ids [a, b, c] with selectedId b give selectedPosition 1, while an id not in the
     * list gives -1 and no row is selected.
     */
    fun setStaffsWithSelection(data: List<Staff>, selectedId: String) {
        staffList.clear()
        staffList.addAll(data)
        selectedPosition = staffList.indexOfFirst { it.id == selectedId }
        notifyDataSetChanged()
    }
}
