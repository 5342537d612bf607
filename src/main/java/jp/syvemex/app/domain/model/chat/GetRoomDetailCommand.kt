/*
 * Chat event named "get_room_detail" naming a room id and a user, both mapped from JSON by Gson.
 */
package jp.syvemex.app.domain.model.chat

import com.google.gson.annotations.SerializedName

class GetRoomDetailCommand : ChatEvent() {

    override fun commandName(): String = "get_room_detail"

    @SerializedName("roomId")
    var roomId: String? = null

    @SerializedName("user")
    var user: String? = null
}
