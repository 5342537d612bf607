/*
 * Serves the staff calendar list from StaffCalendarListApi as the cached-task source, emitting
 * each response body.
 */
package app.data.repository

import app.calendar.api.StaffCalendarListApi
import app.meeting4.UserStatusSettings
import calendar.TaskListCache
import io.reactivex.Observable

class ItemListRepository : TaskListCache {

    lateinit var api: StaffCalendarListApi

    override fun getCachedTasks(): Observable<List<UserStatusSettings>> {
        return api.getStaffCalendarList().map { it.body() }
    }
}
