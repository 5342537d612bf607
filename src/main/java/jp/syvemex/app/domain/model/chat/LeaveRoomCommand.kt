/*
 * Chat event named "leave_room" naming a room and a user, both read by Gson.
 */
package jp.syvemex.app.domain.model.chat

import com.google.gson.annotations.SerializedName

class LeaveRoomCommand : ChatEvent() {

    override fun commandName(): String = "leave_room"

    @SerializedName("room")
    var room: String? = null

    @SerializedName("user")
    var user: String? = null
}
