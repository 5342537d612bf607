/*
 * Describes a send_message chat event. The room, user, office and id fields identify the request.
 * The nested Message2 holds the content under the JSON key "event", and Attachment2 holds the file
 * details for that content. Message2 is an inner class, so each instance is created through an
 * outer request, while Attachment2 is nested and stands alone.
 */
package jp.syvemex.app.domain.model.chat.request

import android.net.Uri
import com.google.gson.annotations.SerializedName
import jp.syvemex.app.domain.model.chat.ChatEvent
import jp.syvemex.app.domain.model.chat.Reply

class SendMessageRequest : ChatEvent() {
    @SerializedName("room")
    var room: String? = null

    @SerializedName("user")
    var user: String? = null

    @SerializedName("user_office")
    var userOfficeId: String? = null

    @SerializedName("id")
    var id: String? = null

    @SerializedName("event")
    var message: Message2? = null

    @SerializedName("parent_message_id")
    var parentMessageId: String? = null

    var isInfected: Boolean? = null

    override fun commandName(): String {
        return "send_message"
    }


    /**
     * As an inner class it keeps a reference to its enclosing SendMessageRequest, so one is needed
     * to create it.
     */
    inner class Message2 {
        /**
         * created defaults to 0 rather than null, so an unset time goes out as 0.
         */
        @SerializedName("created")
        var created: Long = 0

        @SerializedName("type")
        var type: Int? = null

        @SerializedName("roomId")
        var roomId: String? = null

        @SerializedName("text")
        var text: String? = null

        @SerializedName("attachment")
        var attachment: Attachment2? = null

        @SerializedName("msgType")
        var msgType: String? = null

        @SerializedName("msgText")
        var msgText: String? = null

        @SerializedName("stamp")
        var stamp: String? = null

        var reply: Reply? = null
    }

    class Attachment2 {
        @SerializedName("name")
        var name: String? = null

        @SerializedName("file_id")
        var file_Id: String? = null

        @SerializedName("size")
        var size: Long = 0

        @SerializedName("file_url")
        var fileUrl: String? = null

        @SerializedName("id")
        var id: String? = null

        @SerializedName("path")
        var path: String? = null

        @SerializedName("owner")
        var owner: String? = null

        /**
         * Two fields hold a MIME type: mimeType takes the "mime-type" key and mimeTypes takes
         * "mimeType". Only mimeType is checked by isAudioFile.
         */
        @SerializedName("mime-type")
        var mimeType: String? = null

        @SerializedName("mimeType")
        var mimeTypes: String? = null

        @SerializedName("duration")
        var duration: Int = 0

        @SerializedName("is_video")
        var isVideo: Boolean? = null


        @SerializedName("width")
        var width: Float? = null

        @SerializedName("height")
        var height: Float? = null

        @SerializedName("delete_failed")
        var deleteFailed: Boolean = false


        @SerializedName("uploaded")
        var uploaded: Boolean? = null

        /**
         * Returns true only when mimeType starts with "audio", as with "audio/mpeg". A null
         * mimeType, or a value set only in mimeTypes, gives false.
         */
        fun isAudioFile(): Boolean {
            return mimeType != null && mimeType!!.startsWith("audio")
        }

        /**
         * Stores the Uri in string form in fileUrl, replacing any earlier value.
         */
        fun updateFilePath(uri: Uri) {
            fileUrl = uri.toString()
        }

    }
}
