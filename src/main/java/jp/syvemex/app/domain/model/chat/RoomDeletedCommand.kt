package jp.syvemex.app.domain.model.chat

import com.google.gson.annotations.SerializedName
import jp.syvemex.app.domain.model.Room

/**
 * Gson model for "room_deleted".
 */
class RoomDeletedCommand: ChatEvent() {

    inner class DeletedRoom {
        @SerializedName("id")
        var id: String? = null
        @SerializedName("type")
        var type: Int? = null
        @SerializedName("name")
        var name: String? = null
    }

    @SerializedName("room")
    var room: DeletedRoom? = null

    override fun commandName(): String = "room_deleted"

    /**
     * Copies id, name and type into a new Room; any of them is null when the nested room is
     * missing.
     */
    override fun toRoomModel(): Room {
        val room = Room()
        room.id = this.room?.id
        room.name = this.room?.name
        room.type = Room.CREATOR.getType(this.room?.type)
        return room
    }
}
