/*
 * Gson-mapped send_schedule_message command carrying the target room, the user, a MessagePayload
 * body under the event key, and postTime as a string.
 */
package jp.syvemex.app.domain.model.chat

import com.google.gson.annotations.SerializedName

class SendScheduleMessageCommand : ChatEvent() {

    override fun commandName(): String {
        return "send_schedule_message"
    }

    @SerializedName("room")
    var room: String? = null

    @SerializedName("event")
    var event: MessagePayload? = null

    @SerializedName("postTime")
    var postTime: String? = null

    @SerializedName("user")
    var user: String? = null

}
