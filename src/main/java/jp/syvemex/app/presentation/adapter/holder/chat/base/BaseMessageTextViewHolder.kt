/*
 * Binds a plain chat text message: its text with links and a long-press handler, an opacity and
 * status style that follow the send state, and a warning-icon text that replaces the message when
 * it was sent to medical staff.
 */
package jp.syvemex.app.presentation.adapter.holder.chat.base

import android.annotation.SuppressLint
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.view.View

import androidx.core.content.ContextCompat

import app.chat.adapter2.MessageListAdapter
import app.util.AppEnvironment

import butterknife.BindView

import jp.syvemex.app.R
import jp.syvemex.app.common.extension.setLinksEnabled
import jp.syvemex.app.common.extension.setVisible
import jp.syvemex.app.domain.model.chat.SendStatus
import jp.syvemex.app.domain.model.chat.view.MessageItemView
import jp.syvemex.app.presentation.widget.chat.TextViewMessage

abstract class BaseMessageTextViewHolder(
    itemView: View, interactor: MessageListAdapter.MessageInteractor
) : BaseMessageViewHolder(itemView, interactor) {

    @BindView(R.id.tv_message)
    @JvmField
    var tvMessage: TextViewMessage? = null

    /**
     * Uses the fixed label when the limit message is hidden; otherwise the message text is
     * formatted into the longer label. The first character is then covered by a warning icon sized
     * to a lineHeight square, so a lineHeight of 0 gives a zero-size icon.
     */
    private fun buildWarningText(text: String, lineHeight: Int, isShowLimitMessage: Boolean): SpannableString {
        val message = if (!isShowLimitMessage) {
            AppEnvironment.getString2(R.string.AP2004_LBL_13)
        } else {
            String.format(AppEnvironment.getString2(R.string.AP2004_LBL_14), text)
        }
        val spannableString = SpannableString(message)
        val warningDrawable = ContextCompat.getDrawable(itemView.context, R.drawable.ic_warning_sign)
        warningDrawable?.setBounds(0, 0, lineHeight, lineHeight)
        val image = warningDrawable?.let { ImageSpan(it, ImageSpan.ALIGN_BASELINE) }
        spannableString.setSpan(image, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    @SuppressLint("ClickableViewAccessibility")
    fun bindMessage(message: MessageItemView) {
        // Everything, including processSending, is skipped when tvMessage is not bound.
        tvMessage?.let { textView ->
            updateMessageStatus(textView, message)
            textView.text = message.text

            textView.setLinksEnabled(true)
            textView.setOnLongClickListener {
                this@BaseMessageTextViewHolder.interactor.onTextViewBound(textView, message)
                true
            }
            processSending(message)
        }
    }

    /**
     * Overwrites the tvMessage text, so a later bindMessage call would replace the warning with
     * the plain text; nothing changes when sendToMedicalStaff is false or null.
     */
    fun bindSendToMedicalStaff(message: MessageItemView) {
        if (message.sendToMedicalStaff == true) {
            //text limit message
            tvMessage?.text = buildWarningText(
                    message.text.orEmpty(), tvMessage?.lineHeight ?: 0, message.isShowMessage
            )
            tvMessage?.setVisible(true)
        }
    }

    fun processSending(message: MessageItemView) {
        if (!message.isSending()) return
        interactor.onMessageSelected(message)
    }

    /**
     * When isThumbLoaded is set, starts the text animation at full opacity. Otherwise updateStatus
     * receives false only for FAILURE, and the view is half transparent while SENDING.
     */
    fun updateMessageStatus(tvMessage: TextViewMessage?, message: MessageItemView) {
        if (isThumbLoaded) {
            tvMessage?.startTextAnimation() // start animation
            tvMessage?.alpha = 1.toFloat()
        } else {
            // update status
            tvMessage?.updateStatus(message.status != SendStatus.FAILURE)
            // update alpha
            if (message.status == SendStatus.SENDING) {
                tvMessage?.alpha = 0.5.toFloat()
            } else {
                tvMessage?.alpha = 1.toFloat()
            }
        }
    }
}
