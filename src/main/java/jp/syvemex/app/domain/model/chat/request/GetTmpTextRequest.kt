/*
 * A ChatEvent subclass naming a room and user, whose commandName returns the fixed command string
 * "get_tmp_text".
 */
package jp.syvemex.app.domain.model.chat.request

import com.google.gson.annotations.SerializedName
import jp.syvemex.app.domain.model.chat.ChatEvent

class GetTmpTextRequest : ChatEvent() {
    @SerializedName("room")
    var room: String? = null

    @SerializedName("user")
    var user: String? = null

    override fun commandName(): String {
        return "get_tmp_text"
    }
}
