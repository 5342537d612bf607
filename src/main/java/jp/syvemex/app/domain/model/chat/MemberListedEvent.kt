/*
 * Maps a member_listed event that holds the room, the requesting user, a nullable list of
 * MemberInfo entries and a joined-member total. Each MemberInfo is a flat set of nullable profile
 * fields, so absent JSON keys leave nulls that callers must check.
 */
package jp.syvemex.app.domain.model.chat

import com.google.gson.annotations.SerializedName

class MemberListedEvent : ChatEvent() {

    override fun commandName(): String {
        return "member_listed"
    }

    @SerializedName("user")
    var user: String? = null

    @SerializedName("room")
    var roomId: String? = null

    @SerializedName("members")
    var members: List<MemberInfo>? = null

    /**
     * Typed as a String, not a number, and starts as an empty string rather than null.
     */
    @SerializedName("totalJoinedMember")
    var totalJoinedMember: String = ""

    /**
     * Declared inner, so each MemberInfo is tied to an enclosing MemberListedEvent instance.
     */
    inner class MemberInfo {
        @SerializedName("user")
        var user: String? = null

        @SerializedName("joined")
        var joined: Boolean? = null

        @SerializedName("join_status")
        var joinStatus: Int? = null

        @SerializedName("first_name")
        var firstName: String? = null

        @SerializedName("last_name")
        var lastName: String? = null

        @SerializedName("user_id")
        var id: String? = null

        @SerializedName("type")
        var type: Int? = null

        @SerializedName("department")
        var department: String? = null

        @SerializedName("department_id")
        var departmentId: String? = null

        @SerializedName("office")
        var office: String? = null

        @SerializedName("office_id")
        var officeId: String? = null

        @SerializedName("role")
        var role: Int? = null

        @SerializedName("officeType")
        var officeType: String? = null

        /**
         * The JSON key is_mediator maps to the property named ismediator.
         */
        @SerializedName("is_mediator")
        var ismediator: Boolean? = null

        @SerializedName("account_status")
        var status: Int? = null
    }
}
