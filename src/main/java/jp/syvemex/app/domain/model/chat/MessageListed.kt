/*
 * Gson-mapped payload of a message_listed chat event: a room key plus a list of messages, each an
 * inner ListedMessage whose fields come from the matching JSON keys. Most fields are nullable, so
 * keys missing from the payload leave them null.
 */
package jp.syvemex.app.domain.model.chat

import com.google.gson.annotations.SerializedName

class MessageListed : ChatEvent() {
  @SerializedName("room")
  var room: String? = null

  @SerializedName("messages")
  var messages: ArrayList<ListedMessage>? = null

  /**
   * Returns the fixed string that names this event type; each ChatEvent subclass here returns its
   * own.
   */
  override fun commandName(): String {
    return "message_listed"
  }

  inner class ListedMessage {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("officeId")
    var officeId: String? = null

    /**
     * Read from the JSON key is_read, not read.
     */
    @SerializedName("is_read")
    var read: Boolean? = null

    @SerializedName("deleted")
    var deleted: Boolean? = null

    /**
     * Because this is a set, a reader ID repeated in the JSON array is kept once.
     */
    @SerializedName("readers")
    var readers: HashSet<String?>? = null

    @SerializedName("type")
    var type: Int? = null

    @SerializedName("starred")
    var starred: Boolean? = null

    @SerializedName("thanked")
    var thanked: Boolean? = null

    @SerializedName("text")
    var text: String? = null

    @SerializedName("text_deleted")
    var textDeleted: String? = null

    /**
     * Read from the JSON key ts; it is a non-null Long, unlike the nullable fields around it.
     */
    @SerializedName("ts")
    var created: Long = 0

    /**
     * Total thanks from thanked_total, separate from the thanked flag.
     */
    @SerializedName("thanked_total")
    var thankedCount: Int? = null

    @SerializedName("user")
    var user: String? = null

    @SerializedName("reply")
    var reply: Reply? = null

    @SerializedName("attachment")
    var attachment: Attachment? = null

    @SerializedName("seen_cnt")
    var seenCnt: Long? = null

    @SerializedName("stamp")
    var stamp: String? = null

    @SerializedName("sendToMedicalStaff")
    var sendToMedicalStaff: Boolean = false
    
    @SerializedName("requestId")
    var requestId: String? = null
  }
}
