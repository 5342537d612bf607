package jp.syvemex.app.domain.model.chat

import com.google.gson.annotations.SerializedName

/**
 * Gson model for the "attachment_listed" chat event; every field is nullable, so absent JSON keys
 * leave it null.
 */
class AttachmentListCommand: ChatEvent() {
    @SerializedName("user")
    var user: String? = null
    @SerializedName("room")
    var room: String? = null

    @SerializedName("attachments")
    var attachments: List<Attachment2>? = null

    override fun commandName(): String = "attachment_listed"

    inner class Attachment2 {
        @SerializedName("attachmentType")
        var attachmentType: String? = null

        @SerializedName("created")
        var created: Long? = null

        @SerializedName("file_id")
        var fileId: String? = null

        /**
         * The JSON key is hyphenated "mime-type", unlike the other keys here, so renaming it
         * breaks parsing.
         */
        @SerializedName("mime-type")
        var mimetype: String? = null

        @SerializedName("name")
        var name: String? = null

        @SerializedName("size")
        var size: Long? = null

        @SerializedName("officeId")
        var officeId: String? = null

        @SerializedName("owner")
        var owner: String? = null

        /**
         * Defaults to false when the key is absent from the payload.
         */
        @SerializedName("sendToMedicalStaff")
        var sendToMedicalStaff: Boolean = false

        @SerializedName("width")
        var width: Float? = null

        @SerializedName("height")
        var height: Float? = null
    }
}
