package app.model

import com.google.gson.annotations.SerializedName as c_2

class OfficeMemberList {

    /**
     * Null until assigned, so callers must handle a missing list.
     */
    @c_2("members")
    var officeMembers: java.util.ArrayList<StaffMember>? = null

    @c_2("status")
    var status: Boolean? = null
}
