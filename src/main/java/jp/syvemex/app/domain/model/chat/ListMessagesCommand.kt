/*
 * Gson-mapped list_message command with nullable user, room, limit, message and direction fields;
 * the integer values of limit and direction are given no meaning within this class.
 */
package jp.syvemex.app.domain.model.chat

import com.google.gson.annotations.SerializedName

class ListMessagesCommand : ChatEvent() {

    override fun commandName(): String {
        return "list_message"
    }

    @SerializedName("user")
    var user: String? = null

    @SerializedName("room")
    var room: String? = null

    @SerializedName("limit")
    var limit: Int? = null

    @SerializedName("message")
    var message: String? = null

    @SerializedName("direction")
    var direction: Int? = null
}
