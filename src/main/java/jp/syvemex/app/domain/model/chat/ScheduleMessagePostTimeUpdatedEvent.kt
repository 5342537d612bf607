/*
 * Gson-mapped schedule_message_post_time_updated event. Unlike the update command, which sends
 * postTime as a String, this event reads postTime as a Date.
 */
package jp.syvemex.app.domain.model.chat

import com.google.gson.annotations.SerializedName
import java.util.Date

class ScheduleMessagePostTimeUpdatedEvent : ChatEvent() {

    override fun commandName(): String {
        return "schedule_message_post_time_updated"
    }

    @SerializedName("user")
    var user: String? = null

    @SerializedName("message")
    var message: String? = null

    @SerializedName("postTime")
    var postTime: Date? = null

}
