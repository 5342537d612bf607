/*
 * Row holder for a chat event log: it shows the event's time, type and pretty-printed JSON, and
 * passes the bound event itself, rather than a position, to the click callback.
 */
package jp.syvemex.app.presentation.adapter.holder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import jp.syvemex.app.domain.model.chat.ChatEvent
import util.DateUtils3
import java.util.Date

class EventLogHolder(
    itemView: View,
    private val onItemClick: (ChatEvent) -> Unit
) : RecyclerView.ViewHolder(itemView) {

    @BindView
    @JvmField
    var tvTime: TextView? = null

    @BindView
    @JvmField
    var tvType: TextView? = null

    @BindView
    @JvmField
    var tvContent: TextView? = null

    init {
        ButterKnife.bind(this, itemView)
    }

    /**
     * The time is written only when messageTime is positive. For zero or negative times tvTime
     * is cleared.
     */
    fun bindEvent(event: ChatEvent, useUserTimeZone: Boolean) {
        when ((event.getMessageTimeFromRequestId() > 0)) {
            true -> {
                val formatter = if (useUserTimeZone) {
                    DateUtils3.getFormatter("yyyy-MM-dd'T'HH:mm:ssZZ")
                } else {
                    DateUtils3.getFormatter("yyyy-MM-dd'T'HH:mm:ssZZ")
                }
                // The time is read as milliseconds since the epoch by Date and formatted with a
                // pattern that includes the zone offset.
                tvTime?.text = formatter.format(Date(event.getMessageTimeFromRequestId()))
            }
            false -> tvTime?.text = ""
        }
        tvType?.text = event.type
        tvContent?.text = event.toPrettyJson()
        // The listener is set again on every bind, so a recycled view reports the event it now
        // shows and not the one it was first bound to.
        itemView.setOnClickListener { handleItemClick(event) }
    }

    private fun handleItemClick(event: ChatEvent) {
        onItemClick(event)
    }

}
