/*
 * A chat event whose commandName is "attachment_forwarded"; Gson fills its four nullable string
 * fields from the JSON keys room, to, user and attachment.
 */
package jp.syvemex.app.domain.model.chat

import com.google.gson.annotations.SerializedName

class AttachmentForwardedCommand: ChatEvent() {
    override fun commandName(): String = "attachment_forwarded"
    @SerializedName("room")
    var room: String? = null

    @SerializedName("to")
    var to: String? = null

    @SerializedName("user")
    var user: String? = null

    @SerializedName("attachment")
    var attachment: String? = null
}
