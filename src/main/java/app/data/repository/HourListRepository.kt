/*
 * Serves the outer group calendar list from OuterGroupCalendarListApi as the cached-schedule
 * source, emitting each response body.
 */
package app.data.repository

import app.calendar.api.OuterGroupCalendarListApi
import app.meeting4.GroupChat
import calendar.ScheduleListCache
import io.reactivex.Observable

class HourListRepository : ScheduleListCache {

    lateinit var api: OuterGroupCalendarListApi

    override fun getCachedSchedules(): Observable<List<GroupChat>> {
        return api.getOuterGroupCalendarList().map { it.body() }
    }

}
