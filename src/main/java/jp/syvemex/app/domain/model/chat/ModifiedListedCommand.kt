/*
 * A chat event named "modified_listed" whose Gson fields carry a room id, a user and an untyped
 * list of messages.
 */
package jp.syvemex.app.domain.model.chat

import com.google.gson.annotations.SerializedName

class ModifiedListedCommand: ChatEvent() {
    override fun commandName(): String = "modified_listed"
    @SerializedName("room_id")
    var roomId: String? = null

    @SerializedName("user")
    var user: String? = null

    @SerializedName("messages")
    var messages: List<Any>? = null
}
