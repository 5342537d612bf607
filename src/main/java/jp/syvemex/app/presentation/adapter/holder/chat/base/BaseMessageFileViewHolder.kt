/*
 * File message holder that shows the attachment's name, size and type icon and wires the content
 * tap by upload status. bindContent2 hands the holder's own views and isThumbLoaded to
 * bindFileFields, which sets every field and ends with updateVisibility. Each bind therefore
 * leaves the ready flag and the layout visibility in line with the attachment. updateFileState is
 * a lighter refresh of sent styling, visibility and click wiring that leaves name, size and icon
 * as they are.
 */
package jp.syvemex.app.presentation.adapter.holder.chat.base

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import app.chat.adapter2.MessageListAdapter.MessageInteractor
import jp.syvemex.app.common.extension.setTextValue as setFileName
import jp.syvemex.app.common.extension.setFileSizeText as setFileSize
import jp.syvemex.app.domain.model.chat.view.MessageItemView
import jp.syvemex.app.presentation.model.common.FileType
import jp.syvemex.app.presentation.widget.chat.TextViewMessage
import app.upload.UploadStatus

abstract class BaseMessageFileViewHolder(itemView: View, interactor: MessageInteractor) : BaseMessageAttachmentViewHolder(itemView, interactor) {

    @JvmField @BindView
    var imvFileType: ImageView? = null
    @JvmField @BindView
    var tvFileName: TextViewMessage? = null
    @JvmField @BindView
    var tvFileSize: TextView? = null


    override fun bindContent2(message: MessageItemView) {
            bindFileFields(tvFileName, tvFileSize, imvFileType, isThumbLoaded, message)
    }

    /**
     * The listener is replaced on every call, so a recycled holder never keeps a tap handler from
     * an earlier message; the empty lambda leaves the view clickable but doing nothing.
     */
    override fun bindContentClick(message: MessageItemView) {
        if (message.attachment?.status == UploadStatus.UPLOADED) {
            layoutContent?.setOnClickListener { interactor.onMessageRetryClicked(message) }
        } else {
            layoutContent?.setOnClickListener { }
        }
    }

    private fun bindFileFields(fileNameView: TextViewMessage?,
                               fileSizeView: TextView?,
                               fileIconView: ImageView?,
                               thumbLoaded: Boolean,
                               message: MessageItemView) {
        // A loaded thumbnail resets the name view instead of styling it by sent state.
        if (thumbLoaded) {
            fileNameView?.reset()
        } else {
            fileNameView?.setSent(message.isSent())
        }
        // The same wiring as bindContentClick, repeated so a content bind alone still leaves the
        // tap current.
        if (message.attachment?.status == UploadStatus.UPLOADED) {
            layoutContent?.setOnClickListener { interactor.onMessageRetryClicked(message) }
        } else {
            layoutContent?.setOnClickListener { }
        }

        val attachment = message.attachment
        if (attachment != null) {
            fileNameView?.setFileName(attachment.name)
            // Only a positive size is shown: 2048 is formatted through setFileSize, while 0 marks
            // the view GONE so it takes no space.
            if (attachment.size > 0) {
                fileSizeView?.visibility = View.VISIBLE
                fileSizeView?.setFileSize(attachment.size)
            } else {
                fileSizeView?.visibility = View.GONE
            }

            fileIconView?.setImageResource(FileType.mimeTypeOf(attachment.mimeType).icon)
        } else {
            // With no attachment every field is cleared, and the icon is the one for a null MIME
            // type, so a recycled row shows nothing stale; the size view's visibility is left as
            // it was.
            fileNameView?.setFileName(null)
            fileSizeView?.setFileSize(0)
            fileIconView?.setImageResource(FileType.mimeTypeOf(null).icon)
        }

        // Runs last so ready and visibility are settled after the fields are filled.
        updateVisibility(message)
    }

    /**
     * Unlike updateVisibility, a null attachment here hides both layouts through the false
     * default. Ready is set from isSent only when no thumbnail is loaded, while visibility follows
     * isReadyToUse on its own.
     */
    fun updateFileState(fileNameView: TextViewMessage?, thumbLoaded: Boolean, message: MessageItemView) {
        if (thumbLoaded) {
            fileNameView?.reset()
        } else {
            setReady(message.isSent())
            fileNameView?.setSent(message.isSent())
        }

        setLayoutVisible(message.attachment?.isReadyToUse(message) ?: false)
        bindContentClick(message)
    }
}
