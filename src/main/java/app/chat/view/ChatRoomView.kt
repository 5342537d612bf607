/*
 * View contract for a chat room screen. It combines room-level actions, such as opening settings
 * or info, leaving and listing members, with row-level calls on the message list, where rows are
 * added, inserted, updated, removed and looked up by index. It also covers room and role state:
 * membership, admin and mediator flags, the offline banner, approval state and account lock.
 */
package app.chat.view

import callback.BaseView
import app.message.AuthorityLevel
import jp.syvemex.app.domain.model.Member
import jp.syvemex.app.domain.model.Room
import jp.syvemex.app.domain.model.chat.EditRoomCommand
import android.app.Activity
import jp.syvemex.app.domain.model.chat.Reply
import jp.syvemex.app.domain.model.chat.view.MessageItemView

interface ChatRoomView : BaseView {
    fun showRoomName(name: String)
    fun showEmptyState()
    fun openRoomSettings(room: Room)
    fun openRoomInfo(room: Room)
    fun leaveRoom(room: Room)
    fun setNotificationEnabled(enabled: Boolean)
    fun showMessageOption(editedRoom: EditRoomCommand.EditedRoom)
    /**
     * Redeclared without a body, so every implementation must supply showError even if BaseView
     * gives it a default.
     */
    override fun showError(throwable: Throwable)
    fun showToast(message: String)
    fun finishScreen()
    fun showMemberName(name: String)
    fun showMembers(members: List<Member>)
    fun clearMembers()
    fun updateStampItem(index: Int, authorityLevel: AuthorityLevel)
    fun scrollToBottom()
    fun setSearchQuery(query: String)
    fun setRefreshEnabled(enabled: Boolean)
    fun showSelectedMembers(members: java.util.ArrayList<Member>)
    fun showSubtitle(subtitle: String)
    fun showLoading(isLoading: Boolean)
    fun dismissDialog()
    fun refreshMessages()
    fun updateMessageStatus(index: Int, status: String)

    // The members below are those app.chat2.ChatRoomPresenter calls. Rows are addressed by their
    // list index; the lookups return the index with the row, or null when the row is not shown.
    fun enableChatInput()
    fun disableChatInput()
    fun clearMessages()
    fun setRoomId(roomId: String)
    fun setTitle(title: String)
    fun notifyItemChanged(position: Int, payload: Any?)
    /**
     * Of the three lookups, only getHeaderById accepts a null id.
     */
    fun getItemById(id: String): Pair<Int, MessageItemView>?
    fun getItemByRequestId(requestId: String): Pair<Int, MessageItemView>?
    fun getHeaderById(id: String?): Pair<Int, MessageItemView>?
    fun addMessageItem(item: MessageItemView, isScroll: Boolean, isAddToEnd: Boolean)
    /**
     * Unlike addMessageItem, which picks start or end through a flag, this call places the item at
     * an explicit index.
     */
    fun insertMessageItem(item: MessageItemView, isScroll: Boolean, position: Int)
    fun updateMessageItem(item: MessageItemView, position: Int, isMine: Boolean)
    fun removeItemAt(position: Int)
    fun onNewMessageAdded(item: MessageItemView)
    fun updateApproveState(enabled: Boolean)
    fun removeMember(member: Member)
    fun onLeftRoom()
    fun onRemovedFromRoom()
    fun onRoomLoaded()
    /**
     * Nullable, so callers must handle the case where no Activity is returned.
     */
    fun getHostActivity(): Activity?
    fun onLoadMoreBottomCompleted()
    fun previewAttachment(item: MessageItemView)
    fun showKeywords(keywords: String)
    fun setHasNewerMessages(hasNewer: Boolean)
    fun showAccountLocked()
    /**
     * Each of the three ids may be passed as null.
     */
    fun openZalleNo(userId: String?, officeId: String?, officeUserId: String?)
    fun openUserProfile(officeUserId: String?)
    fun setRoomMember(isMember: Boolean)
    fun updateMyRole(isAdmin: Boolean, isMediator: Boolean)
    fun showOfflineBanner(show: Boolean)
    fun updateReplyMessage(requestId: String, reply: Reply)
    fun updateNonPharmacyMemberState(hasActiveMember: Boolean)
    fun showApproveRequestSent()
}
