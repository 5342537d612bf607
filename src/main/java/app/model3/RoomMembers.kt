/*
 * Gson-mapped model with a nullable member list read from the members key.
 */
package app.model3

import app.meeting4.BaseModel
import app.meeting4.GroupMember
import com.google.gson.annotations.SerializedName

class RoomMembers : BaseModel() {

    @SerializedName("members")
    var members: ArrayList<GroupMember>? = null

}
