package jp.syvemex.app.domain.model

import android.os.Parcel
import android.os.Parcelable
import app.content.change.Quad
import app.model3.ChatRoom
import jp.syvemex.app.common.extension.getCurrentUser
import jp.syvemex.app.domain.model.chat.MemberAffiliation
import jp.syvemex.app.domain.model.chat.CreateRoomCommand
import jp.syvemex.app.domain.model.chat.EditRoomCommand
import jp.syvemex.app.domain.model.chat.RoomCreatedCommand
import jp.syvemex.app.domain.model.chat.RoomEditedCommand
import jp.syvemex.app.domain.model.chat.RoomGotCommand
import roomcache.RoomEntity

/**
 * A chat room as the room list and the chat screens show it: its type (inside, outside or
 * customer room), its members and its last message. The chat events build partial rooms (only id
 * and the changed fields) to update the list. The companion orders rooms for the list: pinned
 * rooms first, then the latest last message first.
 */
data class Room(
    var id: String? = null,
    var name: String? = null,
    var type: MemberAffiliation? = null,
    var displayName: String? = null,
    var display_name_abbr: String? = null,
    var isNew: Boolean = false,
    var hasMediator: Boolean = false,
    var timestamp: Long? = null,
    var unseenCount: Int = 0,
    var lastMessage: String? = null,
    var lastMessageTimestamp: Long? = null,
    var senderOfficeID: String? = null,
    var senderOfficeUserId: String? = null,
    var senderLastName: String? = null,
    var senderAccountStatus: Int? = null,
    var sendToMedicalStaff: Boolean = false,
    var totalMemberJoined: Int? = null
) : Parcelable, Cloneable {
    /** The room's members; left out of equals, which compares what the room list shows. */
    var approvedMembers = ArrayList<Member>()

    /** Set on a room that create_room answered: true when a room with the same members already stood. */
    var duplicated: Boolean? = null

    /** A copy to edit apart from this room, members included. */
    public override fun clone(): Room = copy().also { it.approvedMembers = ArrayList(approvedMembers) }

    /** The room's title: its display name (the partner's name in a room without a name), else its name. */
    val displayNameOfRoomFinal: String get() = displayName ?: name ?: ""

    /**
     * The room avatar from its last sender: office user id, office id, last name (the initials
     * shown without a picture) and whether the grey placeholder stands instead (an invalid account).
     */
    val avatarInfo: Quad<String?, String?, String?, Boolean>
        get() = Quad(senderOfficeUserId, senderOfficeID, senderLastName, (senderAccountStatus ?: 0) and User.INVALID != 0)

    /** False when the last message went to the medical staff of another office: the list shows a label instead. */
    val isShowLastMessage: Boolean
        get() = !sendToMedicalStaff || senderOfficeID == getCurrentUser()?.officeId

    /**
     * Takes over from [room] (a chat event's room model, or the room loaded again) what a change of
     * kind [payload] touches, as ChatEvent.getChangePayload names them: the last message (with its
     * time unless the kind says no time stamp), the room data (name and members), the seen count or
     * the room name. A pin change keeps its state in the pin cache, so nothing is copied for it.
     */
    fun copyInfo(room: Room, payload: String) {
        val lastMessageKinds = listOf("room_change_last_message", "room_change_last_message_no_time_stamp", "ROOM_CHANGE_DATA_NO_TIME_STAMP")
        if (payload in lastMessageKinds || payload == "ROOM_CHANGE_DATA") {
            room.lastMessage?.let { lastMessage = it }
            room.senderOfficeID?.let { senderOfficeID = it }
            room.senderOfficeUserId?.let { senderOfficeUserId = it }
            room.senderLastName?.let { senderLastName = it }
            room.senderAccountStatus?.let { senderAccountStatus = it }
            if (payload == "room_change_last_message" || payload == "ROOM_CHANGE_DATA") {
                room.lastMessageTimestamp?.let { lastMessageTimestamp = it }
            }
        }
        if (payload == "ROOM_CHANGE_DATA" || payload == "ROOM_CHANGE_DATA_NO_TIME_STAMP" || payload == "room_change_room_name") {
            room.name?.let { name = it }
            room.displayName?.let { displayName = it }
            room.display_name_abbr?.let { display_name_abbr = it }
        }
        if (payload == "ROOM_CHANGE_DATA" || payload == "ROOM_CHANGE_DATA_NO_TIME_STAMP") {
            room.totalMemberJoined?.let { totalMemberJoined = it }
            if (room.approvedMembers.isNotEmpty()) approvedMembers = ArrayList(room.approvedMembers)
        }
        if (payload == "room_change_seen_count") {
            unseenCount = room.unseenCount
        }
    }

    /** A room read from the room list has a type; an empty placeholder room has none. */
    fun hasData(): Boolean = type != null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeValue(type?.value)
        parcel.writeString(displayName)
        parcel.writeString(display_name_abbr)
        parcel.writeByte(if (isNew) 1 else 0)
        parcel.writeByte(if (hasMediator) 1 else 0)
        parcel.writeValue(timestamp)
        parcel.writeInt(unseenCount)
        parcel.writeString(lastMessage)
        parcel.writeValue(lastMessageTimestamp)
        parcel.writeString(senderOfficeID)
        parcel.writeString(senderOfficeUserId)
        parcel.writeString(senderLastName)
        parcel.writeValue(senderAccountStatus)
        parcel.writeByte(if (sendToMedicalStaff) 1 else 0)
        parcel.writeValue(totalMemberJoined)
        parcel.writeTypedList(approvedMembers)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Room>, Comparator<Room> {
        /** Ids of the rooms that the signed-in user pinned, as the room list and its events last told. */
        private val pinnedRooms = HashSet<String>()

        override fun createFromParcel(parcel: Parcel): Room = Room(
            parcel.readString(), parcel.readString(), getType(parcel.readValue(Int::class.java.classLoader) as Int?),
            parcel.readString(), parcel.readString(), parcel.readByte() != 0.toByte(), parcel.readByte() != 0.toByte(),
            parcel.readValue(Long::class.java.classLoader) as Long?, parcel.readInt(), parcel.readString(),
            parcel.readValue(Long::class.java.classLoader) as Long?, parcel.readString(), parcel.readString(),
            parcel.readString(), parcel.readValue(Int::class.java.classLoader) as Int?, parcel.readByte() != 0.toByte(),
            parcel.readValue(Int::class.java.classLoader) as Int?
        ).also { it.approvedMembers = parcel.createTypedArrayList(Member.CREATOR) ?: ArrayList() }

        override fun newArray(size: Int): Array<Room?> = arrayOfNulls(size)

        /** The list's placeholder (no data) first; pinned rooms next; then the room whose last message is newest; rooms without one last. */
        override fun compare(a: Room, b: Room): Int {
            val data = a.hasData().compareTo(b.hasData())
            if (data != 0) return data
            val pinned = isPinned(b.id).compareTo(isPinned(a.id))
            if (pinned != 0) return pinned
            return compareValues(b.lastMessageTimestamp, a.lastMessageTimestamp)
        }

        @JvmStatic
        fun isPinned(roomId: String?): Boolean = synchronized(pinnedRooms) { roomId != null && roomId in pinnedRooms }

        /** Forgets every pin (the main screen is closed; the room list tells them again). */
        fun clearPinCache() = synchronized(pinnedRooms) { pinnedRooms.clear() }

        @JvmStatic
        fun updatePinned(roomId: String?, pinned: Boolean) {
            if (roomId == null) return
            synchronized(pinnedRooms) { if (pinned) pinnedRooms.add(roomId) else pinnedRooms.remove(roomId) }
        }

        /** The room type from its number (0 inside, 1 outside, 2 customer); null when unknown. */
        @JvmStatic
        fun getType(type: Int?): MemberAffiliation? = MemberAffiliation.values().firstOrNull { it.value == type }

        /** The room type from the server's text: its number, or the type's name. */
        @JvmStatic
        fun getType(type: String?): MemberAffiliation? =
            type?.toIntOrNull()?.let { getType(it) } ?: MemberAffiliation.values().firstOrNull { it.name.equals(type, true) }

        /** A room of the room list as the server sends it; its pin state goes into the pin cache. */
        @JvmStatic
        fun convertFromApiEntity(entity: ChatRoom): Room {
            val room = Room(
                entity.roomId, entity.name, getType(entity.type), entity.displayName, entity.displayNameAbbr,
                entity.isNew ?: false, entity.hasMediator ?: false, entity.timestamp, entity.unseenCount ?: 0,
                entity.lastMessage, entity.lastMessageTimestamp, entity.senderOfficeId, entity.senderOfficeUserId,
                entity.senderLastName, entity.senderStatus, entity.sendToMedicalStaff, entity.totalMemberJoined
            )
            entity.memberInfos?.forEach { room.approvedMembers.add(Member.convertFromMemberInfoEntity(it)) }
            updatePinned(room.id, entity.isPinned)
            return room
        }

        /** The room a room_got reply describes; the unseen count is [userId]'s own. */
        @JvmStatic
        fun convertFromEntity(userId: String, entity: RoomGotCommand.RoomSummary): Room =
            Room(entity.id, entity.name, getType(entity.type), entity.displayName).apply {
                unseenCount = entity.members?.firstOrNull { it.id == userId }?.unseenCount ?: 0
            }

        /** The room a room_created reply describes, with the members who joined it. */
        @JvmStatic
        fun convertFromEntity(entity: RoomCreatedCommand): Room {
            val created = entity.room
            val room = Room(created?.id, created?.name, getType(created?.type), created?.displayName, created?.display_name_abbr)
            created?.members?.filter { it.joined == true }?.forEach { room.approvedMembers.add(Member.convertFromEntity(it)) }
            room.duplicated = entity.duplicated
            return room
        }

        /** A room as the room cache keeps it (the inverse of RoomEntity(room)); the type by its enum name. */
        @JvmStatic
        fun convertFromRlm(entity: RoomEntity): Room = Room(
            entity.roomId, entity.name, getType(entity.type), entity.displayName, entity.display_name_abbr,
            entity.isNew ?: false, entity.hasMediator ?: false, entity.timestamp, entity.unseenCount ?: 0,
            entity.lastMessage, entity.lastMessageTimestamp, entity.senderOfficeId, entity.senderOfficeUserId,
            entity.senderLastName, entity.accountStatus, entity.sendToMedicalStaff
        )

        /** The create_room request for [room]: its name, type and members with their roles. */
        @JvmStatic
        fun convertFromModelToCreateRequest(room: Room): CreateRoomCommand.NewRoom = CreateRoomCommand().NewRoom().apply {
            name = room.name
            type = room.type?.value
            members = room.approvedMembers.map { Member.convertToCreateRequest(it) }
        }

        /** The edit_room request for [room]: its id, name, type and each member's change. */
        @JvmStatic
        fun convertFromModelToEditRequest(room: Room): EditRoomCommand.EditedRoom = EditRoomCommand().EditedRoom().apply {
            id = room.id
            name = room.name
            type = room.type?.value
            members = room.approvedMembers.map { Member.convertToEditRequest(it) }
        }

        /** The room a room_edited reply describes (as the event's own room model). */
        @JvmStatic
        fun convertFromEntity(entity: RoomEditedCommand.RoomInfo): Room =
            RoomEditedCommand().apply { room = entity }.toRoomModel()
    }
}
