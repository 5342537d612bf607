/*
 * Shows Meetings rows for check-out in a RecyclerView, on the same item_meeting_check_in layout as
 * the check-in list. replaceMeetings swaps in the data and redraws, and onCloseClick is handed
 * straight to each ListMeetingCheckOutViewHolder.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.reception.Meetings
import jp.syvemex.app.presentation.adapter.holder.reception.ListMeetingCheckOutViewHolder

class MeetingListAdapter(
        private val onCloseClick: (id: Int) -> Unit
) : RecyclerView.Adapter<ListMeetingCheckOutViewHolder>() {

    companion object {

    }

    private var meetings = arrayListOf<Meetings>()

    override fun getItemCount(): Int = meetings.size

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ListMeetingCheckOutViewHolder {
        val v = LayoutInflater
                .from(viewGroup.context)
                .inflate(R.layout.item_meeting_check_in, viewGroup, false)
        return ListMeetingCheckOutViewHolder(v, onCloseClick)
    }

    override fun onBindViewHolder(holder: ListMeetingCheckOutViewHolder, position: Int) {
        holder.bind(meetings[position])
    }

    /**
     * Replaces the data rather than appending to it; rows are rebound from the new copy on the
     * next layout pass.
     */
    fun replaceMeetings(data: ArrayList<Meetings>) {
        meetings.clear()
        meetings.addAll(data)
        notifyDataSetChanged()
    }
}
