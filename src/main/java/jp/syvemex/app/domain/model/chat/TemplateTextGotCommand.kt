package jp.syvemex.app.domain.model.chat

import android.text.TextUtils
import com.google.gson.annotations.SerializedName

class TemplateTextGotCommand : ChatEvent() {
    @SerializedName("user")
    var user: String? = null

    @SerializedName("room")
    var room: String? = null

    @SerializedName("template_id")
    var templateId: String? = null

    @SerializedName("text")
    var text: String? = null

    @SerializedName("template_updated_date")
    var templateUpdatedDate: String? = null

    @SerializedName("template_items")
    var templateItems: ArrayList<ItemTemplateValue>? = null

    @SerializedName("reply")
    var reply: Reply? = null

    override fun commandName(): String = "tmp_text_got"

    /**
     * True only when templateId, templateUpdatedDate and text are all non-null and non-empty; any
     * missing one gives false.
     */
    fun hasTemplateInfo(): Boolean {
        return !TextUtils.isEmpty(templateId) &&
                !TextUtils.isEmpty(templateUpdatedDate) &&
                !TextUtils.isEmpty(text)
    }
}
