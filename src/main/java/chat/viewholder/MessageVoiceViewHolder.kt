/*
 * Shows a voice message in a chat list, binding views with ButterKnife on creation and filling in
 * user data, state and thank count, with thank visibility from message.isShowMessage; it reports
 * isThumbLoaded as false.
 */
package chat.viewholder

import android.view.View

import butterknife.ButterKnife

import app.chat.adapter2.MessageListAdapter.MessageInteractor
import jp.syvemex.app.domain.model.chat.view.MessageItemView
import jp.syvemex.app.presentation.adapter.holder.chat.base.BaseMessageVoiceViewHolder

class MessageVoiceViewHolder(itemView: View, interactor: MessageInteractor) :
    BaseMessageVoiceViewHolder(itemView, interactor) {
    init {
        ButterKnife.bind(this, itemView)
    }

    override val isThumbLoaded: Boolean get() = false

    override fun bindContent(message: MessageItemView) {
        bindUserData(message)
        bindState(message)
        bindThankCount(message)
        setThankVisible(message.isShowMessage)
    }
}
