/*
 * Shows a sent image message and answers click, action and delete events from the adapter's
 * listener interfaces. bindContent binds only the content and state plus the limit-viewer label,
 * and isThumbLoaded always returns false. The event handlers refresh the message through the base
 * holder before rebinding, so the row follows the message's latest state.
 */
package jp.syvemex.app.presentation.adapter.holder.chat.send

import android.view.View
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import app.chat.adapter.ItemActionListener
import app.chat.adapter.ItemEventListener

import app.chat.adapter2.MessageListAdapter

import jp.syvemex.app.R
import jp.syvemex.app.common.extension.setVisible
import jp.syvemex.app.domain.model.chat.view.MessageItemView
import jp.syvemex.app.presentation.adapter.holder.chat.base.BaseMessageImageViewHolder

class SImageViewHolder(itemView: View, interactor: MessageListAdapter.MessageInteractor) : BaseMessageImageViewHolder(itemView, interactor), ItemActionListener, ItemEventListener {
    @BindView(R.id.tv_limit_viewer)
    @JvmField
    var tvLimitViewer: TextView? = null

    init {
        ButterKnife.bind(this, itemView)
    }

    override val isThumbLoaded: Boolean
        get() = false

    override fun onItemClick(message: MessageItemView) {
        bindTimeMessage(message)
    }

    override fun onItemAction(action: Int, message: MessageItemView?) {
        when (action) {
            2 -> if (message != null) {
                // The preview loads only while the message is not marked as loaded, so a repeated
                // action 2 does not reload it. After that the message is refreshed and rebound
                // either way.
                if (!message.isLoadedImage) {
                    loadImagePreview(image, message)
                }
                refreshMessage(message)
                bind(message)
            }
        }
    }

    override fun onItemDelete(message: MessageItemView) {
        // The refresh runs before isSending is read. A message still sending goes to bindContent2,
        // any other goes to bindContentClick.
        refreshMessage(message)
        if (message.isSending()) {
            bindContent2(message)
        } else {
            bindContentClick(message)
        }
    }

    override fun bindContent(message: MessageItemView) {
        bind(message)
        bindState(message)
        if (tvLimitViewer != null) {
            setVisible(tvLimitViewer!!, message.sendToMedicalStaff == true && message.isShowMessage)
        }
    }
}
