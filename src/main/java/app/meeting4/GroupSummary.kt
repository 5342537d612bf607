/*
 * Holds a group's id and its total member count, both nullable.
 */
package app.meeting4

import com.google.gson.annotations.SerializedName

class GroupSummary {
    @SerializedName("groupId")
    var groupId: String? = null

    @SerializedName("totalGroupMember")
    var totalGroupMember: Int? = null
}
