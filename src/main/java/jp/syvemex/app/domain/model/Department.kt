/*
 * Models a department tree node that can be passed between Android components as a Parcelable,
 * built recursively from OrgTreeNode or StaffNode trees with a level that starts at 1 and grows by
 * one per generation. Equality and hashing cover every field except level. The parcel round trip
 * writes and reads the same fields in the same order and leaves level out. The companion supplies
 * the Parcelable creator, the factories, a root at level 0, a depth-first search by id, an
 * ordering that puts the current department last, and a pre-order flattening of a subtree.
 */
package jp.syvemex.app.domain.model

import android.os.Parcel
import android.os.Parcelable
import app.calendar.model.StaffNode
import app.constants.HashHelper
import app.meeting4.OrgTreeNode
import java.util.ArrayDeque

class Department() : Parcelable {
    var id: String? = null
    var name: String? = null
    var displayName: String? = null
    /**
     * Depth in the tree: 0 for the node from createRootDepartment, and 1 by default for top-level
     * nodes built by the factories. It is not parceled and takes no part in equals or hashCode.
     */
    var level: Int? = null
    /**
     * Starts as an empty list, so a node built without children, or from an entity whose child
     * list is null, iterates and compares as empty rather than null.
     */
    var children: ArrayList<Department> = ArrayList()
    var path: String? = null
    var publishedShift: Boolean? = null

    /**
     * Reads fields in exactly the order writeToParcel writes them, so reordering either side
     * shifts every later value. Children are rebuilt recursively through CREATOR, and a null list
     * becomes empty.
     */
    constructor(source: Parcel) : this() {
        id = source.readString()
        name = source.readString()
        displayName = source.readString()
        children = source.createTypedArrayList(CREATOR) ?: ArrayList()
        path = source.readString()
        publishedShift = source.readValue(Boolean::class.java.classLoader) as? Boolean
    }

    override fun equals(other: Any?): Boolean {
        // A non-Department falls back to the inherited identity check, which cannot match it.
        if (other !is Department) return super.equals(other)
        if (this.id != other.id) return false
        if (this.name != other.name) return false
        if (this.displayName != other.displayName) return false
        // List equality compares children element by element, so this recurses through the whole
        // subtree.
        if (this.children != other.children) return false
        if (this.path != other.path) return false
        if (this.publishedShift != other.publishedShift) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds the same fields as equals in the same order, multiplying the running value before
        // adding each next field, so equal departments hash equally; a null field adds 0.
        var result = HashHelper.multiplier() * (this.id?.hashCode() ?: 0)
        result += this.name?.hashCode() ?: 0
        result = HashHelper.multiplier() * result
        result += this.displayName?.hashCode() ?: 0
        result = HashHelper.multiplier() * result + this.children.hashCode()
        result = HashHelper.multiplier() * result
        result += this.path?.hashCode() ?: 0
        result = HashHelper.multiplier() * result
        result += this.publishedShift?.hashCode() ?: 0
        return result
    }
    companion object CREATOR : Parcelable.Creator<Department> {
            override fun createFromParcel(parcel: Parcel): Department {
                return Department(parcel)
            }


            override fun newArray(size: Int): Array<Department?> {
                return arrayOfNulls(size)
            }
            fun createFromEntity(entity: OrgTreeNode, level: Int? = null): Department {
                // Example: a call with no level gives the node 1, its children 2 and its
                // grandchildren 3.
                val level = level ?: 1
                val department = Department()
                department.id = entity.id
                department.name = entity.name
                department.displayName = entity.displayName
                department.level = level
                department.path = entity.path
                department.publishedShift = entity.publishedShift
                if (entity.children != null) {
                    department.children = ArrayList()
                    entity.children!!.forEach { child ->
                        department.level = level
                        department.children.add(
                            Department.createFromEntity(
                                child,
                                level + 1
                            )
                        )
                    }
                }
                return department
            }

            /**
             * This mirrors createFromEntity for StaffNode, which keeps the display name as title, the
             * path as description and the published flag as isActive; every
             * child element is asserted non-null.
             */
            fun createFromRlmEntity(entity: StaffNode, level: Int? = null): Department {
                val level = level ?: 1
                val department = Department()
                department.id = entity.id
                department.name = entity.name
                department.displayName = entity.title
                department.level = level
                department.path = entity.description
                department.publishedShift = entity.isActive
                if (entity.items != null) {
                    department.children = ArrayList()
                    entity.items!!.forEach { entRlm ->
                        department.level = level
                        department.children.add(
                            Department.createFromRlmEntity(
                                entRlm!!,
                                level + 1
                            )
                        )
                    }
                }
                return department
            }

            fun createRootDepartment(): Department {
                val department = Department()
                // Level 0 sits one above the default level 1 that the factories give top-level
                // nodes; publishedShift is left null.
                department.id = "0"
                department.name = "root"
                department.displayName = "root"
                department.level = 0
                department.path = ""
                return department
            }

            /**
             * Returns the first department whose id equals departmentId in depth-first order, or
             * null if none does; a null departmentId matches a department whose id is null.
             */
            fun findDepartment(listDepartment: List<Department>, departmentId: String?): Department? {
                //Create a stack of departments still to be checked
                val stackDepartment = ArrayDeque<Department>()
                //Push all departments into stack
                listDepartment.forEach {
                    // Roots are pushed in list order, so the last root is examined first. Example:
                    // for [A, B] where B has child C, the checks run B, C, then A.
                    stackDepartment.push(it)
                }
                //Process if stack is not empty
                while (stackDepartment.isNotEmpty()) {
                    val department = stackDepartment.pop()
                    if (isDepartmentOfUser(department, departmentId)) {
                        return department
                    }

                    // Children go on top of the stack, so the current node's whole subtree is
                    // searched before the remaining siblings.
                    department.children.forEach {
                        stackDepartment.push(it)
                    }
                }
                return null
            }

            private fun isDepartmentOfUser(department: Department, departmentId: String?): Boolean {
                return department.id == departmentId
            }

            /**
             * Returns 1 when only department1's id equals currentDepartment, -1 when only
             * department2's does, and 0 when both do, so the current department sorts last.
             * Otherwise ids are compared as strings, and a null department or id compares as the
             * text "null".
             */
            fun compare(department1: Department?, department2: Department?, currentDepartment: String): Int {
                val firstIsCurrent = currentDepartment == department1?.id
                val secondIsCurrent = currentDepartment == department2?.id
                return if (firstIsCurrent && secondIsCurrent) {
                    0
                } else if (firstIsCurrent) {
                    1
                } else if (secondIsCurrent) {
                    -1
                } else {
                    (department1?.id).toString().compareTo((department2?.id).toString())
                }
            }

            //Flatten a department and all of its descendants into one list
            fun toDepartmentArray(department: Department): ArrayList<Department> {
                val list = ArrayList<Department>()
                list.add(department)
                // Each node precedes its descendants, depth-first. Example: R with children A
                // (child A1) and B gives [R, A, A1, B].
                department.children.forEach {
                    list.addAll(Department.toDepartmentArray(it))
                }
                return list
            }

    }
  override fun describeContents() = 0

    /**
     * Writes six fields in the order the Parcel constructor reads them; writeValue keeps a null
     * publishedShift distinct from false.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            writeString(name)
            writeString(displayName)
            writeTypedList(children)
            writeString(path)
            writeValue(publishedShift)
        }
    }
}
