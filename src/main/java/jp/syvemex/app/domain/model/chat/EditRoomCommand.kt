package jp.syvemex.app.domain.model.chat

import com.google.gson.annotations.SerializedName

/**
 * Gson model for "edit_room"; each member entry carries an operation code.
 */
class EditRoomCommand: ChatEvent() {


    inner class RoomMemberEdit {
        /**
         * Holds a RoomEditOperation value: 0 add, 1 delete, 2 edit.
         */
        @SerializedName("op")
        var operation: Int? = null
        @SerializedName("user")
        var user: String? = null
        @SerializedName("role")
        var role: Int? = null
    }

    inner class EditedRoom {
        @SerializedName("id")
        var id: String? = null
        @SerializedName("type")
        var type: Int? = null
        @SerializedName("name")
        var name: String? = null
        @SerializedName("members")
        var members: List<RoomMemberEdit>? = null
    }

    @SerializedName("user")
    var user: String? = null

    @SerializedName("room")
    var room: EditedRoom? = null

    override fun commandName(): String = "edit_room"
}
