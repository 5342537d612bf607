/*
 * Shows a received video message in the chat list, on top of the shared video holder. The
 * constructor binds the limit-viewer label. bindContent runs the base steps for user data,
 * content, state and thank count, then decides the label. isThumbLoaded always returns true.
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
import jp.syvemex.app.presentation.adapter.holder.chat.base.BaseMessageVideoViewHolder

class RVideoViewHolder(itemView: View, interactor: MessageListAdapter.MessageInteractor) : BaseMessageVideoViewHolder(itemView, interactor), ItemActionListener {
    @BindView(R.id.tv_limit_viewer)
    @JvmField
    var tvLimitViewer: TextView? = null

    init {
        ButterKnife.bind(this, itemView)
    }

    override val isThumbLoaded: Boolean
        get() = true

    /**
     * Action code 2 with a non-null message reloads the thumbnail into the base holder's thumbnail
     * view. Any other code, or a null message, leaves the row unchanged.
     */
    override fun onItemAction(action: Int, message: MessageItemView?) {
        when (action) {
            2 -> if (message != null) {
                loadThumbnail(imvThumb, message)
            }
        }
    }

    override fun bindContent(message: MessageItemView) {
        bindUserData(message)
        bind(message)
        bindState(message)
        bindThankCount(message)
        if (tvLimitViewer != null) {
            // Shown only when sendToMedicalStaff is true, with null treated as false, and
            // isShowMessage is true.
            setVisible(tvLimitViewer!!, message.sendToMedicalStaff == true && message.isShowMessage)
        }
    }
}
