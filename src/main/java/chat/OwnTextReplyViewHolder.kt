package chat

import app.chat.adapter2.MessageListAdapter
import android.view.View
import butterknife.ButterKnife
import jp.syvemex.app.domain.model.chat.view.MessageItemView
import jp.syvemex.app.presentation.adapter.holder.chat.base.BaseMessageTextReplyViewHolder

/**
 * ViewHolder cho item chat dạng văn bản có tin nhắn reply.
 * Bind receiver, message, thank count và reply.
 */
class OwnTextReplyViewHolder(
    itemView: View,
    interactor: MessageListAdapter.MessageInteractor
) : BaseMessageTextReplyViewHolder(itemView, interactor) {

    /**
     * This holder always reports its thumbnail as loaded, unlike ReceivedTextReplyViewHolder.
     */
    override val isThumbLoaded: Boolean = true

    init {
        ButterKnife.bind(this, itemView)
    }

    /**
     * Bind toàn bộ nội dung cho item reply.
     */
    override fun bindContent(message: MessageItemView) {
        // Receiver data is keyed by the message's own officeUserId, while the reply below uses the
        // replied message's owner.
        bindReceiverData(message, message.officeUserId)
        bindMessage(message)
        bindThankCount(message)
        bindReplyUser(
            message = message,
            userId = message.reply?.officeUserId
        )
        bindMessageWithSendToMedical(message)
    }
}
