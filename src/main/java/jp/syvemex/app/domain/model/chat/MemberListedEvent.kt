package jp.syvemex.app.domain.model.chat

import q3.c_2

class MemberListedEvent : ChatEvent() {

    override fun commandName(): String {
        return "member_listed"
    }

    @c_2("user")
    var user: String? = null

    @c_2("room")
    var roomId: String? = null

    @c_2("members")
    var members: List<MemberInfo>? = null

    /**
     * Kept as a String defaulting to empty, not a count, and it need not equal the size of
     * members.
     */
    @c_2("totalJoinedMember")
    var totalJoinedMember: String = ""

    /**
     * Inner class, so each instance is tied to an enclosing MemberListedEvent.
     */
    inner class MemberInfo {
        @c_2("user")
        var user: String? = null

        @c_2("joined")
        var joined: Boolean? = null

        @c_2("join_status")
        var joinStatus: Int? = null

        @c_2("first_name")
        var firstName: String? = null

        @c_2("last_name")
        var lastName: String? = null

        @c_2("user_id")
        var id: String? = null

        @c_2("type")
        var type: Int? = null

        @c_2("department")
        var department: String? = null

        @c_2("department_id")
        var departmentId: String? = null

        @c_2("office")
        var office: String? = null

        @c_2("office_id")
        var officeId: String? = null

        @c_2("role")
        var role: Int? = null

        @c_2("officeType")
        var officeType: String? = null

        /**
         * Both Boolean fields stay null when the key is absent, which differs from false.
         */
        @c_2("is_mediator")
        var ismediator: Boolean? = null

        @c_2("account_status")
        var status: Int? = null
    }
}
