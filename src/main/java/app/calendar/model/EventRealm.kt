/*
 * Realm-persisted record with a start date, an active flag, ids, and address and contact fields;
 * ScheduleRealm keeps these in its staffList.
 */
package app.calendar.model

import io.realm.RealmObject
import java.util.Date

open class EventRealm() : RealmObject() {
    var startDate: Date? = null
    var active: Boolean = false
    var id: String? = null
    var officeUserId: String? = null
    var region: String? = null
    var city: String? = null
    var street: String? = null
    var postalCode: String? = null
    var fax: String? = null
    var phone: String? = null
    var email: String? = null
    var website: String? = null
    /**
     * Nullable, so an unset rating stays distinct from zero.
     */
    var rating: Int? = null

    companion object {
    }
}
