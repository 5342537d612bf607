/*
 * Backs a RecyclerView of Meetings rows for check-in. The list can be replaced, appended to one
 * item at a time, or shortened by index, and each change notifies the view. Holders get the
 * listener itself, so clicks and dismissals go from the row straight to the owner. A change sent
 * with payload 0 refreshes only a row's check state instead of rebinding it.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.reception.Meetings
import jp.syvemex.app.presentation.adapter.holder.reception.ListMeetingCheckInViewHolder

class MeetingCheckInAdapter(
        private val interactor: MeetingCheckInListener
) : RecyclerView.Adapter<ListMeetingCheckInViewHolder>() {

    companion object {

    }

    interface MeetingCheckInListener {
        fun onClickItem(position: Int)
        fun onItemDismissed(position: Int)
    }

    private var meetings = arrayListOf<Meetings>()

    override fun getItemCount(): Int = meetings.size

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ListMeetingCheckInViewHolder {
        val v = LayoutInflater
                .from(viewGroup.context)
                .inflate(R.layout.item_meeting_check_in, viewGroup, false)
        return ListMeetingCheckInViewHolder(v, interactor)
    }

    override fun onBindViewHolder(holder: ListMeetingCheckInViewHolder, position: Int) {
        holder.bind(meetings[position])
    }

    /**
     * With no payload the full bind runs. Each payload equal to 0 calls updateCheckState, and any
     * other payload value does nothing.
     */
    override fun onBindViewHolder(holder: ListMeetingCheckInViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        }else{
            if(payloads.isNotEmpty()) {
                for (item in payloads) {
                    when (item) {
                        0 -> {
                            holder.updateCheckState(meetings[position])
                        }
                    }
                }
            }
        }
    }

    /**
     * The index must lie in 0 until size, or removeAt throws.
     */
    fun removeMeeting(index: Int) {
        meetings.removeAt(index)
        notifyDataSetChanged()
    }

    fun replaceMeetings(data: ArrayList<Meetings>) {
        meetings.clear()
        meetings.addAll(data)
        notifyDataSetChanged()
    }

    fun addMeeting(meeting: Meetings) {
        meetings.add(meeting)
        // The new row's index is the old size, so with 3 rows before the call, index 3 is reported
        // as inserted.
        notifyItemInserted(meetings.size - 1)
    }
}
