/*
 * Per-department create and update flags, where null means the flag was never set.
 */
package app.community

class DepartmentPermission {
    var id: String? = null
    var departmentName: String? = null
    var create: Boolean? = null
    var update: Boolean? = null
}
