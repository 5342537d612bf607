/*
 * Realm-persisted entry that ties an office user and a date to up to three MemberRealm links;
 * ScheduleRealm holds these in its teamList.
 */
package app.calendar.model

import io.realm.RealmObject
import java.util.Date

open class OfficeUserRealm() : RealmObject() {
    var id: String? = null
    var officeUserId: String? = null
    var date: Date? = null
    var manager: MemberRealm? = null
    var assistant: MemberRealm? = null
    var substitute: MemberRealm? = null
    companion object {
    }
}
