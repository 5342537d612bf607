package app.drug.request

import jp.syvemex.app.domain.model.webmeeting.WMRoomRQ
import com.google.gson.annotations.SerializedName as c_2

class WebMeetingRoom {
    @c_2("id")
    var id: String? = null

    @c_2("members")
    var members: List<String>? = null

    @c_2("roomId")
    var roomId: String? = null

    @c_2("roomType")
    var roomType: Int? = null

    companion object {
        /**
         * A null rq still returns a room, with every field left null; the result is never null.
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
