/*
 * Binds a scheduled text message. bindContent sets the text and its send-status style, then the
 * normal time, then the scheduled date and time, and finally the edit and delete buttons. The
 * buttons forward to the interactor, edit to onReplyClicked and delete to onMessageFocused, and a
 * long press on the text goes to onTextViewBound.
 */
package jp.syvemex.app.presentation.adapter.holder.chat.base

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import app.chat.adapter2.MessageListAdapter
import butterknife.BindView
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.setVisible
import jp.syvemex.app.common.extension.setVisible as showView
import jp.syvemex.app.domain.model.chat.SendStatus
import jp.syvemex.app.domain.model.chat.view.MessageItemView
import jp.syvemex.app.presentation.widget.chat.TextViewMessage

abstract class BaseMessageScheduleTextViewHolder(itemView: View, interactor: MessageListAdapter.MessageInteractor) : BaseMessageViewHolder(itemView, interactor) {

    @BindView(R.id.message)
    @JvmField
    var tvMessage: TextViewMessage? = null
    @BindView(R.id.tv_schedule_time)
    @JvmField
    var tv_schedule_time: TextView? = null
    @BindView(R.id.btn_edit)
    @JvmField
    var btnEdit: ImageButton? = null
    @BindView(R.id.btn_delete)
    @JvmField
    var btnDeleteSchedule: ImageButton? = null

    /**
     * Does nothing when the text view is not bound. Returning true from the long click consumes
     * the event, so no other long-click handling runs. A message that is still sending is passed
     * to the interactor on every bind.
     */
    fun bindText(message: MessageItemView) {
        tvMessage?.let {
            applyStatusStyle(it, message)
            it.text = message.text
            it.showView(true)
            it.setOnLongClickListener { _ ->
                interactor.onTextViewBound(it, message)
                return@setOnLongClickListener true
            }

            retryIfSending(message)
        }
    }

    fun applyStatusStyle(
        tvMessage: TextViewMessage?,
        message: MessageItemView
    ) {
        // With isThumbLoaded set, the text gets no status styling and full opacity. Otherwise the
        // normal style applies unless sending failed, and a message still SENDING is drawn at half
        // opacity.
        if (isThumbLoaded) {
            tvMessage?.clearStyle()
            tvMessage?.alpha = 1.0f
        } else {
            tvMessage?.setNormalStyle(message.status !== SendStatus.FAILURE)
            if (message.status === SendStatus.SENDING) {
                tvMessage?.alpha = 0.5f
            } else {
                tvMessage?.alpha = 1.0f
            }
        }
    }

    private fun onEditClick(message: MessageItemView, view: View?) {
        interactor.onReplyClicked(message)
    }

    private fun onDeleteClick(message: MessageItemView, view: View?) {
        interactor.onMessageFocused(message)
    }

    fun bindScheduleButtons(message: MessageItemView) {
        btnEdit?.setOnClickListener { onEditClick(message, it) }
        btnDeleteSchedule?.setOnClickListener { onDeleteClick(message, it) }
    }

    fun bindScheduleTime(message: MessageItemView) {
        tv_schedule_time?.text = java.lang.String.format(
            itemView.context.getString(R.string.MESSAGE_SCHEDULE_TITLE), message.dateTimeSchedule?:"")
        tvTimeMessage?.setVisible(true)
        tvTimeMessage?.text = message.timeSchedule?:""
    }

    /**
     * bindScheduleTime runs after bindTimeMessage, so the scheduled time it writes into
     * tvTimeMessage replaces whatever bindTimeMessage put there.
     */
    override fun bindContent(message: MessageItemView) {
        bindText(message)
        bindTimeMessage(message)
        bindScheduleTime(message)
        bindScheduleButtons(message)
    }

    /**
     * Hands a message that is still sending to interactor.onMessageSelected; other statuses are
     * left alone.
     */
    fun retryIfSending(message: MessageItemView) {
        if (message.isSending()) {
            interactor.onMessageSelected(message)
        }
    }
}
