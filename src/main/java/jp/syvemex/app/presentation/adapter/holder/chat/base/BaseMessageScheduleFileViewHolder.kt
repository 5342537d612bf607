/*
 * Scheduled file message holder: it binds the same file fields as a plain file message, plus the
 * scheduled time text and the edit and delete buttons. bindContent2 fills the file fields and ends
 * with updateVisibility. bindScheduleTime and bindActionButtons are not called from here, so
 * subclasses must call them. bindFileState is a lighter refresh of sent styling, layout visibility
 * and tap wiring.
 */
package jp.syvemex.app.presentation.adapter.holder.chat.base

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import app.chat.adapter2.MessageListAdapter.MessageInteractor
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.setEnabledCompat as setEnabledState
import jp.syvemex.app.common.extension.setTextValue as setFileName
import jp.syvemex.app.common.extension.setFileSizeText as setFileSize
import jp.syvemex.app.domain.model.chat.view.MessageItemView
import jp.syvemex.app.presentation.model.common.FileType
import jp.syvemex.app.presentation.widget.chat.TextViewMessage
import app.upload.UploadStatus

abstract class BaseMessageScheduleFileViewHolder(itemView: View, interactor: MessageInteractor) : BaseMessageAttachmentViewHolder(itemView, interactor) {

    @JvmField @BindView
    var imvFileType: ImageView? = null
    @JvmField @BindView
    var tvFileName: TextViewMessage? = null
    @JvmField @BindView
    var tvFileSize: TextView? = null
    @JvmField @BindView
    var tv_schedule_time: TextView? = null
    @JvmField @BindView
    var btnDeleteSchedule: ImageButton? = null
    @JvmField @BindView
    var btnEdit: ImageButton? = null

    /**
     * Re-declared abstract so each schedule subclass wires its own tap; bindState calls it after
     * bindContent2, so its listener replaces the one set in bindFileFields.
     */
    abstract override fun bindContentClick(message: MessageItemView)

    override fun bindContent2(message: MessageItemView) {
        bindFileFields(tvFileName, tvFileSize, imvFileType, isThumbLoaded, message)
    }

    private fun bindFileFields(fileNameView: TextViewMessage?,
                               fileSizeView: TextView?,
                               fileIconView: ImageView?,
                               thumbLoaded: Boolean,
                               message: MessageItemView) {
        // A loaded thumbnail resets the name view; otherwise it is styled by sent state.
        if (thumbLoaded) {
            fileNameView?.reset()
        } else {
            fileNameView?.setSent(message.isSent())
        }
        if (message.attachment?.status == UploadStatus.UPLOADED) {
            layoutContent?.setOnClickListener { interactor.onMessageRetryClicked(message) }
        } else {
            layoutContent?.setOnClickListener { }
        }

        val attachment = message.attachment
        if (attachment != null) {
            fileNameView?.setFileName(attachment.name)
            // Only a positive size is shown; 0 marks the size view GONE.
            if (attachment.size > 0) {
                fileSizeView?.visibility = View.VISIBLE
                fileSizeView?.setFileSize(attachment.size)
            } else {
                fileSizeView?.visibility = View.GONE
            }

            fileIconView?.setImageResource(FileType.mimeTypeOf(attachment.mimeType).icon)
        } else {
            // With no attachment the name, size and icon are cleared so a recycled row shows
            // nothing stale; the size view's visibility is left as it was.
            fileNameView?.setFileName(null)
            fileSizeView?.setFileSize(0)
            fileIconView?.setImageResource(FileType.mimeTypeOf(null).icon)
        }

        // Runs last so ready and layout visibility follow the attachment after the fields are set.
        updateVisibility(message)
    }

    /**
     * An edit tap goes to onReplyClicked and a delete tap to onMessageFocused; both listeners are
     * replaced on every call, so a recycled row never acts on an earlier message.
     */
    fun bindActionButtons(message: MessageItemView) {
        btnEdit?.run {
            setOnClickListener { interactor.onReplyClicked(message) }
        }
        btnDeleteSchedule?.run {
            setOnClickListener { interactor.onMessageFocused(message) }
        }
    }


    fun bindScheduleTime(message: MessageItemView) {
        tv_schedule_time?.run {
            // A null dateTimeSchedule becomes an empty string, so the title never prints "null".
            text = String.format(itemView.context.getString(R.string.MESSAGE_SCHEDULE_TITLE), message.dateTimeSchedule?:"")
        }
        // The time view shows the scheduled time, enabled, in place of the send time; a null value
        // shows as empty.
        tvTimeMessage?.run {
            setEnabledState(true)
            text = message.timeSchedule ?: ""
        }
    }

    /**
     * Unlike updateFileState, this refresh leaves the ready flag untouched.
     */
    fun bindFileState(fileNameView: TextViewMessage?, thumbLoaded: Boolean, message: MessageItemView) {
        if (thumbLoaded) {
            fileNameView?.reset()
        } else {
            fileNameView?.setSent(message.isSent())
        }

        setLayoutVisible(!(message.attachment?.isReadyToUse(message) ?: false))
        bindContentClick(message)
    }

}
