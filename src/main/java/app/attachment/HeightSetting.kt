package app.attachment

import io.realm.RealmObject
import io.realm.x2_2

/**
 * Realm model of the "RlmHeightKeyboardEntity" table, written from its proxy (w2_2): the properties carry
 * the table's column names, the proxy accessors read and write them.
 */
open class HeightSetting : RealmObject(), x2_2 {
    var id: String? = null
    var height: Int = 0

    override fun `realmGet$id`(): String? = id
    override fun `realmSet$id`(value: String?) { id = value }
    override fun F(): Int = height
    override fun Pa(value: Int) { height = value }
}
