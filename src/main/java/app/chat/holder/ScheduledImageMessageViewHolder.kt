/*
 * Binds a scheduled image message into a chat row and refreshes it on adapter events. bindContent
 * binds state, then schedule time, then the schedule buttons. Action code 2 reloads the picture
 * into the image view and rebinds the row. A long press rebinds the schedule time, and delete
 * refreshes the message and then rebinds the content click.
 */
package app.chat.holder

import android.view.View
import app.chat.adapter.ItemActionListener
import app.chat.adapter.ItemEventListener
import app.chat.adapter.ItemLongPressListener
import app.chat.adapter2.MessageListAdapter
import butterknife.ButterKnife
import jp.syvemex.app.domain.model.chat.view.MessageItemView
import jp.syvemex.app.presentation.adapter.holder.chat.base.BaseMessageScheduleImageViewHolder

//******************************************************************************************
//**************image message
//******************************************************************************************
class ScheduledImageMessageViewHolder(itemView: View, interactor: MessageListAdapter.MessageInteractor) : BaseMessageScheduleImageViewHolder(itemView, interactor), ItemActionListener, ItemEventListener,
    ItemLongPressListener {
    init {
        ButterKnife.bind(this, itemView)
    }

    /**
     * This holder always reports false here.
     */
    override val isThumbLoaded: Boolean get() = false

    override fun bindContentClick(message: MessageItemView) {}

    override fun onItemAction(action: Int, message: MessageItemView?) {
        // A null message or any action other than 2 is ignored.
        when (action) {
            // load action
            2 -> {
                if (message != null) {
                    // The picture is loaded into the image view first, and bind then updates the
                    // rest of the row from the same message.
                    loadImage(image, message)
                    bind(message)
                }
            }
        }
    }

    override fun onItemClick(message: MessageItemView) {}

    override fun onItemLongPress(message: MessageItemView) {
        bindScheduleTime(message)
    }

    override fun onItemDelete(message: MessageItemView) {
        // Refreshes the message first, then rebinds the content click.
        refreshMessage(message)
        bindContentClick(message)
    }

    override fun bindContent(message: MessageItemView) {
        // bind image
        bindState(message)
        // bind time
        bindScheduleTime(message)
        // bind button
        bindScheduleButtons(message)
    }
}
