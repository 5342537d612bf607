/*
 * Binds a plain text message into a chat row and keeps a sent flag that other code can read.
 * bindContent sets the flag from the message, then binds the avatar, the text and finally the
 * status. Delete refreshes the flag and the status of the text view, and a click rebinds the time
 * shown for the message.
 */
package app.chat.holder

import android.view.View
import app.chat.adapter.ItemEventListener
import app.chat.adapter2.MessageListAdapter
import butterknife.ButterKnife
import jp.syvemex.app.domain.model.chat.view.MessageItemView
import jp.syvemex.app.presentation.adapter.holder.chat.base.BaseMessageTextViewHolder

//******************************************************************************************
//**************text message
//******************************************************************************************
class TextMessageViewHolder(itemView: View, interactor: MessageListAdapter.MessageInteractor) : BaseMessageTextViewHolder(itemView, interactor), ItemEventListener {
    /**
     * Can be read from outside but only set here. It starts as true and takes the value of
     * message.isSent() on each bind and each delete.
     */
    var sent = true
        private set

    init {
        ButterKnife.bind(this, itemView)
    }

    override val isThumbLoaded: Boolean get() = false

    override fun onItemClick(message: MessageItemView) {
        bindTimeMessage(message)
    }

    override fun onItemDelete(message: MessageItemView) {
        // Updates the flag before the status so that both match the same message.
        sent = message.isSent()
        updateMessageStatus(tvMessage, message)
    }

    override fun bindContent(message: MessageItemView) {
        // set flag
        sent = message.isSent()
        // bind avatar
        bind(message)
        // bind text
        bindMessage(message)
        // bind status
        updateMessageStatus(tvMessage, message)
    }
}
