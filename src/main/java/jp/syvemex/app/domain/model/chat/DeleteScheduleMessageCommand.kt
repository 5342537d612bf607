package jp.syvemex.app.domain.model.chat

import q3.c_2

class DeleteScheduleMessageCommand : ChatEvent() {

    override fun commandName(): String {
        return "delete_schedule_message"
    }

    @c_2("user")
    var user: String? = null

    /**
     * Identifies the scheduled message to remove for this user.
     */
    @c_2("message")
    var message: String? = null

}
