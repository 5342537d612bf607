/*
 * Chat event named "room_listed" with a user, a room type and an untyped room list, which Gson
 * fills with generic maps, lists and primitives.
 */
package jp.syvemex.app.domain.model.chat

import com.google.gson.annotations.SerializedName

class RoomListedCommand : ChatEvent() {

    override fun commandName(): String = "room_listed"

    @SerializedName("user")
    var user: String? = null

    @SerializedName("room_type")
    var roomType: Int? = null

    @SerializedName("rooms")
    var rooms: List<Any>? = null
}
