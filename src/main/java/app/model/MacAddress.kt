package app.model

import io.realm.RealmObject

/**
 * Stored as a Realm row holding one address string, with no key.
 */
open class MacAddress : RealmObject() {
    var macAddr: String? = null
}
