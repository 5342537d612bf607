/*
 * Binds a scheduled video message into a chat row and updates it on adapter events. bindContent
 * binds state, then schedule time, then the schedule buttons. Action code 2 loads only the
 * thumbnail into imvThumb and leaves the rest of the row as it is. A long press rebinds the
 * schedule time, and delete runs bindContent2 and then bindContentClick.
 */
package app.chat.holder

import android.view.View
import app.chat.adapter.ItemActionListener
import app.chat.adapter.ItemEventListener
import app.chat.adapter.ItemLongPressListener
import app.chat.adapter2.MessageListAdapter
import butterknife.ButterKnife
import jp.syvemex.app.domain.model.chat.view.MessageItemView
import jp.syvemex.app.presentation.adapter.holder.chat.base.BaseMessageScheduleVideoViewHolder

//******************************************************************************************
//**************video message
//******************************************************************************************
class ScheduledVideoMessageViewHolder(
    itemView: View,
    interactor: MessageListAdapter.MessageInteractor
) : BaseMessageScheduleVideoViewHolder(itemView, interactor), ItemActionListener, ItemEventListener,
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
                    // Unlike the image holder, this does not rebind the rest of the row after
                    // loading.
                    loadThumb(imvThumb, message)
                }
            }
        }
    }

    override fun onItemClick(message: MessageItemView) {}

    override fun onItemLongPress(message: MessageItemView) {
        bindScheduleTime(message)
    }

    override fun onItemDelete(message: MessageItemView) {
        // Uses bindContent2 from the base class instead of bindContent, so the schedule time and
        // buttons are not rebound here.
        bindContent2(message)
        bindContentClick(message)
    }

    override fun bindContent(message: MessageItemView) {
        // bind video
        bindState(message)
        // bind time
        bindScheduleTime(message)
        // bind button
        bindScheduleButtons(message)
    }
}
