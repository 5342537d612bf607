/*
 * Supplies the cached schedule list as an Observable of GroupChat items.
 */
package calendar

import app.meeting4.GroupChat
import io.reactivex.Observable

interface ScheduleListCache {
    fun getCachedSchedules(): Observable<List<GroupChat>>
}
