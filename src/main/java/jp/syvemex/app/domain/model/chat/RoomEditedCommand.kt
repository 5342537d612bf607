/*
 * Chat event named "room_edited", whose nested room payload, including its member list, is read
 * from JSON by Gson. toRoomModel turns that payload into a Room. It first copies the room-level
 * fields. It then adds only joined members as approved members. For a room with no name, it takes
 * the display names from the current user's own member entry instead of from the room.
 */
package jp.syvemex.app.domain.model.chat

import com.google.gson.annotations.SerializedName
import app.util.AppEnvironment
import java.io.Serializable
import jp.syvemex.app.domain.model.Member
import jp.syvemex.app.domain.model.Room

class RoomEditedCommand : ChatEvent() {

    override fun commandName(): String = "room_edited"

    @SerializedName("room")
    var room: RoomInfo? = null

    inner class RoomInfo : Serializable {
        @SerializedName("id")
        var id: String? = null

        @SerializedName("name")
        var name: String? = null

        @SerializedName("type")
        var type: Int? = null

        /**
         * These are vals filled by Gson, and toRoomModel copies them to the Room only when the
         * room name is non-empty.
         */
        @SerializedName("display_name")
        val displayName: String? = null

        @SerializedName("display_name_abbr")
        val displayNameAbbr: String? = null

        @SerializedName("members")
        var members: List<RoomMemberInfo>? = null

        @SerializedName("last_message_timeStamp")
        var lastMessageTimestamp: Long? = 0L

        @SerializedName("sender_last_name")
        var senderLastName: String? = null

        @SerializedName("sender_office_id")
        var senderOfficeId: String? = null

        @SerializedName("sender_office_user_id")
        var senderOfficeUserId: String? = null
    }

    /**
     * One member of the edited room; toRoomModel reads joined and user, and its display names come
     * from the room_display_name keys.
     */
    inner class RoomMemberInfo : Serializable {
        @SerializedName("id")
        var id: String? = null

        @SerializedName("user")
        var user: String? = null

        @SerializedName("op")
        var op: Int? = null

        @SerializedName("office")
        var office: String? = null

        @SerializedName("office_id")
        var officeId: String? = null

        @SerializedName("department_id")
        var departmentId: String? = null

        @SerializedName("department")
        var department: String? = null

        @SerializedName("room_display_name")
        val displayName: String? = null

        @SerializedName("room_display_name_abbr")
        val displayNameAbbr: String? = null

        @SerializedName("type")
        var type: Int? = null

        @SerializedName("first_name")
        var firstName: String? = null

        @SerializedName("last_name")
        var lastName: String? = null

        @SerializedName("account_status")
        var status: Int? = null

        @SerializedName("joined")
        var joined: Boolean? = null

        @SerializedName("role")
        var role: Int? = null

        @SerializedName("join_status")
        var joinStatus: Int? = null

        @SerializedName("is_mediator")
        var mediator: Boolean? = null
    }

    /**
     * Builds a new Room on each call. When room is null, the id, name, timestamp and sender fields
     * are all set to null and no members are added.
     */
    override fun toRoomModel(): Room {
        var result = Room()
        result.id = room?.id
        result.name = room?.name
        // Room-level display names apply only to named rooms; unnamed rooms get them from a member
        // entry in the loop below.
        if (!result.name.isNullOrEmpty()) {
            result.displayName = room?.displayName
            result.display_name_abbr = room?.displayNameAbbr
        }
        result.lastMessageTimestamp = room?.lastMessageTimestamp
        result.senderLastName = room?.senderLastName
        result.senderOfficeID = room?.senderOfficeId
        result.senderOfficeUserId = room?.senderOfficeUserId

        // Members whose joined flag is false or null are skipped. Each joined member is converted
        // and appended to approvedMembers in list order.
        room?.let { edited ->
            edited.members?.filter { it.joined == true }
                ?.forEach {
                    val member = Member.convertFromEntity(it)
                    result.approvedMembers.add(member)
                    // Unnamed rooms take the current user's display name
                    if(result.name.isNullOrEmpty() && it.user == AppEnvironment.getInstance().getApplication().getCurrentUser()?.officeUserId) {
                        // If several joined entries match the current user, the last one's names
                        // remain; if none match, the names are never set.
                        result.displayName = it.displayName
                        result.display_name_abbr = it.displayNameAbbr
                    }
                }
        }

        return result
    }
}
