package jp.syvemex.app.domain.model.chat

import com.google.gson.annotations.SerializedName

/**
 * Gson model for "delete_room", naming the acting user and the room id.
 */
class DeleteRoomCommand: ChatEvent() {
    @SerializedName("user")
    var user: String? = null
    @SerializedName("room")
    var room: String? = null

    override fun commandName(): String = "delete_room"
}
