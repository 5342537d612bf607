package jp.syvemex.app.domain.model.chat

import com.google.gson.annotations.SerializedName

/**
 * Gson model for "notify_edited"; the notify object carries the allow flag and sound setting.
 */
class NotifyEditedCommand : ChatEvent() {
    @SerializedName("user")
    var user: String? = null
    @SerializedName("room")
    var room: String? = null

    override fun commandName(): String = "notify_edited"

    inner class EditedNotifySetting {
        @SerializedName("allow")
        var allowNotify: Boolean? = null

        @SerializedName("sound")
        var sound: Int? = null
    }

    @SerializedName("notify")
    var notify: EditedNotifySetting? = null
}
