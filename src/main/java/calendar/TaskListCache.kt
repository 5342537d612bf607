package calendar

import app.meeting4.UserStatusSettings
import io.reactivex.Observable as q_2

/**
 * Cached variant of the task list, same shape as TaskListSource.
 */
interface TaskListCache {
    fun getCachedTasks(): q_2<List<UserStatusSettings>>
}
