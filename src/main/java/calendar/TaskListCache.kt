/*
 * Supplies the cached task list as an Observable of UserStatusSettings.
 */
package calendar

import app.meeting4.UserStatusSettings
import io.reactivex.Observable

interface TaskListCache {
    fun getCachedTasks(): Observable<List<UserStatusSettings>>
}
