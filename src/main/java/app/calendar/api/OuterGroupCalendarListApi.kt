/*
 * Retrofit interface that fetches the outer group calendar list as GroupChat entries.
 */
package app.calendar.api

import app.meeting4.GroupChat
import retrofit2.Response
import retrofit2.http.GET
import io.reactivex.Observable

interface OuterGroupCalendarListApi {
    @GET("pr/calendar/slct_outer_group_calendar/list")
    fun getOuterGroupCalendarList(): Observable<Response<List<GroupChat>>>
}
