/*
 * Mutable holder for a group's name, description and member invites, all nullable.
 */
package app.article

class GroupDetail {
    var groupName: String? = null
    var description: String? = null
    var members: ArrayList<MemberInvite>? = null
}
