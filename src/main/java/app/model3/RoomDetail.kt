/*
 * Holds a room entity and its member list, both null until assigned.
 */
package app.model3

import app.meeting4.BaseModel
import app.meeting4.ChatRoomEntity
import app.meeting4.GroupMember

class RoomDetail:BaseModel() {
    var roomEntity: ChatRoomEntity? = null
    var members:ArrayList<GroupMember>? = null

}
