/*
 * Adapts hospital notifications for a RecyclerView with an optional header and footer: the header
 * is a placeholder model with isHeader at index 0 of the list, while the footer is an extra
 * position past the list tracked by footerVisible. Row types come from getItemViewType and pick
 * the holder in onCreateViewHolder; rows receive the Listener, and notification rows also get
 * markAsRead, which wraps a tapped id in a map for Listener.readNotification. Read state is
 * changed on the models in place and pushed with the KEY_PAYLOAD_UNREAD_STATE payload, so the
 * payload overload of onBindViewHolder refreshes only the status through bindStatus instead of a
 * full bind.
 */
package app.notification

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.HospitalNotification
import jp.syvemex.app.domain.model.common.Attachment
import jp.syvemex.app.presentation.adapter.holder.sidemenu.HospitalNotificationViewHolder
import jp.syvemex.app.presentation.adapter.holder.sidemenu.WarningViewHolder
import app.ui.holder.PlaceholderViewHolder
import java.util.HashMap

class NotificationInteractor(context: Context?,
                             listItem: ArrayList<HospitalNotification>,
                             private val interactor: Listener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val inflater = LayoutInflater.from(context)
    private var footerVisible = false

    /**
     * The caller's list itself is kept, so replaceItems, appendItems and setHeaderVisible also
     * change the list the caller passed in.
     */
    private val items = listItem

    override fun getItemCount(): Int {
        return if (footerVisible) {
            items.size + 1
        } else {
            items.size
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when  {
            // Checked first, so position items.size is the footer even when the list is empty;
            // only index 0 can be a header.
            position == items.size -> {
                LoadViewType.FOOTER
            }
            position == 0 && items[position].isHeader -> {
                LoadViewType.HEADER
            }
            else -> {
                LoadViewType.PLACEHOLDER
            }
        }
    }

    fun markAllRead() {
        markVisibleRead()
    }

    fun markPositionsRead(listPositionUpdate: ArrayList<Int>) {
        if (items.isEmpty()) return
        listPositionUpdate.forEach {
            // Masked entries are skipped and not notified; each listed position must be a valid
            // index into items.
            if (items[it].masked == true) return@forEach
            items[it].read = true
            notifyItemChanged(it, KEY_PAYLOAD_UNREAD_STATE)
        }
    }

    /**
     * True only when every entry has read equal to true, which includes an empty list; the header
     * placeholder counts as an entry too.
     */
    fun hasUnread() = items.firstOrNull { it.read != true } == null

    private fun markVisibleRead() {
    items.forEachIndexed { index, notification ->
            if (notification.masked == false) {
                notification.read = true
            }
            notifyItemChanged(index, KEY_PAYLOAD_UNREAD_STATE)
        }
    }

    fun replaceItems(listItem: List<HospitalNotification>, diffResult: DiffUtil.DiffResult?) {
        items.clear()
        items.addAll(listItem)

        // The diff must be computed from the old list to listItem before this call; with no diff
        // the whole list is redrawn.
        diffResult?.dispatchUpdatesTo(this@NotificationInteractor) ?: notifyDataSetChanged()
    }

    fun appendItems(listNotification: List<HospitalNotification>) {
        val startPositionToAppend = items.size
        items.addAll(listNotification)
        notifyItemRangeInserted(startPositionToAppend, listNotification.size)
    }

    fun setHeaderVisible(visible: Boolean) {
        if (visible) {
            // Inserts only when no header is already at index 0, so repeated calls keep a single
            // header.
            if (items.isEmpty() || items[0].isHeader.not()) {
                items.add(0, HospitalNotification().apply {
                    isHeader = true
                })
                notifyItemInserted(0)
            }
        } else {
            if (items.isEmpty().not() && items[0].isHeader) {
                items.removeAt(0)
                notifyItemRemoved(0)
            }
        }
    }

    fun setFooterVisible(visible: Boolean) {
        footerVisible = visible

        if (visible.not()) {
            // The footer sits at position items.size, so that index is the one removed or
            // inserted.
            notifyItemRemoved(items.size)
        } else {
            notifyItemInserted(items.size)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (items.isEmpty()) return

        (holder as? HospitalNotificationViewHolder)?.let {
            // Only HospitalNotificationViewHolder rows are bound here; holders of other types are
            // skipped.
            it.bind(items[position])
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            if (items.isEmpty()) return

            // return@finder only ends the current lambda call, so the loop continues and each
            // matching payload calls bindStatus.
            payloads.forEach finder@{ payload ->
                if (payload == KEY_PAYLOAD_UNREAD_STATE && holder is HospitalNotificationViewHolder) {
                    holder.bindStatus(items[position])
                    return@finder
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            LoadViewType.HEADER -> {
                val view = inflater.inflate(R.layout.item_hospital_notification_header, parent, false)
                WarningViewHolder(view, interactor)
            }
            LoadViewType.PLACEHOLDER -> {
                val view = inflater.inflate(R.layout.item_hospital_notification, parent, false)
                HospitalNotificationViewHolder(view, interactor, ::markAsRead)
            }
            LoadViewType.FOOTER -> {
                val view = inflater.inflate(R.layout.listitem_loading, parent, false)
                PlaceholderViewHolder(view)
            }
            else -> {
                val view = inflater.inflate(R.layout.item_hospital_notification, parent, false)
                HospitalNotificationViewHolder(view, interactor, ::markAsRead)
            }
        }
    }

    private fun markAsRead(id: String) {
        val data = HashMap<String, String>()
        data[KEY_NOTIFICATION_ID] = id
        interactor.readNotification(data)
    }

    interface Listener {
        fun onRetry()
        fun onItemAction(url: String, type: Int)
        fun openAttachment(item: Attachment, items: ArrayList<Attachment>)
        fun openUrl(id: String, url: String)
        fun readNotification(data: HashMap<String, String>)
        fun onOpenChat(drUser: String?, title: String)
        fun onNotificationRead(notificationId: String, i: Int)
    }

    private object LoadViewType {
        const val HEADER = 3
        const val PLACEHOLDER = 1
        const val FOOTER = 2
    }

    companion object {
        const val KEY_PAYLOAD_UNREAD_STATE = "KEY_UNREAD_STATE"
        const val KEY_NOTIFICATION_ID = "hospital_notification_id"
    }

}
