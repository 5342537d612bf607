/*
 * Lists hospital meetings by office name and marks the one held in selected. A row click reports
 * only its position through onItemClick, and setSelected changes the marked row by rebinding every
 * row.
 */
package app.adapter.meeting

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.reception.HospitalMeeting
import jp.syvemex.app.presentation.adapter.holder.meeting.ItemViewHolder

class HospitalMeetingAdapter(
    private val hospitals: ArrayList<HospitalMeeting>,
    private var selected: HospitalMeeting?,
    private val onItemClick: ((position: Int) -> Unit)?
) : RecyclerView.Adapter<ItemViewHolder>() {
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // Each bound item needs a non-null officeName, because !! throws otherwise. The holder
        // also gets the whole list and the current selection.
        holder.bind(
            hospitals[position].officeName!!,
            position,
            selected,
            hospitals
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ItemViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(
            R.layout.item_option_dialog_selection, parent, false
        )
        return ItemViewHolder(view, onItemClick)
    }

    fun setSelected(hospital: HospitalMeeting?) {
        // A null argument keeps the previous selection, but every row is still rebound.
        if (hospital != null) {
            this.selected = hospital
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return hospitals.size
    }
}
