/*
 * Binds a stamp message into a chat row. bindContent binds the avatar part through bind and then
 * the stamp state. A click rebinds the time shown for the message, and selecting the item loads
 * the stamp picture into imgStamp again. Delete leaves the row unchanged.
 */
package app.chat.holder

import android.view.View
import app.chat.adapter.ItemEventListener
import app.chat.adapter.ItemSelectListener
import app.chat.adapter2.MessageListAdapter
import butterknife.ButterKnife
import jp.syvemex.app.domain.model.chat.view.MessageItemView
import jp.syvemex.app.presentation.adapter.holder.chat.base.BaseMessageStampViewHolder

//******************************************************************************************
//**************stamp message
//******************************************************************************************
class StampMessageViewHolder(itemView: View, interactor: MessageListAdapter.MessageInteractor) : BaseMessageStampViewHolder(itemView, interactor), ItemSelectListener, ItemEventListener {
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

    override fun onItemSelect(message: MessageItemView) {
        // Loads the stamp picture into imgStamp again for the selected message.
        loadStampImage(imgStamp, message)
    }

    /**
     * The body is empty, so deleting a stamp changes nothing in this row.
     */
    override fun onItemDelete(message: MessageItemView) {
    }

    override fun bindContent(message: MessageItemView) {
        //bind avatar
        bind(message)
        //bind image
        bindState(message)
    }
}
