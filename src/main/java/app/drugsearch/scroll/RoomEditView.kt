package app.drugsearch.scroll

import app.message.AuthorityLevel
import callback.BaseView
import jp.syvemex.app.domain.model.Member
import jp.syvemex.app.domain.model.Room
import jp.syvemex.app.domain.model.chat.EditRoomCommand

/**
 * The chat room create and edit screen, as RoomEditPresenter drives it: the members and their
 * authority, the room name, the checks that stop a save, and the room once created, edited or
 * gone.
 */
interface RoomEditView : BaseView {
    fun showMembers(members: ArrayList<Member>)
    fun showSelectableMembers(members: List<Member>)
    fun refreshMembers()
    fun showMemberCount(count: String)
    fun updateMemberAuthority(position: Int, authority: AuthorityLevel)
    fun onMemberRemoved(position: Int, officeUserId: String)
    fun showRoomName(name: String)
    fun setActionType(actionType: String)
    fun updateActionViews(actionType: String)
    fun setEditControlsVisible(visible: Boolean)
    fun setSaveEnabled(enabled: Boolean)
    fun showAddAccountMode()
    fun showLoading(show: Boolean)
    fun showRoomNameTooLong()
    fun showNotEnoughMembers()
    fun showNoAdminError()
    fun confirmEditRoom(room: EditRoomCommand.EditedRoom)
    fun onRoomCreated(room: Room?)
    fun onRoomDuplicated(room: Room?)
    fun showCreateRoomError(error: Throwable)
    fun onRoomEdited(room: Room)
    fun onRoomDeleted(roomId: String?)
    fun showRoomDeleted()
}
