/*
 * Shows a text message in a chat list. It binds views with ButterKnife on creation, then fills in
 * user data, message text, thank count and its visibility, the send-to-medical-staff part, and
 * finally calls bind.
 */
package chat.viewholder

import android.view.View

import butterknife.ButterKnife

import app.chat.adapter2.MessageListAdapter.MessageInteractor
import jp.syvemex.app.domain.model.chat.view.MessageItemView
import jp.syvemex.app.presentation.adapter.holder.chat.base.BaseMessageTextViewHolder

class MessageTextViewHolder(itemView: View, interactor: MessageInteractor) : BaseMessageTextViewHolder(itemView, interactor) {
    init {
        ButterKnife.bind(this, itemView)
    }

    override val isThumbLoaded: Boolean
        get() = true

    override fun bindContent(message: MessageItemView) {
        bindUserData(message)
        bindMessage(message)
        bindThankCount(message)
        setThankVisible(message.isShowMessage)
        bindSendToMedicalStaff(message)
        bind(message)
    }
}
