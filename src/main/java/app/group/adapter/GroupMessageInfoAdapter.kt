/*
 * Shows group notification messages in a RecyclerView, with an optional loading row after the last
 * message. The adapter keeps the caller's list and changes it in place when messages are added,
 * cleared or pruned. While footerShown is set, one extra position sits at index messages.size. A
 * full bind draws the whole row, and a payload bind redraws only the parts named by the KEY_
 * constants. Both binds ask the Interactor to fetch a contributor whose name is still missing, and
 * pass the adapter position so the caller can update that row.
 */
package app.group.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.message.NotificationMessage
import app.ui.holder.PlaceholderViewHolder
import jp.syvemex.app.R
import jp.syvemex.app.presentation.adapter.holder.group.GroupMessageInfoViewHolder

class GroupMessageInfoAdapter(
        private val context: Context?,
        listGroupMessageInfo: ArrayList<NotificationMessage>,
        currentOfficeId: String,
        private val interactor: Interactor)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val ITEM_VIEW_TYPE = 1
        const val FOOTER_VIEW_TYPE = 2

        /**
         * Payload values that the three-argument bind recognises; any other payload object is
         * ignored.
         */
        const val KEY_SEEN_STATE = "KEY_SEEN_STATE"
        const val KEY_CONTRIBUTOR = "KEY_CONTRIBUTOR"
        const val KEY_CONTENT = "KEY_CONTENT"
        const val KEY_FIRST_ATTACHMENT = "KEY_FIRST_ATTACHMENT"
        const val KEY_TITLE = "KEY_TITLE"
    }

    /**
     * The same list object the caller passed, not a copy, so every add, clear and removal here
     * also changes the caller's list.
     */
    private val messages = listGroupMessageInfo
    private val officeId = currentOfficeId
    private val inflater = LayoutInflater.from(context)
    private var footerShown: Boolean = false

    /**
     * Resolved once at construction; it is null when context is null.
     */
    private val headerLabel = context?.getString(R.string.AP3000_C_LBL_3_4_2)

    interface Interactor {
        fun onClickItemListener(position: Int)

        fun fetchContributor(id: String, authorId: String, position: Int)
    }

    override fun getItemViewType(position: Int): Int {
        // Only position messages.size is the footer: with 10 messages, position 10 gets
        // FOOTER_VIEW_TYPE. That position exists only while footerShown is true, because
        // getItemCount adds it.
        return if (position == messages.size) FOOTER_VIEW_TYPE
        else ITEM_VIEW_TYPE
    }

    override fun getItemCount(): Int {
        return if (footerShown) messages.size + 1 else messages.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_VIEW_TYPE -> {
                val v = inflater.inflate(R.layout.item_group_message_info, parent, false)
                return GroupMessageInfoViewHolder(context, v, interactor::onClickItemListener)
            }

            FOOTER_VIEW_TYPE -> {
                val v = inflater.inflate(R.layout.listitem_loading, parent, false)
                return PlaceholderViewHolder(v)
            }

            else -> {
                val v = inflater.inflate(R.layout.item_group_message_info, parent, false)
                return GroupMessageInfoViewHolder(context, v, interactor::onClickItemListener)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GroupMessageInfoViewHolder) {
            holder.bind(messages[position], officeId, headerLabel)
            updateContributor(messages[position], position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int,
                                  payloads: MutableList<Any>) {
        // An empty payload list means a full rebind, so this hands off to the two-argument bind.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
            return
        }

        // The loading footer has no parts to redraw.
        if (holder !is GroupMessageInfoViewHolder) return

        val notification = messages[position]
        payloads.forEach { payload ->
            when (payload) {
                KEY_SEEN_STATE -> {
                    // A notification with this notificationId always shows as seen, whatever its
                    // read flag says.
                    if (notification.notificationId == "ME015") {
                        holder.setSeen(true)
                    } else {
                        holder.setSeen(notification.read)
                    }
                }

                KEY_CONTRIBUTOR -> {
                    holder.bindHeader(notification, officeId, headerLabel)
                    requestContributor(notification, position)
                }

                KEY_CONTENT -> {
                    holder.bindContent(notification)
                }

                KEY_FIRST_ATTACHMENT -> {
                    holder.bindAttachment(notification.firstAttachment)
                }

                KEY_TITLE -> {
                    holder.bindTitle(notification, officeId, headerLabel)
                }
            }
        }
    }

    /**
     * Position must lie in 0..messages.size. Inserting at messages.size while the footer shows
     * puts the new rows before the footer.
     */
    fun addMessages(position: Int, listGroupMessageInfo: List<NotificationMessage>) {
        messages.addAll(position, listGroupMessageInfo)
        notifyItemRangeInserted(position, listGroupMessageInfo.size)
    }

    fun clearMessages() {
        messages.clear()
        notifyDataSetChanged()
    }

    /**
     * The size check runs first, so the footer position or any index past the list returns false
     * instead of throwing.
     */
    fun isUnreadAt(position: Int) = messages.size > position && !messages[position].read

    fun refreshUnreadState() {
        // Drops every message already marked read. When nothing was removed, the early return
        // skips the full refresh.
        if (!messages.removeAll { it.read }) return
        notifyDataSetChanged()
    }

    fun setFooterVisible(visible: Boolean) {
        // footerShown is set first so itemCount already reflects the new state. With 4 messages,
        // showing gives itemCount 5 and inserts at 4; hiding gives itemCount 4 and removes at 4,
        // the old footer slot.
        footerShown = visible
        if (footerShown) notifyItemInserted(itemCount - 1)
        else notifyItemRemoved(itemCount)
    }

    private fun updateContributor(message: NotificationMessage, position: Int) {
        // A message that already has a contributor name needs no fetch. A missing message id or
        // office user id is sent as an empty string.
        if (message.contributor?.name != null) return
        val contributorId = message.contributor?.officeUserId ?: ""
        interactor.fetchContributor(message.id ?: "", contributorId, position)
    }

    private fun requestContributor(message: NotificationMessage, position: Int) {
        // Same lookup as updateContributor, run from the payload bind after the header has been
        // redrawn.
        if (message.contributor?.name != null) return
        val contributorId = message.contributor?.officeUserId ?: ""
        interactor.fetchContributor(message.id ?: "", contributorId, position)
    }

}
