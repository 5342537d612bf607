/*
 * Mutable holder for a group's description, name and members; all start null.
 */
package app.article

class GroupInfo {
    var description: String? = null
    var groupName: String? = null
    var members: ArrayList<MemberRef>? = null
}
