/*
 * Shows event summaries in a RecyclerView and reports a tap as the tapped EventSummary. Holders
 * only report a position, and eventOnClick maps it back to an entry in the adapter's own list.
 * setEvents replaces the whole content and redraws every row.
 */
package calendar.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.calendar.EventSummary
import jp.syvemex.app.presentation.adapter.holder.calendar.EventPreviewViewHolder

class EventPreviewAdapter(private val interactor: OnEventClickListener) :
    RecyclerView.Adapter<EventPreviewViewHolder>() {

    /**
     * Filled only by copying in setEvents, so later changes to the caller's list are not seen
     * here.
     */
    private val events = ArrayList<EventSummary>()


    fun interface OnEventClickListener {
        fun onEventClick(eventSummary: EventSummary)
    }

    /**
     * Indexes events with the position from the holder's callback; a position outside the list
     * throws IndexOutOfBoundsException.
     */
    private fun eventOnClick(position: Int) {
        interactor.onEventClick(events[position])
    }

    override fun onBindViewHolder(holder: EventPreviewViewHolder, position: Int) {
        holder.bind(events[position])
    }

    override fun getItemCount(): Int {
        return events.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventPreviewViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.ap4001_plan_preview_item, parent, false)
        return EventPreviewViewHolder(view) {
            eventOnClick(it)
        }
    }

    /**
     * Clears before adding so the list holds exactly the given entries; notifyDataSetChanged
     * rebinds all rows because no per-item difference is computed.
     */
    fun setEvents(events: List<EventSummary>) {
        this.events.clear()
        this.events.addAll(events)
        notifyDataSetChanged()
    }
}
