package calendar

import app.meeting4.UserStatusSettings
import io.reactivex.Observable

/**
 * Source of the task list, returned as a Observable stream.
 */
interface TaskListSource {
    fun getTasks(): Observable<List<UserStatusSettings>>
}
