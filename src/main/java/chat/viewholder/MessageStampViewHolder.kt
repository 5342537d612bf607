/*
 * Shows a stamp message in a chat list. It binds views with ButterKnife when created, fills in
 * user data, state and thank count, and loads the stamp image only when the item is selected.
 */
package chat.viewholder

import android.view.View

import butterknife.ButterKnife

import app.chat.adapter.ItemSelectListener
import app.chat.adapter2.MessageListAdapter.MessageInteractor
import jp.syvemex.app.domain.model.chat.view.MessageItemView
import jp.syvemex.app.presentation.adapter.holder.chat.base.BaseMessageStampViewHolder

class MessageStampViewHolder(itemView: View, interactor: MessageInteractor) :
    BaseMessageStampViewHolder(itemView, interactor),
    ItemSelectListener {
    init {
        ButterKnife.bind(this, itemView)
    }

    override val isThumbLoaded: Boolean get() = false

    override fun onItemSelect(message: MessageItemView) {
        loadStampImage(imgStamp, message)
    }

    override fun bindContent(message: MessageItemView) {
        bindUserData(message)
        bindState(message)
        bindThankCount(message)
    }
}
