package calendar

import app.meeting4.GroupChat
import io.reactivex.Observable as q_2

/**
 * Source of the schedule list as GroupChat items.
 */
interface ScheduleSource {
    fun getSchedules(): q_2<List<GroupChat>>
}
