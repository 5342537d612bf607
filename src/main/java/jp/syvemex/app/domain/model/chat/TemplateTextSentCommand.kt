package jp.syvemex.app.domain.model.chat

import com.google.gson.annotations.SerializedName

/**
 * Gson model for "tmp_text_sent"; parentMessageId stays null when the key is absent.
 */
class TemplateTextSentCommand : ChatEvent() {
    @SerializedName("user")
    var user: String? = null

    @SerializedName("room")
    var room: String? = null

    @SerializedName("text")
    var text: String? = null

    @SerializedName("parentMessageId")
    var parentMessageId: String? = null

    override fun commandName(): String = "tmp_text_sent"
}
