/*
 * Gson-mapped chat command named delete_schedule_message, carrying nullable user and message
 * values under matching JSON keys.
 */
package jp.syvemex.app.domain.model.chat

import com.google.gson.annotations.SerializedName

class DeleteScheduleMessageCommand : ChatEvent() {

    override fun commandName(): String {
        return "delete_schedule_message"
    }

    @SerializedName("user")
    var user: String? = null

    @SerializedName("message")
    var message: String? = null

}
