/*
 * Binds a scheduled file message into a chat row and rebinds parts of it when the adapter sends
 * events. bindContent fills the row in three steps: state, schedule time, then action buttons.
 * Action code 2 rebinds state, a long press rebinds the schedule time, and delete rebinds the file
 * name view. Item clicks and content clicks do nothing here.
 */
package app.chat.holder

import android.view.View
import app.chat.adapter.ItemActionListener
import app.chat.adapter.ItemEventListener
import app.chat.adapter.ItemLongPressListener
import app.chat.adapter2.MessageListAdapter
import butterknife.ButterKnife
import jp.syvemex.app.domain.model.chat.view.MessageItemView
import jp.syvemex.app.presentation.adapter.holder.chat.base.BaseMessageScheduleFileViewHolder

//******************************************************************************************
//**************file message
//******************************************************************************************
class ScheduledFileMessageViewHolder(
    itemView: View,
    interactor: MessageListAdapter.MessageInteractor
) : BaseMessageScheduleFileViewHolder(itemView, interactor), ItemActionListener, ItemEventListener,
    ItemLongPressListener {
    init {
        // ButterKnife wires the annotated views of this holder to itemView, so this must run
        // before any bind method touches those views.
        ButterKnife.bind(this, itemView)
    }

    /**
     * This holder always reports false here, whatever has been bound.
     */
    override val isThumbLoaded: Boolean get() = false

    /**
     * The override is empty, so a scheduled file row sets up no click on its content.
     */
    override fun bindContentClick(message: MessageItemView) {}

    override fun onItemAction(action: Int, message: MessageItemView?) {
        // Only action 2 is handled, and only when a message is given; any other code or a null
        // message leaves the row as it is.
        when (action) {
            // load action
            2 -> {
                if (message != null) {
                    bindState(message)
                }
            }
        }
    }

    override fun onItemClick(message: MessageItemView) {}

    override fun onItemLongPress(message: MessageItemView) {
        bindScheduleTime(message)
    }

    override fun onItemDelete(message: MessageItemView) {
        // Passes the file name view to bindFileState with the flag set to false.
        bindFileState(tvFileName, false, message)
    }

    override fun bindContent(message: MessageItemView) {
        // bind file
        bindState(message)
        // bind time
        bindScheduleTime(message)
        // bind button
        bindActionButtons(message)
    }
}
