/*
 * Realm-persisted tree of staff nodes. fromEntity builds it from an OrgTreeNode by copying each
 * API node's fields and recursing into its children, so the whole subtree becomes StaffNode
 * objects linked through items.
 */
package app.calendar.model

import app.meeting4.OrgTreeNode
import io.realm.RealmList
import io.realm.RealmObject

open class StaffNode() : RealmObject() {

    var id: String? = null

    open var items: RealmList<StaffNode>? = null

    var name: String? = null

    open var title: String? = null

    open var description: String? = null

    open var isActive: Boolean = false

    // Accessors that the Realm proxy overrides
    open fun `realmGet$id`(): String? = id
    open fun `realmSet$id`(value: String?) { id = value }
    open fun `realmGet$name`(): String? = name
    open fun `realmSet$name`(value: String?) { name = value }

    companion object {
        // Copies the API tree node into Realm objects, recursing into its children.
        fun fromEntity(entity: OrgTreeNode): StaffNode {
            val node = StaffNode()
            node.id = entity.id
            node.name = entity.name
            node.title = entity.displayName
            // items stays null when the entity's children list is null, but becomes an empty
            // RealmList when that list is empty, so the two cases stay distinct.
            if (entity.children != null) {
                node.items = RealmList()
                // Each child becomes a new unmanaged StaffNode, and the recursion goes as deep as
                // the tree.
                entity.children?.let { children -> for (child in children) node.items!!.add(fromEntity(child)) }
            }
            node.description = entity.path
            // A null publishedShift is stored as false.
            node.isActive = entity.publishedShift ?: false

            return node
        }
    }
}
