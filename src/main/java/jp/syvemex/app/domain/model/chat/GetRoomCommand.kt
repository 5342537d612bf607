/*
 * Chat event named "get_room" with a user and two further user ids, which Gson reads from the
 * short keys "pr" and "dr".
 */
package jp.syvemex.app.domain.model.chat

import com.google.gson.annotations.SerializedName

class GetRoomCommand : ChatEvent() {

    override fun commandName(): String = "get_room"

    @SerializedName("user")
    var user: String? = null

    @SerializedName("pr")
    var prUser: String? = null

    @SerializedName("dr")
    var drUser: String? = null
}
