package jp.syvemex.app.domain.model.chat

import com.google.gson.annotations.SerializedName

/**
 * Gson model for "notify_got"; same shape as NotifyEditedCommand under another command name.
 */
class NotifyGotCommand: ChatEvent() {
    @SerializedName("user")
    var user: String? = null
    @SerializedName("room")
    var room: String? = null

    override fun commandName(): String = "notify_got"

    inner class GotNotifySetting {
        @SerializedName("allow")
        var allowNotify: Boolean? = null

        @SerializedName("sound")
        var sound: Int? = null
    }

    @SerializedName("notify")
    var notification: GotNotifySetting? = null
}
