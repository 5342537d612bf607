/*
 * Chat event named "room_left" naming a room, a user and a list of users who left. The event can
 * be checked for validity and tested for whether the current user is among those who left. It maps
 * to a Room carrying only the id.
 */
package jp.syvemex.app.domain.model.chat

import com.google.gson.annotations.SerializedName
import app.util.AppEnvironment
import jp.syvemex.app.domain.model.Room

class RoomLeftCommand : ChatEvent() {

    override fun commandName(): String = "room_left"

    @SerializedName("room")
    var room: String? = null

    @SerializedName("user")
    var user: String? = null

    @SerializedName("left_users")
    var leftUsers: List<LeftUser>? = null

    inner class LeftUser
    {
        @SerializedName("user")
        var user: String? = null

        @SerializedName("office")
        var office: Boolean? = null
    }

    /**
     * Requires a non-empty room, a non-empty user and at least one entry in leftUsers.
     */
    fun isValidData(): Boolean {
        return !room.isNullOrEmpty() && !user.isNullOrEmpty() && !leftUsers.isNullOrEmpty()
    }

    fun isContainCurrentUser(): Boolean
    {
        // Invalid data always yields false, so a missing or empty leftUsers list never counts as
        // containing the current user.
        if(!isValidData())
        {
            return false
        }

        // True when any left entry's user equals the current user's officeUserId.
        return leftUsers?.firstOrNull { it.user == AppEnvironment.getInstance().getApplication().getCurrentUser()?.officeUserId } != null
    }

    /**
     * Only the room id is copied into the new Room.
     */
    override fun toRoomModel(): Room {
        var result = Room()
        result.id = room

        return result
    }
}
