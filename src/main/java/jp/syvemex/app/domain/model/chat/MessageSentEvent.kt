/*
 * Models a "message_sent" chat event that Gson fills from the JSON keys given in @SerializedName:
 * the message payload, the room id, an optional room summary and optional member details. Each
 * nested class mirrors one nested JSON object. toRoomModel turns the event into a Room, using
 * roomInfo's last-message data when present and otherwise the message's own fields. The overrides
 * answer the caller's questions about system messages, timestamp bumps and keywords, and they
 * treat a missing message as a system message that still updates the timestamp.
 */
package jp.syvemex.app.domain.model.chat

import app.util.AppEnvironment
import com.google.gson.annotations.SerializedName
import app.model3.OfficeUser
import jp.syvemex.app.common.extension.isNull
import jp.syvemex.app.domain.model.Member
import jp.syvemex.app.domain.model.Room

class MessageSentEvent : ChatEvent() {
    //region variables
    @SerializedName("event")
    var message: Message2? = null
    @SerializedName("room")
    var room: String? = null
    @SerializedName("room_info")
    var roomInfo: RoomInfo? = null
    @SerializedName("room_member_info")
    var roomMemberInfo: RoomMemberInfo? = null
    //endregion

    //region inner classes
    inner class Message2 {
        @SerializedName("type")
        var type: Int? = null
        @SerializedName("id")
        var id: String? = null
       @SerializedName("requestId")
        var requestId: String? = null
        @SerializedName("ts")
        var created: Long? = null
        @SerializedName("user")
        var user: String? = null
        @SerializedName("text")
        var text: String? = null
        @SerializedName("attachment")
        var attachment: Attachment2? = null
        @SerializedName("deleted")
        var deleted: Boolean = false
        @SerializedName("is_read")
        var read: Boolean = false
        @SerializedName("readers")
        var readers: HashSet<String> = HashSet()
        @SerializedName("seen_cnt")
        var seenCnt: Long? = null
        @SerializedName("officeId")
        var officeId: String? = null
        @SerializedName("reply")
        var reply: Reply? = null
        @SerializedName("sender_status")
        var senderStatus: Int? = null
        @SerializedName("preview_text")
        var previewText: String? = null
        /**
         * Both keys are read into separate fields; nothing in this class merges the two flags.
         */
        @SerializedName("sendToMedicalStaff")
        var sendToMedicalStaff: Boolean = false
        @SerializedName("send_to_medical_staff")
        var newSendToMedicalStaff: Boolean = false
        @SerializedName("sender_last_name")
        var senderLastName = ""
        @SerializedName("stamp")
        var stamp: String? = null
        @SerializedName("keywords")
        var keywords = HashSet<String>()
        @SerializedName("guideLineModeOn")
        var guideLineModeOn: Boolean = false
        @SerializedName("starred")
        var starred: Boolean? = null

        // types 3..7, a missing type and types above 9 count as system messages
        val isSystemMessage: Boolean
            get() = (this@Message2.type in 3..7 || (this@Message2.type ?: 10) > 9)

        /**
         * Non-system messages always return true; system messages return true only for type 5 with
         * isNull(c) true, so type 4 gives false and type 1 gives true.
         */
        fun isNeedUpdateTimestampMessage(c: RoomInfo?): Boolean {
            return if (isSystemMessage) { //system message without update last_message
                (this@Message2.type == 5 && isNull(c))
            } else true
        }
    }

    inner class Attachment2 {
        @SerializedName("duration") var duration: Int = 0
        @SerializedName("file_id") var fileId: String? = null
        @SerializedName("file_url") var fileUrl: String? = null
        @SerializedName("name") var name: String? = null
        @SerializedName("owner") var owner: String? = null
        @SerializedName("created") var created: Long? = null
        @SerializedName("mime-type") var mimeType: String? = null
        @SerializedName("size") var size: Long = 0
        @SerializedName("type") var type: String? = null
        @SerializedName("width") var width: Float? = null
        @SerializedName("height") var height: Float? = null

        /**
         * Tests the MIME prefix, so "audio/mpeg" gives true and a null MIME type gives false.
         */
        val isAudioFile: Boolean
            get() {
                // The mutable property is copied to a local so the null check can smart-cast it.
                val mimeType = mimeType
                return if (mimeType != null) mimeType.startsWith("audio") else false
            }
    }

    inner class RoomInfo {
        @SerializedName("last_message")
        var lastMessage: String? = null
        @SerializedName("sender_office_id")
        var senderOfficeId: String? = null
        @SerializedName("sender_office_user_id")
        var senderOfficeUserId: String? = null
        @SerializedName("last_message_timeStamp")
        var lastMessageTimeStamp: Long? = null
    }

    inner class RoomMemberInfo {
        @SerializedName("totalMemberJoined")
        var totalMemberJoined: Int = 1
        @SerializedName("memberInfos")
        val memberInfos: ArrayList<OfficeUser>? = null
    }
    //endregion

    //region methods
    public override fun commandName():String= "message_sent"

    public override fun isNeedUpdateLastTimeStamp(room:Room): Boolean {
        // With no message at all, the room's timestamp is still updated.
        return message?.isNeedUpdateTimestampMessage(roomInfo) ?: true
    }

    fun isMemberLeftRoom():Boolean {
        // True only for a present message whose type is exactly 4.
        return message != null && message?.type == 4
    }

    fun isMyMessage():Boolean {
        // Compares the sender id with the current user's officeUserId; when both are null the
        // result is true.
        return message?.user== AppEnvironment.instance.application.getCurrentUser()?.officeUserId
    }

    public override fun toRoomModel(): Room {
        val senderRoom = Room()
        senderRoom.id = room

        if (roomInfo != null) {
            senderRoom.lastMessage = roomInfo!!.lastMessage
            senderRoom.lastMessageTimestamp = roomInfo!!.lastMessageTimeStamp
            senderRoom.senderOfficeID = roomInfo!!.senderOfficeId
            senderRoom.senderOfficeUserId = roomInfo!!.senderOfficeUserId
        } else {
            // A blank or null preview falls back to the raw text, so preview "" with text "hi"
            // gives "hi".
            val previewText = if (message?.previewText.isNullOrEmpty()) message?.text else message?.previewText
            senderRoom.lastMessage = previewText
            // Uses the event-level ts, not the message's created field.
            senderRoom.lastMessageTimestamp = ts
            senderRoom.senderOfficeID = message?.officeId
            senderRoom.senderOfficeUserId = message?.user
        }
        // Sender name and status come from the message whether or not roomInfo exists, and a
        // missing status becomes 0.
        senderRoom.senderLastName= message?.senderLastName
        senderRoom.senderAccountStatus = message?.senderStatus ?: 0

        if (roomMemberInfo != null) {
            senderRoom.totalMemberJoined = roomMemberInfo!!.totalMemberJoined

            // Each OfficeUser is converted and appended to approvedMembers; a null list adds none.
            roomMemberInfo!!.memberInfos?.let {
                for (m in it) {
                    senderRoom.approvedMembers.add(Member.convertFromMemberInfoEntity(m))
                }
            }
        }

        return senderRoom
    }

    public override fun isSystemMessage():Boolean {
        // A missing message is reported as a system message.
        return message?.isSystemMessage ?: true
    }
    //endregion
    public override fun getKeywordInvalid(): String? {
        // Keywords are joined with commas unless guideline mode is on, so {"a","b"} gives "a,b" in
        // HashSet order, and a null message gives null.
        if (message == null || !message!!.guideLineModeOn) {
            return message?.keywords?.joinToString(",")
        }
        return null
    }
}
