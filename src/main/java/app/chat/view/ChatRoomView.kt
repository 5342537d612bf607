package app.chat.view

import callback.BaseView
import app.message.AuthorityLevel
import jp.syvemex.app.domain.model.Member
import jp.syvemex.app.domain.model.Room
import jp.syvemex.app.domain.model.chat.EditRoomCommand

/**
 * View contract for one chat room. updateStampItem and updateMessageStatus address rows by list
 * index.
 */
interface ChatRoomView : BaseView {
    fun showRoomName(name: String)
    fun showEmptyState()
    fun openRoomSettings(room: Room)
    fun openRoomInfo(room: Room)
    fun leaveRoom(room: Room)
    fun setNotificationEnabled(enabled: Boolean)
    fun showMessageOption(editedRoom: EditRoomCommand.EditedRoom)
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
    /**
     * Takes a java.util.ArrayList rather than List, so callers must pass a mutable copy.
     */
    fun showSelectedMembers(members: java.util.ArrayList<Member>)
    fun showSubtitle(subtitle: String)
    fun showLoading(isLoading: Boolean)
    fun dismissDialog()
    fun refreshMessages()
    fun updateMessageStatus(index: Int, status: String)
}
