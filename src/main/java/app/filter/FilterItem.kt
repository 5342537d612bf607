package app.filter

import io.realm.RealmObject
import io.realm.o6_2

/**
 * Realm model of the "WLFilterEntity" table, written from its proxy (n6_2): the properties carry
 * the table's column names, the proxy accessors read and write them.
 */
open class FilterItem : RealmObject(), o6_2 {
    var id: String? = null
    var name: String? = null

    override fun `realmGet$id`(): String? = id
    override fun `realmSet$id`(value: String?) { id = value }
    override fun `realmGet$name`(): String? = name
    override fun `realmSet$name`(value: String?) { name = value }
}
