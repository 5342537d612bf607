/*
 * Chat event named "get_notify" holding a user and a room; Gson fills both from JSON.
 */
package jp.syvemex.app.domain.model.chat

import com.google.gson.annotations.SerializedName

class GetNotifyCommand : ChatEvent() {

    override fun commandName(): String = "get_notify"

    @SerializedName("user")
    var user: String? = null

    @SerializedName("room")
    var room: String? = null
}
