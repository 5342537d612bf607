/*
 * Gson-mapped send_tmp_text event: text sent to a room by a user, with an optional parent message
 * ID and template ID, update date and item values.
 */
package jp.syvemex.app.domain.model.chat

import com.google.gson.annotations.SerializedName

class SendTmpText : ChatEvent() {
  @SerializedName("room")
  var room: String? = null

  @SerializedName("user")
  var user: String? = null

  @SerializedName("text")
  var text: String? = null

  @SerializedName("parent_message_id")
  var parentMessageId: String? = null

  @SerializedName("template_id")
  var templateId: String? = null

  /**
   * Kept as the raw string from the payload; no date parsing happens here.
   */
  @SerializedName("template_updated_date")
  var templateUpdatedDate: String? = null

  @SerializedName("template_items")
  var templateItems: ArrayList<ItemTemplateValue>? = null

  override fun commandName(): String {
    return "send_tmp_text"
  }

}
