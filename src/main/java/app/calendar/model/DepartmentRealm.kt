package app.calendar.model

import io.realm.RealmObject
import io.realm.s5_2

/**
 * Realm department record; all fields are nullable.
 */
open class DepartmentRealm() : RealmObject(), s5_2 {
    var id: String? = null
    var label: String? = null
    var code: String? = null
    var note: String? = null
    var departmentId: String? = null

    // Accessors of the Realm proxy interface (the proxy r5_2 names id, label, code and note
    // memoId, privateNote, publicNote and targetDate)
    override fun V8(): String? = id
    override fun Q5(value: String?) { id = value }
    override fun `realmGet$departmentId`(): String? = departmentId
    override fun `realmSet$departmentId`(value: String?) { departmentId = value }
    override fun s2(): String? = label
    override fun ia(value: String?) { label = value }
    override fun Pb(): String? = code
    override fun b6(value: String?) { code = value }
    override fun m9(): String? = note
    override fun Z8(value: String?) { note = value }

    companion object {
    }
}
