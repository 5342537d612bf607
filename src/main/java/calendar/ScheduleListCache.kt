package calendar

import app.meeting4.GroupChat
import io.reactivex.Observable as q_2

/**
 * Cached variant of ScheduleSource with the same result type.
 */
interface ScheduleListCache {
    fun getCachedSchedules(): q_2<List<GroupChat>>
}
