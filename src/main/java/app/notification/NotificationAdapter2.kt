/*
 * Shows notifications in a RecyclerView with an optional loading row after the last item. items is
 * the caller's list itself, so replacing and appending change that list and then notify the view.
 * Once marking as read has been enabled, each later replace or append marks all items read. It
 * also sends the "KEY_UNREAD_STATE" payload, which refreshes only the unseen indicator.
 */
package app.notification

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.holder.PlaceholderViewHolder
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.Notification2
import jp.syvemex.app.presentation.adapter.holder.sidemenu.BaseNotificationViewHolder
import jp.syvemex.app.presentation.adapter.holder.sidemenu.NotificationViewHolder
import jp.syvemex.app.presentation.adapter.holder.sidemenu.NotificationWebViewViewHolder

class NotificationAdapter2(
    context: Context,
    listItem: ArrayList<Notification2>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items: ArrayList<Notification2> = listItem

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    private var loadingVisible = false
    private var markReadPending = false
    override fun getItemViewType(position:Int) =
        when {
            // Position items.size exists only while loadingVisible adds one to itemCount, and it
            // is the loading row.
            position == items.size -> ITEM_TYPE_PROGRESS
            items[position].isVimeoContent() -> ITEM_TYPE_VIMEO
            items[position].hasHtmlContent() -> ITEM_TYPE_HTML
            else -> ITEM_TYPE_BASIC
        }

    private fun markAllRead() = items.forEachIndexed { index, notification2 ->
        notification2.read = true
        notifyItemChanged(index, "KEY_UNREAD_STATE")
    }

    fun setLoadingVisible(loadingVisible: Boolean) {
        this.loadingVisible = loadingVisible
        if (loadingVisible) {
            notifyItemInserted(items.size)
        } else {
            // loadingVisible is already false here, so itemCount equals items.size, which is the
            // position the loading row had.
            notifyItemRemoved(itemCount)
        }
    }

    /**
     * A null result falls back to a full refresh; otherwise the DiffResult must have been computed
     * against the same list now placed in items.
     */
    fun replaceNotifications(listItem: List<Notification2>, result: DiffUtil.DiffResult?) {
        items.clear()
        items.addAll(listItem)
        if (markReadPending) markAllRead()
        if (result == null) {
            notifyDataSetChanged()
        } else {
            result.dispatchUpdatesTo(this)
        }
    }

    /**
     * The flag stays set, since nothing in this class clears it.
     */
    fun enableMarkAsRead() {
        markReadPending = true
        markAllRead()
    }

    fun appendNotifications(listNotification: List<Notification2>) {
        // With 10 items and 5 appended, this notifies an insert of 5 items at position 10.
        val posStart = items.size
        items.addAll(listNotification)
        notifyItemRangeInserted(posStart, listNotification.size)
        if (markReadPending) markAllRead()
    }

    /**
     * Each position must be below items.size, or items[it] throws.
     */
    fun markPositionsRead(listPositionUpdate: ArrayList<Int>) =
        listPositionUpdate.forEach {
            items[it].read = true
            notifyItemChanged(it, "KEY_UNREAD_STATE")
        }

    override fun getItemCount() = if (loadingVisible) items.size + 1 else items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        when (viewType) {
            ITEM_TYPE_BASIC -> NotificationViewHolder(inflater.inflate(R.layout.item_notification, parent, false))
            // Vimeo and HTML rows share one holder class but inflate different layouts.
            ITEM_TYPE_VIMEO -> NotificationWebViewViewHolder(inflater.inflate(R.layout.item_vimeo_notification, parent, false))
            ITEM_TYPE_HTML -> NotificationWebViewViewHolder(inflater.inflate(R.layout.item_web_view_notification, parent, false))
            ITEM_TYPE_PROGRESS -> PlaceholderViewHolder(inflater.inflate(R.layout.listitem_loading, parent, false))
            else -> NotificationViewHolder(inflater.inflate(R.layout.item_notification, parent, false))
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // An empty payload list means a full bind. Among payloads, only "KEY_UNREAD_STATE" is
        // handled, and a null read counts as false.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            payloads.forEach {
                if (it == "KEY_UNREAD_STATE") {
                    (holder as? BaseNotificationViewHolder)?.setUnSeenVisible(items[position].read ?: false)
                }
            }
        }
    }

    /**
     * Holders that aren't a BaseNotificationViewHolder are left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? BaseNotificationViewHolder)?.bind(items[position])
    }

    companion object {
        private const val ITEM_TYPE_BASIC = 1
        private const val ITEM_TYPE_VIMEO = 2
        private const val ITEM_TYPE_HTML = 3
        private const val ITEM_TYPE_PROGRESS = 4
    }
}
