/*
 * Fills a centred left-room notice row in the chat list. ButterKnife binds the time and notice
 * text views in the constructor, and each bind writes the message's formatted creation time and
 * its text. A view whose field is null is skipped.
 */
package jp.syvemex.app.presentation.adapter.holder.chat.center

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.util.ChatMessageHelper

import butterknife.BindView
import butterknife.ButterKnife

import app.chat.adapter2.MessageListAdapter

import jp.syvemex.app.R
import jp.syvemex.app.domain.model.chat.view.MessageItemView

class MessageLeftRoomViewHolder(itemView: View, interactor: MessageListAdapter.MessageInteractor) : RecyclerView.ViewHolder(itemView) {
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
            // The shared helper formats the creation time, receiving the row's context.
            tvTime!!.text = ChatMessageHelper.formatMessageTime(itemView.context, message.created)
        }
        if (tvNotification != null) {
            tvNotification!!.text = message.text
        }
    }
}
