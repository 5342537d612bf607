/*
 * View contract for a room's member screen: a presenter pushes member lists, counts, names and
 * room state into it, and asks it to open room screens, leave a room or finish.
 */
package app.chat.view

import callback.BaseView
import jp.syvemex.app.domain.model.Member
import jp.syvemex.app.domain.model.Room
import jp.syvemex.app.domain.model.chat.EditRoomCommand

interface ChatMemberView : BaseView {
    fun showRoomName(name: String)
    fun showUnreadCount(roomId: String, count: Int)
    fun showEmptyState()
    /**
     * Member lists are typed as java.util.ArrayList rather than List, so callers must hand over
     * that concrete mutable type.
     */
    fun showAddedMembers(members: java.util.ArrayList<Member>)
    fun openRoomSettings(room: Room)
    fun showRemovedMembers(members: java.util.ArrayList<Member>)
    fun openRoomInfo(room: Room)
    fun showMessage(message: String)
    fun showNoMembers()
    fun showMessageOption(editedRoom: EditRoomCommand.EditedRoom)
    fun showMembersWithTitle(members: java.util.ArrayList<Member>, title: String)
    fun leaveRoom(room: Room)
    fun setNotificationEnabled(enabled: Boolean)
    /**
     * Redeclared without a body, so every implementation must supply showError even if BaseView
     * gives it a default.
     */
    override fun showError(throwable: Throwable)
    fun finishScreen()
    fun showMemberName(name: String)
    fun updateCounter(current: Int, total: Int)
    fun showInvitedMembers(members: java.util.ArrayList<Member>)
    fun clearMembers()
    fun scrollToBottom()
    fun setSearchQuery(query: String)
    fun setRefreshEnabled(enabled: Boolean)
    fun showSelectedMembers(members: java.util.ArrayList<Member>)
    fun showSubtitle(subtitle: String)
    fun showLoading(isLoading: Boolean)
    fun showMemberDetail(member: Member)
}
