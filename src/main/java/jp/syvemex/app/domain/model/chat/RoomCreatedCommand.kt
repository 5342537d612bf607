package jp.syvemex.app.domain.model.chat

import com.google.gson.annotations.SerializedName

/**
 * Gson model for "room_created"; room holds the new room with its members.
 */
class RoomCreatedCommand: ChatEvent() {

    inner class RoomParticipant {

        @SerializedName("is_mediator")
        var ismediator: Boolean? = null
        @SerializedName("joined")
        var joined: Boolean? = null
        @SerializedName("id")
        var id: String? = null
        @SerializedName("role")
        var role: Int? = null
        @SerializedName("account_status")
        var status: Int? = null
    }

    inner class CreatedRoom {
        @SerializedName("id")
        var id: String? = null
        @SerializedName("type")
        var type: Int? = null
        @SerializedName("name")
        var name: String? = null
        /**
         * The setter is private, so outside code cannot set this; only deserialization fills it.
         */
        @SerializedName("display_name")
        var displayName: String? = null
            private set
        /**
         * Also a private setter; filled only from the "display_name_abbr" key.
         */
        @SerializedName("display_name_abbr")
        var display_name_abbr: String? = null
            private set
        @SerializedName("invited")
        var invited: Boolean? = null
        @SerializedName("members")
        var members: List<RoomParticipant>? = null

    }

    @SerializedName("room")
    var room: CreatedRoom? = null

    /**
     * Starts as false, but an explicit JSON null can still leave it null.
     */
    @SerializedName("duplicated")
    var duplicated: Boolean? = false

    override fun commandName(): String = "room_created"
}
