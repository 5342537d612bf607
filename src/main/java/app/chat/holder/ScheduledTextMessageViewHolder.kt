/*
 * Binds a scheduled text message into a chat row, with most of the binding done by its base class.
 * This holder only reacts to list events: a click rebinds the time shown for the message, a long
 * press rebinds its schedule time, and delete reapplies the status style to the message text view.
 */
package app.chat.holder

import android.view.View
import app.chat.adapter.ItemEventListener
import app.chat.adapter.ItemLongPressListener
import app.chat.adapter2.MessageListAdapter
import butterknife.ButterKnife
import jp.syvemex.app.domain.model.chat.view.MessageItemView
import jp.syvemex.app.presentation.adapter.holder.chat.base.BaseMessageScheduleTextViewHolder

//******************************************************************************************
//**************text message
//******************************************************************************************
class ScheduledTextMessageViewHolder(itemView: View, interactor: MessageListAdapter.MessageInteractor) : BaseMessageScheduleTextViewHolder(itemView, interactor), ItemEventListener,
    ItemLongPressListener {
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

    override fun onItemLongPress(message: MessageItemView) {
        bindScheduleTime(message)
    }

    override fun onItemDelete(message: MessageItemView) {
        // Reapplies the status style to the text view so the row shows the message's current
        // status.
        applyStatusStyle(tvMessage, message)
    }
}
