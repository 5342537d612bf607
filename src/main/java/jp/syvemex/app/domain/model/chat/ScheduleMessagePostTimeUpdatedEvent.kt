package jp.syvemex.app.domain.model.chat

import q3.c_2
import java.util.Date

class ScheduleMessagePostTimeUpdatedEvent : ChatEvent() {

    override fun commandName(): String {
        return "schedule_message_post_time_updated"
    }

    @c_2("user")
    var user: String? = null

    @c_2("message")
    var message: String? = null

    /**
     * Unlike the update command, which sends a String, this event carries postTime as a Date.
     */
    @c_2("postTime")
    var postTime: Date? = null

}
