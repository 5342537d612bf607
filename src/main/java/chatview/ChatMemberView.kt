package chatview

import callback.BaseView
import jp.syvemex.app.domain.model.Member
import jp.syvemex.app.domain.model.Room
import jp.syvemex.app.domain.model.chat.EditRoomCommand

/**
 * The outer chat room create and edit screen, as RoomMemberPresenter drives it: the member lists
 * by office (same office, other offices, outside), the login member, the checks that stop a save,
 * and the room once created, edited, refreshed or emptied.
 */
interface ChatMemberView : BaseView {
    fun showActionType(actionType: String)
    fun showLoginMember(member: Member)
    fun showMemberList(members: ArrayList<Member>, officeId: String?)
    fun showDisplayedMembers(members: ArrayList<Member>)
    fun showSameOfficeSelection(members: ArrayList<Member>)
    fun showOtherOfficeSelection(members: ArrayList<Member>)
    fun showOutsideSelection(members: ArrayList<Member>)
    fun showMemberCount(count: String)
    fun notifyItemRemoved(listType: Int, position: Int)
    fun onMemberRemovedFromView(officeUserId: String)
    fun notifyMemberRemoved(officeUserId: String, listType: Int)
    fun refreshList()
    fun showRoomName(name: String)
    fun setRefreshing(refreshing: Boolean)
    fun setSaveEnabled(enabled: Boolean)
    fun showLoading(loading: Boolean)
    fun showRoomNameTooLong()
    fun showNoOtherMemberError()
    fun showNoMemberError()
    fun confirmEditRoom(room: EditRoomCommand.EditedRoom)
    fun showRoomCreated(room: Room?)
    fun showDuplicatedRoom(room: Room?)
    fun showCreateRoomError(error: Throwable)
    fun showEditedRoom(room: Room)
    fun showRoomId(roomId: String?)
    fun showRefreshNotice()
}
