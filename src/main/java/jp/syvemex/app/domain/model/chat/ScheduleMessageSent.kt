/*
 * Gson-mapped schedule_message_sent event carrying a room, a user and one ScheduleMessage, whose
 * attachment is a ScheduledFile. Most JSON keys match the Kotlin names; file_id maps to fileId.
 * The timestamps postTime, updated and created are read into Date fields.
 */
package jp.syvemex.app.domain.model.chat

import java.util.Date
import com.google.gson.annotations.SerializedName

class ScheduleMessageSent : ChatEvent() {
  @SerializedName("room")
  var room: String? = null

  @SerializedName("user")
  var user: String? = null

  @SerializedName("scheduleMessage")
  var scheduleMessage: ScheduleMessage? = null

  override fun commandName(): String {
    return "schedule_message_sent"
  }

  /**
   * Nested class, so it has a no-argument constructor and its field initializers run.
   */
  class ScheduleMessage {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("requestId")
    var requestId: String? = null

    @SerializedName("roomType")
    var roomType: String? = null

    @SerializedName("roomId")
    var roomId: String? = null

    @SerializedName("creator")
    var creator: String? = null

    @SerializedName("creatorOfficeId")
    var creatorOfficeId: String? = null

    @SerializedName("attachment")
    var attachment: ScheduledFile? = null

    @SerializedName("postTime")
    var postTime: Date? = null

    @SerializedName("updated")
    var updated: Date? = null

    @SerializedName("status")
    var status: String? = null

    @SerializedName("text")
    var text: String? = null

    @SerializedName("updater")
    var updater: String? = null

    @SerializedName("updaterOfficeId")
    var updaterOfficeId: String? = null

    @SerializedName("approvedId")
    var approvedId: String? = null

    @SerializedName("created")
    var created: Date? = null

    @SerializedName("officeUserId")
    var officeUserId: String? = null

    /**
     * Non-null flag; stays false unless the payload sets it.
     */
    @SerializedName("sendToMedicalStaff")
    var sendToMedicalStaff: Boolean = false

    /**
     * Starts as an empty set rather than null, so it can be read without a null check when the key
     * is missing; duplicate IDs collapse to one entry.
     */
    @SerializedName("deletedLinkPreviews")
    var deletedLinkPreviews: HashSet<String?> = HashSet()
  }

  /**
   * Inner class, unlike the nested ScheduleMessage, so each instance holds a reference to an
   * enclosing ScheduleMessageSent.
   */
  inner class ScheduledFile {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("file_id")
    var fileId: String? = null

    @SerializedName("name")
    var name: String? = null

    /**
     * Non-null Long, unlike the other nullable attachment fields.
     */
    @SerializedName("size")
    var size: Long = 0

    @SerializedName("mimeType")
    var mimeType: String? = null

    /**
     * Height and width are nullable Floats, left null when the key is absent.
     */
    @SerializedName("height")
    var height: Float? = null

    @SerializedName("width")
    var width: Float? = null

    @SerializedName("type")
    var type: String? = null

    @SerializedName("owner")
    var owner: String? = null
  }

}
