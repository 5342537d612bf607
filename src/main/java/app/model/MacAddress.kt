package app.model

import io.realm.RealmObject
import io.realm.t1_2

/**
 * Stored as a Realm row holding one address string, with no key.
 */
open class MacAddress : RealmObject(), t1_2 {
    var macAddr: String? = null

    // Accessors of the Realm proxy interface
    override fun `realmGet$macAddr`(): String? = macAddr
    override fun `realmSet$macAddr`(value: String?) { macAddr = value }

}
