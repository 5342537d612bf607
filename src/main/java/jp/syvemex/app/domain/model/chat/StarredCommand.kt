/*
 * A chat event named "starred" with Gson fields for room, user and a starred flag; message is read
 * from the JSON key event.
 */
package jp.syvemex.app.domain.model.chat

import com.google.gson.annotations.SerializedName

class StarredCommand: ChatEvent() {
    override fun commandName(): String = "starred"
    @SerializedName("room")
    var room: String? = null

    @SerializedName("user")
    var user: String? = null

    @SerializedName("starred")
    var starred: Boolean? = null

    @SerializedName("event")
    var message: String? =null
}
