/*
 * Base for chat message holders that show an attachment: it keeps a ready flag that follows
 * whether the attachment can be used, and shows or hides the content and info layouts to match.
 * bindState runs three steps in order: the subclass content binding, the subclass click wiring,
 * then an interactor action chosen by upload status and sent state. bindSentState and
 * bindFailedState set ready directly instead of asking the attachment. Subclasses supply the
 * content and click bindings and can read or override the flag through isReady and setReady.
 */
package jp.syvemex.app.presentation.adapter.holder.chat.base

import android.view.View
import butterknife.BindView
import app.chat.adapter2.MessageListAdapter.MessageInteractor
import jp.syvemex.app.common.extension.setVisible
import jp.syvemex.app.domain.model.chat.view.MessageItemView
import app.upload.UploadStatus

abstract class BaseMessageAttachmentViewHolder(itemView: View, interactor: MessageInteractor) : BaseMessageViewHolder(itemView, interactor) {

    @JvmField @BindView
    var layoutContent: View? = null
    @JvmField @BindView
    var layoutInfo: View? = null

    /**
     * Holds the last isReadyToUse result from updateVisibility, or true after bindSentState or a
     * non-error bindFailedState.
     */
    private var ready: Boolean = false

    /**
     * Views are bound before the interactor is called, so the action sees a holder that already
     * reflects this message.
     */
    fun bindState(message: MessageItemView) {
        bindContent2(message)
        bindContentClick(message)
        bindAttachmentAction(message)
    }

    fun bindAttachmentAction(message: MessageItemView) {
        // Acts only for an uploaded attachment on a sent message; a null attachment fails the
        // status test and does nothing. When ready with a non-empty url it reports an image click,
        // otherwise a long click.
        if (message.attachment?.status == UploadStatus.UPLOADED && message.isSent()) {
            if (message.attachment?.isReadyToUse(message) == true && !message.attachment?.url.isNullOrEmpty()) {
                interactor.onImageClicked(message)
            } else {
                interactor.onMessageLongClicked(message)
            }
        }
    }

    abstract fun bindContentClick(message: MessageItemView)

    abstract override fun bindContent(message: MessageItemView)

    fun setLayoutVisible(visible: Boolean) {
        layoutContent?.setVisible(visible)
        layoutInfo?.setVisible(visible)
    }

    fun isReady(): Boolean = ready

    fun setReady(ready: Boolean) {
        this.ready = ready
    }

    fun bindSentState(message: MessageItemView) {
        bindContent2(message)
        interactor.onImageClicked(message)
        // Ready is set without asking isReadyToUse, so the layouts keep whatever visibility the
        // content binding gave them.
        ready = true
    }

    fun bindFailedState(message: MessageItemView) {

        // An errored attachment goes only to the interactor and leaves ready unchanged; any other
        // failure rebinds the content and counts as ready.
        if (message.attachment?.isError == true) {
            interactor.onAvatarClicked(message)
        } else {
            bindContent2(message)
            ready = true
        }

    }

    /**
     * No attachment leaves both ready and layout visibility as they were; otherwise the content
     * (the tap target) and info layouts show once it is ready.
     */
    fun updateVisibility(message: MessageItemView) {
        message.attachment?.let {
            ready = it.isReadyToUse(message)
            setLayoutVisible(ready)
        }
    }
}
