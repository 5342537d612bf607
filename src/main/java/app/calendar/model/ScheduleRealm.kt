/*
 * Realm-persisted schedule that holds flags, a start date, a location, a DepartmentRealm manager,
 * and lists of EventRealm staff entries and OfficeUserRealm team entries. Several Kotlin accessors
 * get JvmName names ending in Value. This keeps their JVM names from clashing with the get, set
 * and is methods that ScheduleRealmProxyInterface declares. The overrides at the bottom read and
 * write the same backing properties.
 */
package app.calendar.model

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.ScheduleRealmProxyInterface
import java.util.Date

open class ScheduleRealm() : RealmObject(), ScheduleRealmProxyInterface {
    var departmentId: String? = null
    /**
     * Only the setter is renamed. The getter's JVM name, getClosed, does not clash with isClosed,
     * but setClosed would clash with the override below. archived and activeFlag follow the same
     * rule.
     */
    @set:JvmName("setClosedValue")
    var closed: Boolean = false
    @set:JvmName("setArchivedValue")
    var archived: Boolean = false
    /**
     * Both accessors are renamed, because the interface declares both getStartDate and
     * setStartDate.
     */
    @get:JvmName("getStartDateValue")
    @set:JvmName("setStartDateValue")
    var startDate: Date? = null

    @get:JvmName("getStaffListValue")
    @set:JvmName("setStaffListValue")
    var staffList: RealmList<EventRealm>? = null
    @get:JvmName("getTeamListValue")
    @set:JvmName("setTeamListValue")
    var teamList: RealmList<OfficeUserRealm>? = null
    @set:JvmName("setActiveFlagValue")
    var activeFlag: Boolean = false
    @get:JvmName("getManagerValue")
    @set:JvmName("setManagerValue")
    var manager: DepartmentRealm? = null
    /**
     * Private, so Kotlin generates no getter or setter for it; getLocation and setLocation below
     * are its only accessors.
     */
    private var location: String? = null
    companion object {
    }

    // Accessors of the Realm proxy interface (v5_2)
    override fun getLocation(): String? = location
    override fun setLocation(value: String?) { location = value }
    override fun getStartDate(): Date? = startDate
    override fun setStartDate(value: Date?) { startDate = value }
    override fun isClosed(): Boolean = closed
    override fun setClosed(value: Boolean) { closed = value }
    override fun isActiveFlag(): Boolean = activeFlag
    override fun setActiveFlag(value: Boolean) { activeFlag = value }
    override fun isArchived(): Boolean = archived
    override fun setArchived(value: Boolean) { archived = value }
    /**
     * departmentId keeps its default accessor names, because the interface uses the realmGet$ and
     * realmSet$ form, which does not clash.
     */
    override fun `realmGet$departmentId`(): String? = departmentId
    override fun `realmSet$departmentId`(value: String?) { departmentId = value }
    override fun getManager(): DepartmentRealm? = manager
    override fun setManager(value: DepartmentRealm?) { manager = value }
    override fun getStaffList(): RealmList<EventRealm>? = staffList
    override fun setStaffList(value: RealmList<EventRealm>?) { staffList = value }
    override fun getTeamList(): RealmList<OfficeUserRealm>? = teamList
    override fun setTeamList(value: RealmList<OfficeUserRealm>?) { teamList = value }
}
