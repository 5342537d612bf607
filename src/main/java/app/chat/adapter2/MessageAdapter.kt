/*
 * Lists chat messages with an optional loading footer after the last message. setMessages either
 * replaces the whole list or appends to it. When hasLoadingFooter is true, getItemCount counts one
 * extra row. getItemViewType marks that extra position as TYPE_LOADING, so onCreateViewHolder
 * gives it a placeholder holder. onBindViewHolder fills only message holders, each of which
 * reports selections through the MessageListener.
 */
package app.chat.adapter2

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.chat.ChatMember
import jp.syvemex.app.presentation.adapter.holder.chat.MrItemViewHolder

class MessageAdapter(context: Context?, private val interactor: MessageListener) :
    RecyclerView.Adapter<MrItemViewHolder>() {
    private val messages = ArrayList<ChatMember>()
    val TYPE_ITEM = 1
    val TYPE_LOADING = 2
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private var hasLoadingFooter = false

    /**
     * Replace clears the list and refreshes everything; append reports only the new range. For
     * example, with 20 messages, adding 10 calls notifyItemRangeInserted(20, 10).
     */
    fun setMessages(listArticle: List<ChatMember>, replace: Boolean) {
        if (replace) {
            messages.clear()
            messages.addAll(listArticle)
            notifyDataSetChanged()
        } else {
            val posStart = messages.size
            messages.addAll(listArticle)
            notifyItemRangeInserted(posStart, listArticle.size)
        }
    }

    fun getMessage(position: Int): ChatMember {
        return messages[position]
    }

    override fun getItemCount(): Int {
        // For example, with 20 messages and the footer on there are 21 rows, and position 20 is
        // the footer.
        return if (hasLoadingFooter) messages.size + 1 else messages.size
    }

    /**
     * Any unknown viewType falls back to a normal message row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MrItemViewHolder {
        return when (viewType) {
            TYPE_ITEM -> {
                val view = inflater.inflate(
                    R.layout.item_mr_message,
                    parent,
                    false
                )
                MrItemViewHolder.ViewHolder(view, interactor)
            }
            TYPE_LOADING -> {
                val view = inflater.inflate(
                    R.layout.listitem_loading,
                    parent,
                    false
                )
                MrItemViewHolder.PlaceholderViewHolder(view)
            }
            else -> {
                val view = inflater.inflate(
                    R.layout.item_mr_message,
                    parent,
                    false
                )
                MrItemViewHolder.ViewHolder(view, interactor)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The first position past the last message is the footer slot; every other position is a
        // message.
        return if (position == messages.size) TYPE_LOADING else TYPE_ITEM
    }

    override fun onBindViewHolder(holder: MrItemViewHolder, position: Int) {
        // Placeholder holders are skipped, so the footer position never indexes past the end of
        // messages.
        if (holder is MrItemViewHolder.ViewHolder) holder.bindData(messages[position])
    }

    interface MessageListener {
        fun onItemSelected(position: Int)
    }
}
