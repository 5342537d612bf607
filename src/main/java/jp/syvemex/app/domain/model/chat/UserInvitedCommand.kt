package jp.syvemex.app.domain.model.chat

import com.google.gson.annotations.SerializedName
import app.util.AppEnvironment
import jp.syvemex.app.domain.model.Room

/**
 * Gson model for "user_invited".
 */
class UserInvitedCommand: ChatEvent() {

    inner class InvitedUser2 {
        @SerializedName("user")
        var userId: String? = null

        @SerializedName("office")
        var officeId: String? = null
    }

    override fun commandName(): String = "user_invited"

    /**
     * Only the room id is filled in; every other Room field keeps its default.
     */
    override fun toRoomModel(): Room {
        val room = Room()
        room.id = this.room
        return room
    }

    @SerializedName("invited_users")
    var invitedUsers: List<InvitedUser2>? = null

    @SerializedName("user")
    var user: String? = null

    @SerializedName("room")
    var room: String? = null

    /**
     * True when the current user's officeUserId matches either the sender or any invited user id.
     */
    fun isContainCurrentUser(): Boolean {
        return user == AppEnvironment.instance.application.getCurrentUser()?.officeUserId ||
                invitedUsers?.find { it.userId == AppEnvironment.instance.application.getCurrentUser()?.officeUserId } != null
    }
}
