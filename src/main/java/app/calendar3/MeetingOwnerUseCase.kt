/*
 * Gets the UserStatusSettings list from TaskListSource and turns each element into a new Staff;
 * calendarSelectMeetingOwnerRepos must be set before fetchMeetingOwners is called.
 */
package app.calendar3

import app.meeting4.UserStatusSettings
import calendar.TaskListSource
import jp.syvemex.app.domain.model.Staff
import jp.syvemex.app.domain.model.User
import io.reactivex.Observable

class MeetingOwnerUseCase {

    lateinit var calendarSelectMeetingOwnerRepos: TaskListSource

    fun fetchMeetingOwners(): Observable<List<Staff>> {
        return calendarSelectMeetingOwnerRepos.getTasks()
                .map { it.toStaffList() }
    }

    private fun List<UserStatusSettings>.toStaffList(): List<Staff> {
        return map {
            val sttaff = Staff()
            // The return value of this call is ignored; the list element is the Staff instance
            // passed in.
            User.CREATOR.convertFromEntity(it, sttaff)
            sttaff
        }
    }

}
