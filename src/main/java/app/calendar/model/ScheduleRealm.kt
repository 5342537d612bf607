package app.calendar.model

import io.realm.RealmList
import io.realm.RealmObject
import java.util.Date

/**
 * Realm schedule holding staff events and team assignments; the lists stay null until set.
 */
open class ScheduleRealm() : RealmObject() {
    var departmentId: String? = null
    var closed: Boolean = false
    var archived: Boolean = false
    var startDate: Date? = null

    var staffList: RealmList<EventRealm>? = null
    var teamList: RealmList<OfficeUserRealm>? = null
    var activeFlag: Boolean = false
    var manager: DepartmentRealm? = null
    /**
     * Private, yet still persisted by Realm.
     */
    private var location: String? = null
    companion object {
    }
}
