package jp.syvemex.app.domain.model.chat

import com.google.gson.annotations.SerializedName

/**
 * Gson model for the "thanked" event; every field stays null when its key is missing.
 */
class ThankedCommand : ChatEvent() {
    @SerializedName("user")
    var user: String? = null

    /**
     * This event uses "room_id", not "room" as the other commands do.
     */
    @SerializedName("room_id")
    var roomId: String? = null

    @SerializedName("message_id")
    var messageId: String? = null

    @SerializedName("thanked_total")
    var thankedCount: Int? = null

    @SerializedName("thanked")
    var isThanked: Boolean? = null

    override fun commandName(): String = "thanked"
}
