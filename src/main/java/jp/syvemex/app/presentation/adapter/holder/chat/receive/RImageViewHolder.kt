/*
 * Shows a received image message in the chat list, on top of the shared image holder. The
 * constructor binds the limit-viewer label. bindContent runs the base binding steps for user data,
 * content, state and thank count in that order, then sets the label. isThumbLoaded always returns
 * true.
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
import jp.syvemex.app.presentation.adapter.holder.chat.base.BaseMessageImageViewHolder

class RImageViewHolder(itemView: View, interactor: MessageListAdapter.MessageInteractor) : BaseMessageImageViewHolder(itemView, interactor), ItemActionListener {
    @BindView(R.id.tv_limit_viewer)
    @JvmField
    var tvLimitViewer: TextView? = null

    init {
        ButterKnife.bind(this, itemView)
    }

    override val isThumbLoaded: Boolean
        get() = true

    /**
     * Only action code 2 with a non-null message does anything: it reloads the preview into the
     * base holder's image view. Every other code is ignored.
     */
    override fun onItemAction(action: Int, message: MessageItemView?) {
        when (action) {
            2 -> if (message != null) {
                loadImagePreview(image, message)
            }
        }
    }

    override fun bindContent(message: MessageItemView) {
        bindUserData(message)
        bind(message)
        bindState(message)
        bindThankCount(message)
        if (tvLimitViewer != null) {
            // A null sendToMedicalStaff hides the label, as does a message that is not marked to
            // show.
            setVisible(tvLimitViewer!!, message.sendToMedicalStaff == true && message.isShowMessage)
        }
    }
}
