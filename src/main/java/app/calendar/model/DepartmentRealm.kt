package app.calendar.model

import io.realm.RealmObject

/**
 * Realm department record; all fields are nullable.
 */
open class DepartmentRealm() : RealmObject() {
    var id: String? = null
    var label: String? = null
    var code: String? = null
    var note: String? = null
    var departmentId: String? = null
    companion object {
    }
}
