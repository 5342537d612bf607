/*
 * Chat event named "join_room" with a room, a user and a join flag from "is_join"; a missing flag
 * stays null, not false.
 */
package jp.syvemex.app.domain.model.chat

import com.google.gson.annotations.SerializedName

class JoinRoomCommand : ChatEvent() {
    override fun commandName(): String = "join_room"

    @SerializedName("room")
    var room: String? = null

    @SerializedName("user")
    var user: String? = null

    @SerializedName("is_join")
    var isJoin: Boolean? = null
}
