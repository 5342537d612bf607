/*
 * Realm-persisted member record; OfficeUserRealm links to it as manager, assistant and substitute.
 */
package app.calendar.model

import io.realm.RealmObject

open class MemberRealm() : RealmObject() {
    var description: String? = null
    var title: String? = null
    var isActive: Boolean = false
    var code: String? = null
    var location: String? = null
    /**
     * Nullable, so an unset level is stored as null rather than 0.
     */
    var level: Int? = null

    var id: String? = null
    var departmentId: String? = null
    var name: String? = null
    companion object {
    }
}
