/*
 * Gets the cached UserStatusSettings list from TaskListCache and maps each element, keeping order,
 * to a new Staff; repos must be set before fetchStaffs.
 */
package app.calendar3

import app.meeting4.UserStatusSettings
import calendar.TaskListCache
import jp.syvemex.app.domain.model.Staff
import jp.syvemex.app.domain.model.User
import io.reactivex.Observable

class StaffListUseCase {

    lateinit var repos: TaskListCache

    fun fetchStaffs(): Observable<List<Staff>> {
        return repos.getCachedTasks()
                .map { it.toStaffList() }
    }

    private fun List<UserStatusSettings>.toStaffList(): List<Staff> {
        return map {
            val sttaff = Staff()
            // Only the Staff passed in is kept; the return value of this call is discarded.
            User.CREATOR.convertFromEntity(it, sttaff)
            sttaff
        }
    }

}
