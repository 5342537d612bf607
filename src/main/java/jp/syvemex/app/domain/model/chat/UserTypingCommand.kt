/*
 * Chat event named "user_typing" with a room, a typing flag and a user id kept in the field users
 * but read from the "user" key.
 */
package jp.syvemex.app.domain.model.chat

import com.google.gson.annotations.SerializedName

class UserTypingCommand : ChatEvent() {

    override fun commandName(): String = "user_typing"

    @SerializedName("room")
    var room: String? = null

    @SerializedName("user")
    var users: String? = null

    @SerializedName("typing")
    var typing: Boolean? = null
}
