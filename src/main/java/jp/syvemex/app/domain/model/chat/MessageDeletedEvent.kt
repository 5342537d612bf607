/*
 * Maps the result of deleting a chat message or attachment and reports which one through its
 * command name. isRead checks the current user against readers. toRoomModel copies the room id and
 * the RoomInfo summary into a new Room.
 */
package jp.syvemex.app.domain.model.chat

import app.domain.helpers.CollectionUtils
import app.util.AppEnvironment
import jp.syvemex.app.domain.model.Room
import com.google.gson.annotations.SerializedName
import java.util.HashSet

class MessageDeletedEvent : ChatEvent() {

    /**
     * An attachment that is null or an empty string yields message_deleted, and any other value
     * yields attachment_deleted.
     */
    override fun commandName(): String {
        return if (attachment.isNullOrEmpty()) {
            "message_deleted"
        } else {
            "attachment_deleted"
        }
    }

    @SerializedName("user")
    var user: String? = null

    @SerializedName("room")
    var room: String? = null

    @SerializedName("text_deleted")
    var textDeleted: String? = null

    @SerializedName("attachment")
    var attachment: String? = null

    @SerializedName("room_info")
    var roomInfo: RoomInfo? = null

    @SerializedName("message")
    var message: String? = null

    @SerializedName("is_error")
    var isError: Boolean = false

    /**
     * Starts as an empty set, so isRead can search it without a null check.
     */
    @SerializedName("readers")
    var readers: HashSet<String> = hashSetOf()

    inner class RoomInfo {
        @SerializedName("last_message")
        var lastMessage: String? = null

        @SerializedName("last_message_timeStamp")
        var lastMessageTimeStamp: Long = 0

        @SerializedName("sender_office_user_id")
        var senderOfficeUserId:String? = null

        @SerializedName("sender_office_id")
        var senderOfficeId:String? = null

    }

    fun isRead(): Boolean {
        // Passes the current user's officeUserId to CollectionUtils.contains, or null when
        // currentUser() returns null.
        return CollectionUtils.contains(
            readers,
            AppEnvironment.application.currentUser()?.officeUserId
        )
    }

    /**
     * Success is the inverse of is_error, which defaults to false.
     */
    fun isRemovedSuccess() = !isError

    /**
     * Builds a new Room each call; when roomInfo is null, all four summary fields on the Room
     * become null.
     */
    override fun toRoomModel(): Room {
        val room = Room()
        room.id = this.room
        room.lastMessage = this.roomInfo?.lastMessage
        room.lastMessageTimestamp = this.roomInfo?.lastMessageTimeStamp
        room.senderOfficeUserId = this.roomInfo?.senderOfficeUserId
        room.senderOfficeID = this.roomInfo?.senderOfficeId

        return room
    }

}
