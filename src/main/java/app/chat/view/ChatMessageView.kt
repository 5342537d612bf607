/*
 * View contract for the message list of a chat room, addressed by row index. A presenter looks
 * rows up by remote id or text, updates, flags or deletes MessageItemView rows, and toggles input,
 * send, voice, paging and menus. It also reads state back through the query methods, such as the
 * selected message ids, the current room id, the selection and attach modes, and the host
 * Activity.
 */
package app.chat.view

import android.app.Activity
import callback.BaseView
import app.functional.Pair2
import jp.syvemex.app.domain.model.Member
import jp.syvemex.app.domain.model.chat.ContentMessage
import jp.syvemex.app.domain.model.chat.Reply
import jp.syvemex.app.domain.model.chat.TemplateTextGotCommand
import jp.syvemex.app.domain.model.chat.view.MessageItemView
import jp.syvemex.app.domain.model.common.Attachment

interface ChatMessageView : BaseView {
    fun setScrollLocked(locked: Boolean)
    fun updateMessageItem(message: MessageItemView, visible: Boolean, index: Int)
    /**
     * All three lookups declare a non-null Pair2 of row index and item, so the signature gives no
     * null result for a row that is not shown.
     */
    fun findMessageById(remoteId: String): Pair2<Int, MessageItemView>
    fun getSelectedMessageIds(): List<String>
    fun setTypingEnabled(enabled: Boolean)
    fun findMessageByText(message: String): Pair2<Int, MessageItemView>
    fun showKeyboard()
    fun hideAttachMenu()
    fun showMemberMenu(me: Member)
    fun getCurrentRoomId(): String
    fun replyToMessage(message: String, target: Reply)
    fun showReadMembers(readMembers: List<Member>)
    fun quoteMessage(message: String, target: Reply)
    fun clearInput()
    fun setInputText(value: String)
    fun showMessageDeleted()
    fun isSelectionMode(): Boolean
    fun isAttachEnabled(): Boolean
    fun setUnreadCount(count: Int)
    fun findMessageByIdOrText(remoteId: String): Pair2<Int, MessageItemView>
    fun updateStampCount(index: Int, stampCountStr: String)
    fun scrollToTop()
    fun hideMenu()
    fun setLoadingMore(visible: Boolean)
    fun updateMessageAt(item: MessageItemView, index: Int, selected: Boolean)
    fun showMessageText(text: String)
    fun setSendEnabled(enabled: Boolean)
    fun scrollToPosition(position: Int)
    fun showEmptyChat()
    fun updateMessageFlags(message: MessageItemView, group: Boolean, shouldProceedDeletedState: Boolean)
    fun setVoiceEnabled(enabled: Boolean)
    fun clearMessages()
    fun showMessageTooltip(message: String)
    fun showRoomId(roomId: String)
    fun replyInThread(message: String, target: Reply)
    fun hideProgress()
    fun showNotice(title: String, body: String, buttonText: String)
    fun sendAttachment(user: String, message: java.util.ArrayList<Attachment>, attachment: Attachment)
    fun setPagingEnabled(scrollToTop: Boolean, scrollToBottom: Boolean)
    /**
     * Non-null Activity, unlike ChatRoomView.getHostActivity, which may return null.
     */
    fun getActivity(): Activity
    fun setMenuVisible(visible: Boolean)
    fun showMessageCount(count: Int)
    fun showPreview(imagePreview: String)
    fun showSendFailed()
    fun copyMessageText(message: String)
    fun showReplyTarget(replyTarget: TemplateTextGotCommand)
    fun hideEmptyState()
    /**
     * Calling disableRoomChat() with no argument passes true; overriding implementations inherit
     * this default and may not declare their own.
     */
    fun disableRoomChat(disabled: Boolean = true)
    fun showContentMessage(message: ContentMessage)
    fun setMuteUntil(isNormalRoom: Boolean, roomPinCount: Long)
    fun showMessageDetail(message: MessageItemView)
    fun deleteMessage(message: MessageItemView)
}
