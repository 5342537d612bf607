package jp.syvemex.app.domain.model.chat

import q3.c_2

class ScheduleMessageDeletedEvent : ChatEvent() {

    override fun commandName(): String {
        return "schedule_message_deleted"
    }

    @c_2("user")
    var user: String? = null

    /**
     * The scheduled message that was deleted for this user.
     */
    @c_2("message")
    var message: String? = null

}
