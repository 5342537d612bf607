/*
 * Shows home-page notifications in a RecyclerView, where a loading row is an entry in the same
 * list flagged isFooter rather than an extra position. Data arrives through replaceNotifications
 * for a fresh load and appendNotifications for further pages, each sending the matching
 * RecyclerView notification. Seen state is changed in place on the model objects by markAllSeen
 * and markSeenById, followed by per-row change notifications. Link taps from rows go through
 * notifyLinkClicked, which forwards them to the constructor callback and flips the row's expanded
 * flag.
 */
package app.notification

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.HomePageNotification
import jp.syvemex.app.presentation.adapter.holder.sidemenu.HomePageNotificationViewHolder

class NotificationAdapter(context: Context?,
                          private val onLinkClicked: (position: Int, url: String) -> Unit)
    : RecyclerView.Adapter<HomePageNotificationViewHolder>() {

    private val inflater = LayoutInflater.from(context)
    private var notifications = ArrayList<HomePageNotification>()

    /** The keyword whose notices the list shows (the presenter hands it on with each page). */
    private var staffName: String = ""

    fun setStaffName(name: String) {
        staffName = name
    }

    override fun getItemCount() = notifications.size

    override fun getItemViewType(position: Int): Int {
        // The size check keeps a position past the list end from indexing out of range; such a
        // position falls back to the normal type.
        return if (notifications.size > position && notifications[position].isFooter) {
            TYPE_FOOTER
        } else {
            TYPE_NORMAL
        }
    }

    /**
     * True when no entry is unseen, which includes an empty list; footer entries count as well.
     */
    fun isAllSeen() = notifications.firstOrNull { !it.isSeen } == null

    fun markAllSeen() {
        notifications.forEachIndexed { index, notification ->
            notification.isSeen = true

            // Notify each item for a single view
            notifyItemChanged(index)
        }
    }

    fun appendNotifications(notifications: ArrayList<HomePageNotification>) {
        this.notifications.addAll(notifications)
        // The range starts at the old size. Example: 10 rows plus 5 appended gives size 15, so
        // positions 10 to 14 are reported.
        notifyItemRangeInserted(this.notifications.size - notifications.size, notifications.size)
    }

    // Replace all data
    fun replaceNotifications(notifications: ArrayList<HomePageNotification>) {
        this.notifications.clear()
        this.notifications.addAll(notifications)
        notifyDataSetChanged()
    }

    fun getNotifications(): ArrayList<HomePageNotification> {
        // Returns the live list, so changes made through it reach the adapter without any notify
        // call.
        return notifications
    }

    override fun onBindViewHolder(holder: HomePageNotificationViewHolder, position: Int) {
        if (notifications.size > position) {
            val item = notifications[position]
            holder.bind(position, item, getItemViewType(position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomePageNotificationViewHolder {
        return when (viewType) {
            TYPE_NORMAL -> {
                val itemView = inflater.inflate(R.layout.item_home_page_notification, parent, false)
                HomePageNotificationViewHolder(itemView) { position, url -> notifyLinkClicked(position, url) }
            }
            TYPE_FOOTER -> {
                val itemView = inflater.inflate(R.layout.listitem_loading, parent, false)
                HomePageNotificationViewHolder(itemView)
            }
            else -> {
                val itemView = inflater.inflate(R.layout.item_home_page_notification, parent, false)
                HomePageNotificationViewHolder(itemView) { position, url -> notifyLinkClicked(position, url) }
            }
        }
    }

    private fun notifyLinkClicked(position: Int, url: String) {
        onLinkClicked(position, url)

        // The callback runs before the flag flips, and no notify call follows, so this method does
        // not rebind the row.
        if (position < notifications.size) {
            notifications[position].isExpand = !notifications[position].isExpand
        }
    }

    // Update notification seen
    fun markSeenById(id: String?) {
        id?.let {
            val index = notifications.indexOfFirst { it.id == id }
            if (index != -1) {
                notifications[index].isSeen = true
                notifyItemChanged(index)
            }
        }
    }

    companion object {
        private const val TYPE_NORMAL = 1
        private const val TYPE_FOOTER = 2
    }

}
