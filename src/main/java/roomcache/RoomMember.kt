/*
 * Caches one member of a chat room as a Realm object, filled by one of two companion factories:
 * from a MemberListedEvent.MemberInfo or from a RoomEditedCommand.RoomMemberInfo. The fields are
 * read and written through ChatMemberEntityRealmInterface overrides that map the interface's names
 * onto them. Both factories copy the same fields and compose displayName from the room id and the
 * source's user, so one room and user pair gives the same key from either source unless user is
 * null. The factories never set the block and restriction flags, medicalStaff, sendFlag or
 * statusFlag, so these stay null until a setter writes them.
 */
package roomcache

import io.realm.ChatMemberEntityRealmInterface
import io.realm.RealmObject
import jp.syvemex.app.domain.model.chat.MemberListedEvent.MemberInfo
import jp.syvemex.app.domain.model.chat.RoomEditedCommand.RoomMemberInfo

open class RoomMember():RealmObject(), ChatMemberEntityRealmInterface {
    var medicalStaff: Boolean? = null
    var sendFlag: Boolean? = null
    var status: Int? = null
    var statusFlag: Boolean? = null
    var roomId: String? = null

    var joined: Boolean? = null
    var department: String? = null

    var officeName: String? = null
    var firstName: String? = null
    var lastName: String? = null

    var displayName: String? = null
    var role: Int? = null

    var departmentId: String? = null
    var officeId: String? = null

    var joinStatus: Int? = null
    var mediator: Boolean? = null

    var userId: String? = null
    var officeUserId: String? = null

    /** The member's block and restriction state in the room, as the room's settings last gave it (RoomMemberRepository). */
    @get:JvmName("getBlockValue")
    @set:JvmName("setBlockValue")
    var block: Boolean? = null
    /**
     * As with block, the JvmName renames keep the JVM accessors generated for these properties
     * from colliding with the getRestrictedHospital, setRestrictedHospital and similar overrides
     * at the end of the class, which read and write the same fields.
     */
    @get:JvmName("getRestrictedHospitalValue")
    @set:JvmName("setRestrictedHospitalValue")
    var restrictedHospital: Boolean? = null
    @get:JvmName("getRestrictedMeetingValue")
    @set:JvmName("setRestrictedMeetingValue")
    var restrictedMeeting: Boolean? = null


    companion object RoomMemberFactory{
        /**
         * Joins the two parts with an underscore and writes null as the text "null", because a
         * string template prints it that way: "r1" and "u9" give "r1_u9", while "r1" and null give
         * "r1_null".
         */
        private fun joinNames(name1: String?, name2: String?):String {
            return "${name1}_${name2}"
        }

        /**
         * Copies a MemberInfo field by field into a new member of room_Id; the event's ismediator
         * goes to mediator and its user to officeUserId.
         */
        fun fromChatMember(room_Id: String, src: MemberInfo): RoomMember{
            var member = RoomMember()
            member.roomId = room_Id
            member.userId = src.id
            member.officeUserId = src.user
            member.firstName = src.firstName
            member.lastName = src.lastName
            member.officeId = src.officeId
            member.officeName = src.office
            member.departmentId = src.departmentId
            member.department = src.department
            member.role = src.role
            member.mediator = src.ismediator
            member.joined = src.joined
            member.status = src.status
            member.joinStatus = src.joinStatus
            // Both parts default to "" first, so a null user gives "r1_" here rather than
            // "r1_null".
            member.displayName = joinNames(member.roomId ?: "", src.user ?: "")
            return member
        }

        /**
         * Does the same copy as fromChatMember, for a RoomMemberInfo whose mediator field has a
         * different name.
         */
        fun fromMemberDto(room_Id: String, src: RoomMemberInfo): RoomMember{
            var member = RoomMember()
            member.roomId = room_Id
            member.userId = src.id
            member.officeUserId = src.user
            member.firstName = src.firstName
            member.lastName = src.lastName
            member.officeId = src.officeId
            member.officeName = src.office
            member.departmentId = src.departmentId
            member.department = src.department
            member.role = src.role
            member.mediator = src.mediator
            member.joined = src.joined
            member.status = src.status
            member.joinStatus = src.joinStatus
            // There is no defaulting here, so a null user gives a key ending in "_null", unlike in
            // fromChatMember.
            member.displayName = joinNames(member.roomId, src.user)
            return member
        }
    }

    // Accessors of the Realm proxy interface (ChatMemberEntityRealmProxy; fromChatMember keeps the
    // room_user key in displayName, the office in officeName, the account status in status)
    override fun `realmGet$userId`(): String? = userId
    override fun `realmSet$userId`(value: String?) { userId = value }
    override fun `realmGet$officeId`(): String? = officeId
    override fun `realmSet$officeId`(value: String?) { officeId = value }
    override fun `realmGet$departmentId`(): String? = departmentId
    override fun `realmSet$departmentId`(value: String?) { departmentId = value }
    override fun `realmGet$officeUserId`(): String? = officeUserId
    override fun `realmSet$officeUserId`(value: String?) { officeUserId = value }
    /**
     * Writing through setIdUserRlm replaces the key composed by the factories, since both use
     * displayName.
     */
    override fun getIdUserRlm(): String? = displayName
    override fun setIdUserRlm(value: String?) { displayName = value }
    /**
     * These names must match the interface exactly, suffixes included; getRoomId3 and setRoomId2
     * both use roomId.
     */
    override fun getRoomId3(): String? = roomId
    override fun setRoomId2(value: String?) { roomId = value }
    override fun getFirstName2(): String? = firstName
    override fun setFirstName2(value: String?) { firstName = value }
    override fun getLastName2(): String? = lastName
    override fun setLastName2(value: String?) { lastName = value }
    override fun getOffice(): String? = officeName
    override fun setOffice2(value: String?) { officeName = value }
    override fun getDepartment2(): String? = department
    override fun setDepartment2(value: String?) { department = value }
    override fun getRole2(): Int? = role
    override fun setRole2(value: Int?) { role = value }
    override fun getIsMediator(): Boolean? = mediator
    override fun setIsMediator(value: Boolean?) { mediator = value }
    override fun getJoined2(): Boolean? = joined
    override fun setJoined2(value: Boolean?) { joined = value }
    override fun getAccountStatus(): Int? = status
    override fun setAccountStatus(value: Int?) { status = value }
    override fun getJoinStatus2(): Int? = joinStatus
    override fun setJoinStatus2(value: Int?) { joinStatus = value }
    override fun getBlock(): Boolean? = block
    override fun setBlock(value: Boolean?) { block = value }
    override fun getRestrictedMeeting(): Boolean? = restrictedMeeting
    override fun setRestrictedMeeting(value: Boolean?) { restrictedMeeting = value }
    override fun getRestrictedHospital(): Boolean? = restrictedHospital
    override fun setRestrictedHospital(value: Boolean?) { restrictedHospital = value }
}
