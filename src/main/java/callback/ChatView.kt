/*
 * Chat screen contract built on BaseView. getChatLabel is the only member that returns a value, a
 * label for a list position. The rest push one display state each, such as loading, pending,
 * typing, sent, failed or archived, or show a card, a name, a count or an approval status.
 */
package callback

import app.meeting4.AnnouncementCard
import jp.syvemex.app.domain.model.chat.request.PostApprovalStatus

interface ChatView : BaseView {
    fun getChatLabel(position: Int): String
    fun showChatLoading()
    fun showChatDetail(card: AnnouncementCard)
    fun showChatHidden()
    fun showChatRetry()
    fun showChatPending()
    fun showChatOnline()
    fun showChatOffline()
    fun showChatTyping()
    fun showChatDone()
    fun showChatName(title: String)
    fun showChatMuted()
    fun showChatRead()
    fun showChatFailed()
    fun showChatCount(count: Int)
    fun showChatSent()
    /**
     * All three texts are nullable, so the screen must cope with any of them missing.
     */
    fun showChatMessage(title: String?, name: String?, text: String?)
    fun showChatEmpty()
    fun showChatPinned()
    fun showChatArchived()
    fun showChatError()
    fun showChatNew()
    fun showChatScroll()
    fun showChatUnread()
    fun showChatRequest(status: PostApprovalStatus?)
    fun showChatSettings()
    fun toggleProgress()
}
