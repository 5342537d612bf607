/*
 * Chat event named "get_keywords" holding user, office and room identifiers; Gson fills each
 * nullable field from its JSON key.
 */
package jp.syvemex.app.domain.model.chat

import com.google.gson.annotations.SerializedName

class GetKeywordsCommand : ChatEvent() {

    override fun commandName(): String = "get_keywords"

    @SerializedName("user")
    var user: String? = null

    @SerializedName("officeId")
    var officeId: String? = null

    @SerializedName("room")
    var room: String? = null

    @SerializedName("roomId")
    var roomId: String? = null
}
