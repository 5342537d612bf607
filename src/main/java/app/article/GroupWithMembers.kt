/*
 * Pairs one GroupChat with its GroupMember list on top of BaseModel; both start null.
 */
package app.article

import app.meeting4.BaseModel
import app.meeting4.GroupChat
import app.meeting4.GroupMember

class GroupWithMembers: BaseModel() {
    var group: GroupChat? = null
    var members: ArrayList<GroupMember>? = null
}
