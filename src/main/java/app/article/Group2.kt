/*
 * Mutable holder for a group and its invited members; all fields start null.
 */
package app.article

class Group2 {
    var id: String? = null
    var groupName: String? = null
    var description: String? = null
    var members: ArrayList<MemberInvite>? = null
}
