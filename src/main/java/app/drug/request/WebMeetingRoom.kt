/*
 * Gson model of a web meeting room, built from a WMRoomRQ through convert.
 */
package app.drug.request

import jp.syvemex.app.domain.model.webmeeting.WMRoomRQ
import com.google.gson.annotations.SerializedName

class WebMeetingRoom {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("members")
    var members: List<String>? = null

    @SerializedName("roomId")
    var roomId: String? = null

    @SerializedName("roomType")
    var roomType: Int? = null

    companion object {
        /**
         * Copies the four fields across one to one; a null rq still returns a room, with every
         * field left null.
         */
        fun convert(rq: WMRoomRQ?): WebMeetingRoom {
            val room = WebMeetingRoom()
            room.roomType = rq?.roomType
            room.id = rq?.id
            room.roomId = rq?.roomId
            room.members = rq?.members
            return room
        }
    }
}
