/*
 * Models the "schedule_message_posted" event: the posting user, the room, and the details of the
 * scheduled message. Unlike the listing reply, the nested info uses camelCase keys and
 * java.util.Date times. The Gson built in ChatEvent.fromJson sets no date format, so those times
 * are parsed by Gson's default Date handling.
 */
package jp.syvemex.app.domain.model.chat

import com.google.gson.annotations.SerializedName
import java.util.Date
import java.util.HashSet

class SchedulePostedEvent : ChatEvent() {

  override fun commandName() = "schedule_message_posted"

  @SerializedName("user")
  var user: String? = null

  @SerializedName("room")
  var room: String? = null

  /**
   * Read from the camelCase key "scheduleMessage"; it stays null if the key is absent.
   */
  @SerializedName("scheduleMessage")
  var scheduleMessage: ScheduledMessageInfo? = null


  class ScheduledMessageInfo {
    @SerializedName("requestId")
    var requestId: String? = null
    @SerializedName("sendToMedicalStaff")
    var sendToMedicalStaff: Boolean = false
    @SerializedName("id")
    var id: String? = null
    @SerializedName("roomId")
    var roomId: String? = null
    @SerializedName("creator")
    var creator: String? = null
    @SerializedName("creatorOfficeId")
    var creatorOfficeId: String? = null
    /**
     * Parsed as a Date rather than epoch milliseconds, unlike postTime in ScheduleListedEvent.
     */
    @SerializedName("postTime")
    var postTime: Date? = null
    @SerializedName("approvedId")
    var approvedId: String? = null
    @SerializedName("status")
    var status: String? = null
    @SerializedName("updater")
    var updater: String? = null
    @SerializedName("updaterOfficeId")
    var updaterOfficeId: String? = null
    @SerializedName("roomType")
    var roomType: String? = null
    @SerializedName("text")
    var text: String? = null
    @SerializedName("officeUserId")
    var officeUserId: String? = null
    @SerializedName("created")
    var created: Date? = null

    @SerializedName("updated")
    var updated: Date? = null

    @SerializedName("deletedLinkPreviews")
    var deletedLinkPreviews = HashSet<String>()
  }
}
