/*
 * Shows a sent video message and answers click, action and delete events from the adapter's
 * listener interfaces. bindContent binds only the content and state plus the limit-viewer label,
 * with no user data or thank count. isThumbLoaded always returns false. Each event handler reuses
 * base holder steps rather than rebinding the whole row.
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
import jp.syvemex.app.presentation.adapter.holder.chat.base.BaseMessageVideoViewHolder

class SVideoViewHolder(itemView: View, interactor: MessageListAdapter.MessageInteractor) : BaseMessageVideoViewHolder(itemView, interactor), ItemActionListener, ItemEventListener {
    @BindView(R.id.tv_limit_viewer)
    @JvmField
    var tvLimitViewer: TextView? = null

    init {
        ButterKnife.bind(this, itemView)
    }

    override val isThumbLoaded: Boolean
        get() = false

    /**
     * A click only rebinds the time text.
     */
    override fun onItemClick(message: MessageItemView) {
        bindTimeMessage(message)
    }

    override fun onItemAction(action: Int, message: MessageItemView?) {
        when (action) {
            // Action code 2 with a non-null message reloads the thumbnail into the base holder's
            // thumbnail view. Other codes are ignored.
            2 -> if (message != null) loadThumbnail(
                imvThumb,
                message
            )
        }
    }

    override fun onItemDelete(message: MessageItemView) {
        // Both base bindings run, bindContent2 first and then bindContentClick, with no sending
        // check, unlike the image holder.
        bindContent2(message)
        bindContentClick(message)
    }

    override fun bindContent(message: MessageItemView) {
        bind(message)
        bindState(message)
        if (tvLimitViewer != null) {
            // Hidden when sendToMedicalStaff is null or false, or when isShowMessage is false.
            setVisible(tvLimitViewer!!, message.sendToMedicalStaff == true && message.isShowMessage)
        }
    }
}
