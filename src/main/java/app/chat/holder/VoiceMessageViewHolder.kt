/*
 * Binds a voice message into a chat row. bindContent binds the avatar part and then the voice
 * state. A click rebinds the time shown for the message, and delete refreshes the voice state and
 * then rebinds the content click.
 */
package app.chat.holder

import android.view.View
import app.chat.adapter.ItemEventListener
import app.chat.adapter2.MessageListAdapter
import butterknife.ButterKnife
import jp.syvemex.app.domain.model.chat.view.MessageItemView
import jp.syvemex.app.presentation.adapter.holder.chat.base.BaseMessageVoiceViewHolder

//******************************************************************************************
//**************voice message
//******************************************************************************************
class VoiceMessageViewHolder(itemView: View, interactor: MessageListAdapter.MessageInteractor) : BaseMessageVoiceViewHolder(itemView, interactor), ItemEventListener {
    init {
        ButterKnife.bind(this, itemView)
    }

    /**
     * This holder always reports false here.
     */
    override val isThumbLoaded: Boolean get() = false

    override fun onItemClick(message: MessageItemView) {
        bindTimeMessage(message)
    }

    override fun onItemDelete(message: MessageItemView) {
        // Refreshes the voice state before the click is bound again.
        refreshVoiceState(message)
        bindContentClick(message)
    }

    override fun bindContent(message: MessageItemView) {
        // bind avatar
        bind(message)
        //bind info
        bindState(message)
    }
}
