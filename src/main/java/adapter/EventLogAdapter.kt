/*
 * Shows a list of chat events in a RecyclerView, each row inflated from one layout and bound with
 * a details flag fixed at construction. setEvents replaces the whole contents and clearEvents
 * empties them, and both then refresh every row. A tap on a row goes to the listener given to the
 * constructor.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.chat.ChatEvent as MessageEvent
import jp.syvemex.app.presentation.adapter.holder.EventLogHolder

class EventLogAdapter(private val showDetails: Boolean, private val interactor: OnEventClickListener) :
    RecyclerView.Adapter<EventLogHolder>() {
    private val events = arrayListOf<MessageEvent>()
    fun setEvents(listEvent: ArrayList<MessageEvent>) {
        // Copies the caller's elements into the adapter's own list, so later changes to the passed
        // list are not shown until setEvents is called again.
        events.clear();events.addAll(listEvent)
        notifyDataSetChanged()
    }

    fun clearEvents() {
        events.clear()
        notifyDataSetChanged()
    }

    fun getEventAt(position: Int): MessageEvent? {
        // Returns null for positions at or past the end; for example, position 3 with 3 events
        // gives null. onBindViewHolder then leaves that holder unbound.
        return if (position < events.size) events[position] else null
    }

    interface OnEventClickListener {
        fun onClickItemListener(event: MessageEvent)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventLogHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_event_log, parent, false)
        // Passes a bound reference to the listener method, so every holder reports clicks to the
        // same listener.
        return EventLogHolder(view, interactor::onClickItemListener)
    }

    override fun onBindViewHolder(holder: EventLogHolder, position: Int) {
        getEventAt(position)?.let { holder.bindEvent(it, showDetails) }
    }

    override fun getItemCount() = events.size

}
