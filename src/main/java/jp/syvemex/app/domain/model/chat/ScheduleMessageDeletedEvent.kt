/*
 * Gson-mapped schedule_message_deleted event naming the user and the deleted scheduled message,
 * both nullable strings.
 */
package jp.syvemex.app.domain.model.chat

import com.google.gson.annotations.SerializedName

class ScheduleMessageDeletedEvent : ChatEvent() {

    override fun commandName(): String {
        return "schedule_message_deleted"
    }

    @SerializedName("user")
    var user: String? = null

    @SerializedName("message")
    var message: String? = null

}
