package jp.syvemex.app.domain.model.chat

import com.google.gson.annotations.SerializedName

/**
 * Gson model for "edit_notify"; same shape as NotifyGotCommand under another command name.
 */
class EditNotifyCommand: ChatEvent() {
    @SerializedName("user")
    var user: String? = null
    @SerializedName("room")
    var room: String? = null

    override fun commandName(): String = "edit_notify"

    inner class EditNotifySetting {
        @SerializedName("allow")
        var allowNotify: Boolean? = null

        @SerializedName("sound")
        var sound: Int? = null
    }

    @SerializedName("notify")
    var notification: EditNotifySetting? = null
}
