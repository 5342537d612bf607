/*
 * Shows a received file message in the chat list, on top of the shared file holder. The
 * constructor binds the extra limit-viewer label. bindContent runs the base binding steps in a
 * fixed order and then decides whether the label shows. isThumbLoaded always returns true here.
 */
package jp.syvemex.app.presentation.adapter.holder.chat.receive

import android.view.View
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import app.chat.adapter.ItemActionListener

import app.chat.adapter2.MessageListAdapter

import jp.syvemex.app.R
import jp.syvemex.app.common.extension.setVisible
import jp.syvemex.app.domain.model.chat.view.MessageItemView
import jp.syvemex.app.presentation.adapter.holder.chat.base.BaseMessageFileViewHolder

class RFileViewHolder(itemView: View, interactor: MessageListAdapter.MessageInteractor) : BaseMessageFileViewHolder(itemView, interactor), ItemActionListener {
    @BindView(R.id.tv_limit_viewer)
    @JvmField
    var tvLimitViewer: TextView? = null

    init {
        ButterKnife.bind(this, itemView)
    }

    override val isThumbLoaded: Boolean
        get() = true

    override fun onItemAction(action: Int, message: MessageItemView?) {}
    override fun bindContent(message: MessageItemView) {
        bindUserData(message)
        bind(message)
        bindState(message)
        bindThankCount(message)
        if (tvLimitViewer != null) {
            // Visible only when sendToMedicalStaff is exactly true, so null counts as false, and
            // isShowMessage is also true.
            setVisible(tvLimitViewer!!, message.sendToMedicalStaff == true && message.isShowMessage)
        }
    }
}
