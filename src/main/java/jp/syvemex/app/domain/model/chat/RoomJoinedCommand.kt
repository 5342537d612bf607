/*
 * Chat event named "room_joined" reporting that a user joined or left a room, with a helper to
 * test whether that user is the current one.
 */
package jp.syvemex.app.domain.model.chat

import com.google.gson.annotations.SerializedName
import app.util.AppEnvironment
import jp.syvemex.app.domain.model.Room

class RoomJoinedCommand : ChatEvent() {

    override fun commandName(): String = "room_joined"

    @SerializedName("room")
    var room: String? = null

    @SerializedName("user")
    var user: String? = null

    @SerializedName("is_join")
    var isJoin: Boolean? = null

    /**
     * Only the room id is set; all other Room fields keep their defaults.
     */
    override fun toRoomModel(): Room {
        var result = Room()
        result.id = room

        return result
    }

    /**
     * If there is no current user, this is true only when user is also null.
     */
    fun isCurrentUser() = user == AppEnvironment.getInstance().getApplication().getCurrentUser()?.officeUserId
}
