/*
 * Retrofit interface that fetches the inner group calendar list as GroupChat entries.
 */
package app.calendar.api

import app.meeting4.GroupChat
import retrofit2.Response
import retrofit2.http.GET
import io.reactivex.Observable

interface InnerGroupCalendarListApi {
    @GET("dr/calendar/slct_inner_group_calendar/list")
    fun getInnerGroupCalendarList(): Observable<Response<List<GroupChat>>>
}
