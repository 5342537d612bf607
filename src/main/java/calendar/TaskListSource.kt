package calendar

import app.meeting4.UserStatusSettings
import io.reactivex.Observable as q_2

/**
 * Source of the task list, returned as a q_2 stream.
 */
interface TaskListSource {
    fun getTasks(): q_2<List<UserStatusSettings>>
}
