/*
 * Backs a RecyclerView of Meetings rows that reuses the item_meeting_check_in layout with a
 * different holder. The owner loads rows with replaceMeetings, and the onItemClick callback is
 * handed to each holder unchanged. Besides a full bind, a row can be updated in place through
 * payload 0, which refreshes only its checked state.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.reception.Meetings
import jp.syvemex.app.presentation.adapter.holder.reception.ListMeetingElectronicCardViewHolder

class MeetingElectronicCardAdapter(
        private val onItemClick: (id: Int) -> Unit
) : RecyclerView.Adapter<ListMeetingElectronicCardViewHolder>() {

    companion object {

    }

    private var meetings = arrayListOf<Meetings>()

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ListMeetingElectronicCardViewHolder {
        val v = LayoutInflater
                .from(viewGroup.context)
                .inflate(R.layout.item_meeting_check_in,viewGroup,false)
        return ListMeetingElectronicCardViewHolder(v, onItemClick)
    }

    override fun getItemCount(): Int = meetings.size

    override fun onBindViewHolder(holder: ListMeetingElectronicCardViewHolder, position: Int) {
        holder.bind(meetings[position])
    }

    /**
     * Payload 0, for example from notifyItemChanged(position, 0), calls setCheckedState without a
     * full bind. Other payloads are ignored, and an empty payload list falls back to bind.
     */
    override fun onBindViewHolder(holder: ListMeetingElectronicCardViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        }else{
            if(payloads.isNotEmpty()) {
                for (item in payloads) {
                    when (item) {
                        0 -> {
                            holder.setCheckedState(meetings[position])
                        }
                    }
                }
            }
        }
    }

    fun replaceMeetings(data: ArrayList<Meetings>) {
        meetings.clear()
        meetings.addAll(data)
        notifyDataSetChanged()
    }
}
