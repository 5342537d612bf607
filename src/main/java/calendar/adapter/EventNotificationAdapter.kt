/*
 * Lists event notification choices in a RecyclerView, keeping its own copy of the list and
 * reporting taps as the row position to an optional callback. Each update method replaces the
 * whole copy from the caller's list and then sends a change notice, whose scope depends on the
 * method.
 */
package calendar.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.calendar.EventNotification
import jp.syvemex.app.presentation.adapter.holder.calendar.SettingViewHolder

internal class EventNotificationAdapter(
    context: Context,
    private var itemClickListener: ((Int) -> Unit)?
) : RecyclerView.Adapter<SettingViewHolder>() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Private copy that only the three update methods fill; it starts empty, so no rows show until
     * one of them is called.
     */
    private val notifications = ArrayList<EventNotification>()

    private fun onItemClick(position: Int) {
        itemClickListener?.invoke(position)
    }

    override fun onBindViewHolder(holder: SettingViewHolder, position: Int) {
        when (holder) {
            is SettingViewHolder.Member -> holder.bind(notifications[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingViewHolder {
        val view = inflater.inflate(R.layout.item_setting_notification_choice, parent, false)
        return SettingViewHolder.Member(view, this::onItemClick)
    }

    override fun getItemCount(): Int {
        return notifications.size
    }

    fun replaceNotifications(listNotification: ArrayList<EventNotification>) {
        this.notifications.clear()
        this.notifications.addAll(listNotification)
        notifyDataSetChanged()
    }

    /**
     * The list passed must already hold the changed item at position; only that single row is told
     * to redraw.
     */
    fun updateNotificationAt(listNotification: ArrayList<EventNotification>, position: Int) {
        this.notifications.clear()
        this.notifications.addAll(listNotification)
        notifyItemChanged(position)
    }

    /**
     * Expects listNotification to be the previous content minus the item at position, so the
     * removal matches the new size, e.g. 4 items before, 3 passed, position 1 removed.
     */
    fun removeNotificationAt(listNotification: ArrayList<EventNotification>, position: Int) {
        this.notifications.clear()
        this.notifications.addAll(listNotification)
        notifyItemRemoved(position)
    }
}
