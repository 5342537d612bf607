/*
 * Mutable holder for a department group; every field starts null.
 */
package app.article

class DeptGroup {
    var id: String? = null
    var groupName: String? = null
    var description: String? = null
    var members: ArrayList<MemberRef>? = null
    var isDeptFlag: Boolean? = null
}
