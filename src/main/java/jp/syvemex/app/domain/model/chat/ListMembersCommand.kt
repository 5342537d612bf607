package jp.syvemex.app.domain.model.chat

import com.google.gson.annotations.SerializedName

class ListMembersCommand : ChatEvent() {

    /**
     * This name identifies the command, while the SerializedName-annotated fields below carry its room and
     * user values.
     */
    override fun commandName(): String {
        return "list_member"
    }

    @SerializedName("room")
    var roomId: String? = null

    @SerializedName("user")
    var user: String? = null

}
