/*
 * Fills a centred invitation notice row in the chat list. The constructor binds the time and
 * notice views once, and each bind writes the formatted creation time and the message text into
 * them.
 */
package jp.syvemex.app.presentation.adapter.holder.chat.center

import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import android.view.View

import app.util.ChatMessageHelper

import butterknife.BindView
import butterknife.ButterKnife

import jp.syvemex.app.R
import jp.syvemex.app.domain.model.chat.view.MessageItemView

class MessageInvitedViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @BindView(R.id.tv_time)
    @JvmField
    var tvTime: TextView? = null

    @BindView(R.id.tv_notification)
    @JvmField
    var tvNotification: TextView? = null

    init {
        ButterKnife.bind(this, itemView)
    }

    fun bind(message: MessageItemView) {
        if (tvTime != null) {
            // The shared helper formats the creation time, using the row's own context.
            tvTime!!.text = ChatMessageHelper.formatMessageTime(itemView.context, message.created)
        }
        if (tvNotification != null) {
            tvNotification!!.text = message.text
        }
    }
}
