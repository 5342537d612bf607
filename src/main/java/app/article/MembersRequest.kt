/*
 * Carries a Gson-mapped list of group members, which is null until assigned or deserialized.
 */
package app.article

import app.meeting4.BaseModel
import app.meeting4.GroupMember
import com.google.gson.annotations.SerializedName

class MembersRequest : BaseModel() {
    @SerializedName("members")
    var members: ArrayList<GroupMember>? = null
}
