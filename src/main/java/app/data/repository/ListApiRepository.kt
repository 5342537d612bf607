package app.data.repository

import app.calendar.api.InnerGroupCalendarListApi
import app.meeting4.GroupChat
import calendar.ScheduleSource
import w7.q_2

class ListApiRepository : ScheduleSource {

    /**
     * Assign before calling getSchedules, otherwise UninitializedPropertyAccessException is
     * thrown.
     */
    lateinit var api: InnerGroupCalendarListApi

    override fun getSchedules(): q_2<List<GroupChat>> {
        return api.getInnerGroupCalendarList().map { it.body() }
    }
}
