/*
 * Models the "schedule_message_listed" reply: a user id plus a list of scheduled messages, each of
 * which may carry one attachment. Gson fills the nested classes from the JSON keys named in the
 * annotations. Those keys mix snake_case, camelCase and hyphenated forms, so each annotation has
 * to match the server's key exactly.
 */
package jp.syvemex.app.domain.model.chat

import com.google.gson.annotations.SerializedName

class ScheduleListedEvent: ChatEvent() {
  @SerializedName("user")
  var user: String? = null

  @SerializedName("messages")
  var messages: List<ScheduleListMessage>? = null

  override fun commandName() = "schedule_message_listed"

  inner class ScheduleListMessage {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("room")
    var room: String? = null

    /**
     * The JSON "ts" key lands in created here, not in a field named ts.
     */
    @SerializedName("ts")
    var created: Long? = null

    @SerializedName("user")
    var user: String? = null

    @SerializedName("post_time")
    var postTime: Long? = null

    @SerializedName("text")
    var text: String? = null

    /**
     * This uses the camelCase key "requestId", unlike the base class's "request_id".
     */
    @SerializedName("requestId")
    var requestId: String? = null

    @SerializedName("message_type")
    var messageType: Int? = null

    @SerializedName("attachment")
    var attachment: ScheduleListAttachment? = null

    /**
     * Defaults to false when the key is absent, but an explicit JSON null leaves it null.
     */
    @SerializedName("sendToMedicalStaff")
    var sendToMedicalStaff: Boolean? = false

    /**
     * It has no annotation, so Gson reads and writes it under its own field name.
     */
    var displayNameOfRoomFinal: String? = null
  }

  inner class ScheduleListAttachment {
    @SerializedName("file_id")
    var fileId: String? = null

    @SerializedName("height")
    var height: Float? = null

    @SerializedName("id")
    var id: String? = null

    @SerializedName("mime-type")
    var mimeType: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("owner")
    var owner: String? = null

    /**
     * A non-null Long that stays 0 when the key is missing.
     */
    @SerializedName("size")
    var size: Long = 0

    @SerializedName("type")
    var type: String? = null

    @SerializedName("width")
    var width: Float? = null
  }
}
