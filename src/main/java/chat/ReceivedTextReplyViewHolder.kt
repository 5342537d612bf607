package chat

import app.chat.adapter2.MessageListAdapter
import android.view.View
import butterknife.ButterKnife
import app.chat.adapter.ItemEventListener
import jp.syvemex.app.domain.model.chat.view.MessageItemView
import jp.syvemex.app.presentation.adapter.holder.chat.base.BaseMessageTextReplyViewHolder

/**
 * ViewHolder cho item chat dạng văn bản có tin nhắn reply.
 * Hỗ trợ bind thời gian của message và reply.
 */
class ReceivedTextReplyViewHolder(
    itemView: View,
    interactor: MessageListAdapter.MessageInteractor
) : BaseMessageTextReplyViewHolder(itemView, interactor), ItemEventListener {

    /**
     * Cached sent state; starts true until a message is bound.
     */
    private var sent = true

    override val isThumbLoaded: Boolean = false

    /**
     * Hiển thị thời gian của message.
     */
    override fun onItemClick(message: MessageItemView) {
        // A click only shows the message time and leaves the rest of the item unchanged.
        bindTimeMessage(message)
    }

    /**
     * Cập nhật lại trạng thái sent, text và reply của message.
     */
    override fun onItemDelete(message: MessageItemView) {
        // On delete the sent flag, text alpha and reply are re-bound so the row reflects the
        // message's new state without a full bindContent.
        sent = message.isSent()
        updateMessageAlpha(tvMessage, message)
        bindReplyUser(
            message = message,
            userId = message.reply?.officeUserId
        )
        bindMessageWithSendToMedical(message)
    }

    init {
        ButterKnife.bind(this, itemView)
    }

    /**
     * Trả về trạng thái đã gửi hay chưa.
     */
    fun isSent(): Boolean = sent

    /**
     * Bind toàn bộ nội dung cho item reply.
     */
    override fun bindContent(message: MessageItemView) {
        // Set before the bind calls so isSent() matches this message while they run.
        sent = message.isSent()
        bind(message)
        bindMessage(message)
        bindReplyUser(
            message = message,
            userId = message.reply?.officeUserId
        )
        bindMessageWithSendToMedical(message)
    }
}
