package jp.syvemex.app.domain.model.chat

import q3.c_2

class UpdateScheduleMessagePostTimeCommand : ChatEvent() {

    override fun commandName(): String {
        return "update_schedule_message_post_time"
    }

    @c_2("user")
    var user: String? = null

    @c_2("message")
    var message: String? = null

    /**
     * Sent as a String, while ScheduleMessagePostTimeUpdatedEvent reads postTime back as a Date.
     */
    @c_2("postTime")
    var postTime: String? = null

}
