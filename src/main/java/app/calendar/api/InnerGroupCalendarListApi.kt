package app.calendar.api

import app.meeting4.GroupChat
import retrofit2.Response
import retrofit2.http.GET
import io.reactivex.Observable as Observable2

interface InnerGroupCalendarListApi {
    @GET("dr/calendar/slct_inner_group_calendar/list")
    fun getInnerGroupCalendarList(): Observable2<Response<List<GroupChat>>>
}
