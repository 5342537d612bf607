package app.data.repository

import app.calendar.api.OuterGroupCalendarListApi
import app.meeting4.GroupChat
import calendar.ScheduleListCache
import w7.q_2

class HourListRepository : ScheduleListCache {

    /**
     * Assign before calling getCachedSchedules, otherwise Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var api: OuterGroupCalendarListApi

    override fun getCachedSchedules(): q_2<List<GroupChat>> {
        return api.getOuterGroupCalendarList().map { it.body() }
    }

}
