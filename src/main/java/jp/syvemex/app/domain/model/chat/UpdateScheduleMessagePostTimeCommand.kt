/*
 * Gson-mapped update_schedule_message_post_time command naming the user and the message, with the
 * new postTime sent as a string.
 */
package jp.syvemex.app.domain.model.chat

import com.google.gson.annotations.SerializedName

class UpdateScheduleMessagePostTimeCommand : ChatEvent() {

    override fun commandName(): String {
        return "update_schedule_message_post_time"
    }

    @SerializedName("user")
    var user: String? = null

    @SerializedName("message")
    var message: String? = null

    @SerializedName("postTime")
    var postTime: String? = null

}
