/*
 * Supplies the schedule list as an Observable of GroupChat items.
 */
package calendar

import app.meeting4.GroupChat
import io.reactivex.Observable

interface ScheduleSource {
    fun getSchedules(): Observable<List<GroupChat>>
}
