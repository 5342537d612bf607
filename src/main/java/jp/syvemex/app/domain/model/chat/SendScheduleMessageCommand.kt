package jp.syvemex.app.domain.model.chat

import q3.c_2

class SendScheduleMessageCommand : ChatEvent() {

    override fun commandName(): String {
        return "send_schedule_message"
    }

    @c_2("room")
    var room: String? = null

    /**
     * The scheduled message body, carried as a MessagePayload whose type picks text or attachment.
     */
    @c_2("event")
    var event: MessagePayload? = null

    /**
     * Post time is kept as a String here, unlike the Date in ScheduleMessagePostTimeUpdatedEvent.
     */
    @c_2("postTime")
    var postTime: String? = null

    @c_2("user")
    var user: String? = null

}
