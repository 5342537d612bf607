/*
 * Declares the chat screen's display contract: message lists and single items, tags, attachments,
 * title and status text, approval requests, and unread, pending, read, like and typing counts.
 * Message lists are typed as ArrayList, so a caller holding a read-only List must convert it
 * before calling.
 */
package app.view.group

import app.article.ApprovalInfo
import app.message.ChatItem
import callback.BaseView
import jp.syvemex.app.domain.model.chat.request.PostApprovalStatus
import jp.syvemex.app.domain.model.chat.request.UserListRequest
import jp.syvemex.app.domain.model.common.Attachment

/**
 * チャット画面のView
 */
interface ChatView : BaseView {
    fun setUnreadCount(count: Int)
    fun showTags(tags: List<String>)
    fun showMessages(messages: ArrayList<ChatItem>)
    /**
     * Carries the text together with the chosen tag position, a review flag, the approval flow and
     * a send setting.
     */
    fun sendChatMessage(message: String, tagPosition: Int, isUnderReview: Boolean, approvalFlow: ApprovalInfo, sendSetting: String)
    fun showMessage(message: ChatItem)
    fun setScrollPosition(type: Int)
    fun showAttachment(content: Attachment)
    fun showChatTitle(title: String)
    fun setPendingCount(count: Int)
    fun showRequest(request: PostApprovalStatus)
    fun showNameWithId(name: String, status: String)
    fun refreshChat()
    fun showStatus(statusInfo: String)
    fun showMessagesWithRequest(response: ArrayList<ChatItem>, modelSendLongPushToUser: UserListRequest)
    fun setReadCount(readCount: Int)
    fun setLikeCount(likeCount: Int)
    fun setTypingCount(typingCount: Int)
}
