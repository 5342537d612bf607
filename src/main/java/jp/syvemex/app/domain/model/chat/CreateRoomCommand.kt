package jp.syvemex.app.domain.model.chat

import com.google.gson.annotations.SerializedName

/**
 * Gson model for "create_room"; the room object holds the name, type and member list.
 */
class CreateRoomCommand : ChatEvent() {
    @SerializedName("user")
    var user: String? = null

    override fun commandName(): String = "create_room"

    /**
     * One member entry: the user id with its role number.
     */
    inner class RoomMemberSpec {
        @SerializedName("role")
        var role: Int? = null
        @SerializedName("user")
        var user: String? = null
    }

    inner class NewRoom {
        @SerializedName("members")
        var members: List<RoomMemberSpec>? = null
        @SerializedName("name")
        var name: String? = null
        @SerializedName("type")
        var type: Int? = null
    }

    @SerializedName("room")
    var room: NewRoom? = null

}
