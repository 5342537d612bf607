/*
 * Chat event named "room_pinned" carrying a room id and its pinned flag.
 */
package jp.syvemex.app.domain.model.chat

import com.google.gson.annotations.SerializedName
import jp.syvemex.app.domain.model.Room

class RoomPinnedCommand : ChatEvent() {

    override fun commandName(): String = "room_pinned"

    @SerializedName("roomId")
    var roomId: String? = null

    @SerializedName("isPinned")
    var pinned: Boolean? = false

    override fun toRoomModel(): Room {
        var result = Room()
        result.id = roomId

        // Each call also updates the stored pin state through Room.updatePinned, with a null flag
        // treated as unpinned.
        Room.updatePinned(roomId, pinned ?: false)

        return result
    }
}
