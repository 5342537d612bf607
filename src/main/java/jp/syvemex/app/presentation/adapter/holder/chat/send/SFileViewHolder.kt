/*
 * Shows a sent file message and answers click, action and delete events from the adapter's
 * listener interfaces. Each event reuses one base binding step instead of rebinding the whole row.
 * Unlike the received holders, bindContent binds no user data or thank count, and isThumbLoaded
 * always returns false.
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
import jp.syvemex.app.presentation.adapter.holder.chat.base.BaseMessageFileViewHolder

class SFileViewHolder(itemView: View, interactor: MessageListAdapter.MessageInteractor) : BaseMessageFileViewHolder(itemView, interactor), ItemActionListener, ItemEventListener {
    @BindView(R.id.tv_limit_viewer)
    @JvmField
    var tvLimitViewer: TextView? = null

    init {
        ButterKnife.bind(this, itemView)
    }

    override val isThumbLoaded: Boolean
        get() = false

    /**
     * A click only rebinds the time text through the base holder.
     */
    override fun onItemClick(message: MessageItemView) {
        bindTimeMessage(message)
    }

    override fun onItemAction(action: Int, message: MessageItemView?) {
        when (action) {
            // Action code 2 rebinds only the state. A null message, or any other code, is ignored.
            2 -> if (message != null) {
                bindState(message)
            }
        }
    }

    override fun onItemDelete(message: MessageItemView) {
        // Deletion passes false to the base file-state update for the file-name view, leaving the
        // rest of the row as bound.
        updateFileState(tvFileName, false, message)
    }

    override fun bindContent(message: MessageItemView) {
        bind(message)
        bindState(message)
        if (tvLimitViewer != null) {
            // The label needs sendToMedicalStaff to be exactly true, so null hides it, and
            // isShowMessage to be true.
            setVisible(tvLimitViewer!!, message.sendToMedicalStaff == true && message.isShowMessage)
        }
    }
}
