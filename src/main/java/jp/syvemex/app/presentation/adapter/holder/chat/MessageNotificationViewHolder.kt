/*
 * Displays a chat notification row: bind shows the message's created time, formatted by
 * ChatMessageHelper with the item view's context, next to the message text.
 */
package jp.syvemex.app.presentation.adapter.holder.chat

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.util.ChatMessageHelper

import butterknife.BindView
import butterknife.ButterKnife

import jp.syvemex.app.R
import jp.syvemex.app.domain.model.chat.view.MessageItemView

class MessageNotificationViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {

    @BindView(R.id.tvTime)
    @JvmField var tvTime: TextView? = null

    @BindView(R.id.tvNotification)
    @JvmField var tvNotification: TextView? = null

    init {
        ButterKnife.bind(this, itemView)
    }

    fun bind(message: MessageItemView) {

        // The item view's context is passed so the helper can format the time for that context.
        tvTime?.text = ChatMessageHelper.formatMessageTime(this.itemView.context, message.created)
        tvNotification?.text = message.text

    }

}
