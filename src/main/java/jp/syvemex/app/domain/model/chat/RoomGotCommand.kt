/*
 * Chat event named "room_got" carrying a room summary: id, name, type, display name and a list of
 * per-member unseen counts.
 */
package jp.syvemex.app.domain.model.chat

import com.google.gson.annotations.SerializedName

class RoomGotCommand : ChatEvent() {

    override fun commandName(): String = "room_got"

    @SerializedName("room")
    var room: RoomSummary? = null

    inner class RoomSummary {
        @SerializedName("id")
        var id: String? = null

        @SerializedName("name")
        var name: String? = null

        /**
         * The JSON key here is "roomType", whereas RoomEditedCommand reads "type".
         */
        @SerializedName("roomType")
        var type: Int? = null

        @SerializedName("displayName")
        val displayName: String? = null

        @SerializedName("members")
        var members: List<RoomUnseenCount>? = null
    }

    /**
     * Pairs a member id with that member's unseen message count.
     */
    inner class RoomUnseenCount {
        @SerializedName("id")
        var id: String? = null

        @SerializedName("unseenCount")
        var unseenCount: Int? = null
    }
}
