package roomcache

import io.realm.RealmObject
import jp.syvemex.app.domain.model.chat.MemberListedEvent.MemberInfo
import jp.syvemex.app.domain.model.chat.RoomEditedCommand.RoomMemberInfo

open class RoomMember():RealmObject() {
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
    var block: Boolean? = null
    var restrictedHospital: Boolean? = null
    var restrictedMeeting: Boolean? = null


    companion object RoomMemberFactory{
        private fun joinNames(name1: String?, name2: String?):String {
            // Null parts are rendered by string templates as "null".
            return "${name1}_${name2}"
        }

        /**
         * Copies every member field from the event; medicalStaff, sendFlag and statusFlag stay
         * null.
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
            // Display name is the room id and the office user id joined by an underscore, e.g.
            // room "r1" and user "u9" give "r1_u9"; nulls become empty, so "r1_".
            member.displayName = joinNames(member.roomId ?: "", src.user ?: "")
            return member
        }

        /**
         * Same mapping as fromChatMember but reads mediator instead of ismediator.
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
            // Nulls are not replaced here, so a missing user yields the literal text "null", e.g.
            // "r1_null".
            member.displayName = joinNames(member.roomId, src.user)
            return member
        }
    }

}
