/*
 * Gson-mapped message_marked event: a room key and a list of marked message entries, each with
 * readers and a seen count.
 */
package jp.syvemex.app.domain.model.chat

import jp.syvemex.app.domain.model.Room
import com.google.gson.annotations.SerializedName

class MessageMarked : ChatEvent() {
  @SerializedName("room")
  var room: String? = null

  @SerializedName("marked")
  var marked: List<MarkedMessage?>? = null

  override fun commandName(): String {
    return "message_marked"
  }

  /**
   * Sets only id and lastMessageTimestamp, from room and the inherited ts; every other Room field
   * keeps its default.
   */
  override fun toRoomModel(): Room {
    val _room = Room()
    _room.id = room
    _room.lastMessageTimestamp = ts

    return _room
  }

  inner class MarkedMessage {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("readers")
    var readers: List<String?>? = null

    @SerializedName("seen_cnt")
    var seen_cnt: Int? = null
  }
}
