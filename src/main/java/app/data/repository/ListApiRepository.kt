/*
 * Serves the inner group calendar list from InnerGroupCalendarListApi as the schedule source,
 * emitting each response body.
 */
package app.data.repository

import app.calendar.api.InnerGroupCalendarListApi
import app.meeting4.GroupChat
import calendar.ScheduleSource
import io.reactivex.Observable

class ListApiRepository : ScheduleSource {

    lateinit var api: InnerGroupCalendarListApi

    override fun getSchedules(): Observable<List<GroupChat>> {
        return api.getInnerGroupCalendarList().map { it.body() }
    }
}
