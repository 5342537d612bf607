/*
 * Wraps the JSON members array as GroupMember entries and extends BaseModel.
 */
package app.search2

import app.meeting4.BaseModel
import app.meeting4.GroupMember
import com.google.gson.annotations.SerializedName

class MemberList : BaseModel() {
	@SerializedName("members")
	var members: ArrayList<GroupMember>? = null
}
