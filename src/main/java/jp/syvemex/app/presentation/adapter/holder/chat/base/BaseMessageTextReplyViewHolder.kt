/*
 * Binds a chat text message that quotes an earlier message. It shows the message's own text, the
 * quoted message's preview, the quoted sender's avatar and name, and a distinct style when the
 * quoted message is deleted. bindMessage records the quoted message id, which a later tap on the
 * quoted text posts as a MessageIdEvent. bindReplyUser records the message it is binding, so an
 * asynchronous member fetch can drop a result that arrives after the holder was rebound.
 * bindMessageWithSendToMedical only adjusts visibility and warning text, and its deleted-reply
 * check runs last so the deleted style overrides its other choices.
 */
package jp.syvemex.app.presentation.adapter.holder.chat.base

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import app.chat.adapter2.MessageListAdapter
import app.screenmenu.UserCache
import app.util.AppEnvironment
import app.util.ChatMessageHelper
import app.util.DimenUtils
import app.util.StoragePaths

import butterknife.BindView
import butterknife.OnClick

import org.greenrobot.eventbus.EventBus

import jp.syvemex.app.R
import jp.syvemex.app.common.component
import jp.syvemex.app.common.extension.isNetworkConnected
import jp.syvemex.app.common.extension.loadCachedImage
import jp.syvemex.app.common.extension.setLinksEnabled
import jp.syvemex.app.common.extension.setVisible
import jp.syvemex.app.domain.model.Member
import jp.syvemex.app.domain.model.User
import jp.syvemex.app.domain.model.chat.SendStatus
import jp.syvemex.app.domain.model.chat.view.MessageItemView
import jp.syvemex.app.presentation.widget.CircleImageView
import jp.syvemex.app.presentation.widget.chat.TextViewMessage

import logging.Logger

import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers


import ui.event.MessageIdEvent

abstract class BaseMessageTextReplyViewHolder(
    itemView: View,
    interactor: MessageListAdapter.MessageInteractor
) : BaseMessageViewHolder(itemView, interactor) {

    /**
     * Id of the quoted message, set by bindMessage; it is null when there is no reply or the reply
     * is deleted, and then onClickRepliedMessage does nothing.
     */
    private var replyMessageId: String? = null

    /**
     * Message most recently passed to bindReplyUser; the fetch callback compares it by identity so
     * that a late result for a recycled holder is discarded.
     */
    private var replyBoundMessage: MessageItemView? = null

    @BindView(R.id.layout_start)
    @JvmField
    var layoutStart: LinearLayout? = null

    @BindView(R.id.v_divider)
    @JvmField
    var vDivider: View? = null

    @BindView(R.id.layout_reply)
    @JvmField
    var layoutReply: LinearLayout? = null

    @BindView(R.id.layout_content)
    @JvmField
    var layoutContent: View? = null

    @BindView(R.id.iv_avatar)
    @JvmField
    var ivAvatar: CircleImageView? = null

    @BindView(R.id.v_avatar_container_reply)
    @JvmField
    var vAvatarContainerReply: RelativeLayout? = null

    @BindView(R.id.iv_avatar_reply)
    @JvmField
    var ivAvatarReply: CircleImageView? = null

    @BindView(R.id.tv_message)
    @JvmField
    var tvMessage: AppCompatTextView? = null

    @BindView(R.id.tv_name)
    @JvmField
    var tvName: TextViewMessage? = null

    @BindView(R.id.tv_message_reply)
    @JvmField
    var tvMessageReply: TextViewMessage? = null

    @BindView(R.id.iv_preview)
    @JvmField
    var ivPreview: ImageView? = null

    @BindView(R.id.iv_play)
    @JvmField
    var ivPlay: ImageView? = null

    @BindView(R.id.tv_deleted)
    @JvmField
    var tvDeleted: TextViewMessage? = null

    @BindView(R.id.tv_limit)
    @JvmField
    var tvLimit: TextView? = null


    /**
     * For an invalid account the avatar is cleared and a fixed label replaces the name. Otherwise
     * the avatar is loaded from the storage path built from officeUserId and officeId, with
     * lastName and the container passed along, and fullName is shown.
     */
    private fun bindReplyAvatarAndName(user: User) {
        if (user.accountInvalid) {
            ChatMessageHelper.clearAvatar(ivAvatarReply, vAvatarContainerReply)
            tvName?.text = itemView.context.getString(R.string.AP3000_C_LBL_3_4_2)
        } else {
            val path = StoragePaths.staffFullPath(user.officeUserId, user.officeId)
            ivAvatarReply?.loadCachedImage(
                    userID = user.officeUserId,
                    path = path,
                    skipCache = false,
                    name = user.lastName,
                    group = vAvatarContainerReply
            )
            tvName?.text = user.fullName
        }
    }

    /**
     * Switches the quoted area between the deleted notice and the normal sender, text and preview
     * views; the default argument means a bare call shows the deleted style.
     */
    private fun showRepliedDeleted(deleted: Boolean = true) {
        tvDeleted?.setVisible(deleted)
        ivAvatarReply?.setVisible(!deleted)
        vAvatarContainerReply?.setVisible(!deleted)
        tvName?.setVisible(!deleted)
        tvMessageReply?.setVisible(!deleted)
        ivPreview?.setVisible(!deleted)
        // The play icon is only hidden here; when the reply is not deleted, its visibility is left
        // to whatever else binds the preview, such as bindReplyView in bindReplyUser.
        if (deleted) ivPlay?.setVisible(!deleted)
        // change height of view_divider
        vDivider?.let {
            // The height is written into the divider's existing layout params: 16dp when deleted,
            // 32dp otherwise.
            it.layoutParams?.let { mParams ->
                mParams.height = DimenUtils.dpToPx(if (deleted) 16f else 32f)
            }
        }
    }

    /**
     * To show or hide layoutStart and layoutReply; hiding also hides ivPreview and ivPlay
     */
    private fun setReplyLayoutVisible(visible: Boolean) {
        layoutStart?.setVisible(visible)
        layoutReply?.setVisible(visible)
        if (!visible) {
            ivPreview?.setVisible(visible)
            ivPlay?.setVisible(visible)
        }
    }

    /**
     * Applies a fetched member. With includeAvatar it becomes the message's userReply and fills
     * the avatar and name; without it, it becomes the message's user and only yourName is computed
     * for the room type. A member with full info is cached, so the next bindReplyUser finds it
     * without a fetch.
     */
    private fun bindReplyMember(member: Member, message: MessageItemView, includeAvatar: Boolean) {
        if (includeAvatar) {
            message.userReply = member
            bindReplyAvatarAndName(member.userData)

        } else {
            message.user = member
            message.yourName = ChatMessageHelper.getSenderName(
                    itemView.context, member.userData, message.typeRoom
            )
        }
        if (member.userData.hasFullInfo()) {
            UserCache.cacheUser(member.userData)
        }
    }

    /**
     * Sets the text with links enabled and a long-press that hands the view to the interactor,
     * after opacity is set by updateMessageAlpha.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun bindMessage(message: MessageItemView) {
        updateMessageAlpha(tvMessage, message)
        tvMessage?.text = message.text
        tvMessage?.setLinksEnabled(true)
        tvMessage?.setOnLongClickListener {
            tvMessage?.let { interactor.onTextViewBound(it, message) }
            true
        }
        // check message reply
        val reply = message.reply
        // A reply whose deleted flag is null counts as not deleted, so its id is kept.
        replyMessageId = if (reply != null && reply.deleted != true) {
            reply.messageId
        } else null
        // check sending new message
        processSending(message)
    }

    /**
     * Only toggles views and warning text; the normal message and reply text come from bindMessage
     * and bindReplyUser. tvLimit ends up visible only when this message was sent to medical staff
     * and isShowMessage is true. A hidden message shows just the warning with the quote area
     * hidden, while a hidden reply is replaced by a warning line with its preview hidden.
     */
    fun bindMessageWithSendToMedical(message: MessageItemView) {
        if (message.sendToMedicalStaff == true) {
            if (!message.isShowMessage) {
                tvMessage?.text = ChatMessageHelper.createWarningText(
                        message.text, tvMessage?.lineHeight ?: 0, false
                )
                tvMessageReply?.setVisible(false)
                tvMessage?.setVisible(true)
                tvLimit?.setVisible(false)
                // hide layoutStart, layoutReply, ivPreview, ivPlay
                setReplyLayoutVisible(false)
            } else {
                // show layoutStart and layoutReply for the reply message
                setReplyLayoutVisible(true)
                // check reply
                if (message.reply?.isSendToMedicalOffice() != true || message.reply?.isShowMessage == true) {
                    // Reached when the reply was not sent to the medical office or may be shown;
                    // with no reply at all, isSendToMedicalOffice() yields null, which is not
                    // true, so this branch runs.
                    tvMessage?.setVisible(true)
                    tvMessageReply?.setVisible(true)
                    tvLimit?.setVisible(true)
                } else {
                    // show the reply as warning text
                    tvMessage?.setVisible(true)
                    tvMessageReply?.text = ChatMessageHelper.createWarningText(
                            message.reply?.text ?: "", tvMessageReply?.lineHeight ?: 0, false
                    )
                    tvMessageReply?.setVisible(true)
                    ivPreview?.setVisible(false)
                    ivPlay?.setVisible(false)
                    tvLimit?.setVisible(true)
                }
            }
        } else {
            // show layoutStart and layoutReply for the reply message
            setReplyLayoutVisible(true)
            // Same reply check as above, but tvLimit stays hidden in both outcomes because this
            // message was not sent to medical staff.
            if (message.reply?.isSendToMedicalOffice() != true || message.reply?.isShowMessage == true) {
                tvMessage?.setVisible(true)
                tvMessageReply?.setVisible(true)
                tvLimit?.setVisible(false)
            } else {
                // show the reply as warning text
                tvMessage?.setVisible(true)
                tvMessageReply?.text = ChatMessageHelper.createWarningText(
                        message.reply?.text ?: "", tvMessageReply?.lineHeight ?: 0, false
                )
                tvMessageReply?.setVisible(true)
                ivPreview?.setVisible(false)
                ivPlay?.setVisible(false)
                tvLimit?.setVisible(false)
            }
        }

        // Runs after the branches so a deleted reply overrides the visibility they set on the
        // quoted views.
        if (message.reply?.deleted == true) {
            // change style for reply
            showRepliedDeleted(true)
        }
        Logger.debug("!@# bindMessageWithSendToMedical: M1 hc: ${message.reply?.isSendToMedicalOffice()} show M1: ${message.reply?.isShowMessage} " +
                "M2 hc: ${message.sendToMedicalStaff} show M2: ${message.isShowMessage} " +
                "tvLimit: ${tvLimit?.isShown}; M1: ${message.reply?.text}; M2: ${message.text}")
    }

    /**
     * Binds the quoted message's preview and sender. A given userId overrides the reply's
     * officeUserId. With includeAvatar false, a cache hit changes nothing further, and a completed
     * fetch only updates the message's user and sender name.
     */
    fun bindReplyUser(message: MessageItemView, userId: String? = null, includeAvatar: Boolean = true) {
        replyBoundMessage = message
        var isReplyDeleted = false
        message.reply?.let {
            isReplyDeleted = it.deleted == true
        }
        if (isReplyDeleted) {
            // change style for reply
            showRepliedDeleted()
            return
        }
        // reply message is not deleted
        showRepliedDeleted(false)
        // bind reply information
        ChatMessageHelper.bindReplyView(
                message.reply,
                ivPreview,
                ivPlay,
                tvMessageReply,
                message.requestId,
                message
        )
        // If userId is null and there is no reply (or it has no officeUserId), the method returns
        // here with the preview bound and the sender left as it was.
        val replyUserId = userId ?: message.reply?.officeUserId ?: return
        val replyUser = UserCache.getCachedUser(replyUserId)
        // A cached user without full info is fetched again like a missing one. The fetch runs on
        // the IO scheduler with a delay from getScrollDelay, and its result is delivered on the
        // main thread.
        if (replyUser == null || !replyUser.hasFullInfo()) {
            // get user from API
            replyUserId.let { requestUserId ->
                AppEnvironment.application.component.getChatMessageRepository().fetchMemberWithRetry(
                        requestUserId,
                        ChatMessageHelper.getScrollDelay(itemView.context)
                )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                {
                                    // The result lands on the main thread, so views may be touched
                                    // here; a result for a message this holder no longer shows is dropped.
                                    if (replyBoundMessage === message) {
                                        bindReplyMember(it, message, includeAvatar)
                                    }
                                },
                                {
                                    // failures are ignored
                                }
                        )
            }

            // Returns without touching the avatar; the fetch callback binds it when the member
            // arrives.
            return
        }
        if (includeAvatar) {
            bindReplyAvatarAndName(replyUser)
        }
    }

    /**
     * Hands a message that is still sending to the interactor through onMessageSelected; any other
     * message is ignored.
     */
    fun processSending(message: MessageItemView) {
        if (!message.isSending()) return
        interactor.onMessageSelected(message)
    }

    /**
     * Once isThumbLoaded is set, the message is fully opaque; otherwise it is half transparent
     * while SENDING. In the else branch, the deleted-reply return comes before the alpha update,
     * so a deleted reply leaves alpha as it was. In both branches, reply name and text animations
     * are stopped only when the reply is not deleted.
     */
    fun updateMessageAlpha(tvMessage: AppCompatTextView?, message: MessageItemView) {
        if (isThumbLoaded) {
            tvMessage?.alpha = 1.toFloat()
            // text on reply
            val isReplyDeleted = message.reply?.deleted == true
            if (isReplyDeleted) return
            tvName?.stopTextAnimation() // stop animation
            tvMessageReply?.stopTextAnimation() // stop animation
        } else {
            // text on reply
            val isReplyDeleted = message.reply?.deleted == true
            if (isReplyDeleted) return
            tvName?.stopTextAnimation() // stop animation
            tvMessageReply?.stopTextAnimation() // stop animation
            // update status
            if (message.status == SendStatus.SENDING) {
                tvMessage?.alpha = 0.5.toFloat()
            } else {
                tvMessage?.alpha = 1.toFloat()
            }
        }
    }


    /**
     * A tap posts the quoted id on the default EventBus only if the quoted text is shown, a
     * non-deleted reply id was recorded, the network is connected and a MessageIdEvent subscriber
     * exists; otherwise it does nothing.
     */
    @OnClick(R.id.tv_message_reply)
    fun onClickRepliedMessage() {
        if (tvMessageReply?.isShown != true) return
        val messageId = replyMessageId ?: return
        // Check network, if network is connected, make event
        if (itemView.context.isNetworkConnected()) {
            val messageIdEvent = MessageIdEvent(messageId)
            if (EventBus.getDefault().hasSubscriberForEvent(MessageIdEvent::class.java))
                EventBus.getDefault().post(messageIdEvent)
        }
    }
}
