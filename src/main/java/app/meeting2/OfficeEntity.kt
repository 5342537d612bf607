/*
 * Holds an office's location, contact and visibility details as a Realm object; it declares no
 * primary key, id is an ordinary nullable field, and the companion declares nothing.
 */
package app.meeting2

import io.realm.RealmObject

open class OfficeEntity : RealmObject() {
    var floor: Int = 0
    var code: String? = null
    var label: String? = null
    var roomName: String? = null
    var buildingName: String? = null
    var active: Boolean = false
    var officeName: String? = null
    var hidden: Boolean = false
    var description: String? = null
    var id: String? = null
    var parentId: String? = null
    var timeZone: String? = null
    var phoneNumber: String? = null
    var mapUrl: String? = null
    var contactEmail: String? = null
    var address: String? = null

    companion object {
    }
}
