/*
 * Wraps a JSON response holding a list of staff members and a status flag.
 */
package app.model

import com.google.gson.annotations.SerializedName

class OfficeMemberList {

    @SerializedName("members")
    var officeMembers: java.util.ArrayList<StaffMember>? = null

    @SerializedName("status")
    var status: Boolean? = null
}
