/*
 * Retrofit interface that fetches the staff calendar list as UserStatusSettings entries.
 */
package app.calendar.api

import app.meeting4.UserStatusSettings
import retrofit2.Response
import retrofit2.http.GET
import io.reactivex.Observable

interface StaffCalendarListApi {
    @GET("dr/calendar/slct_staff_calendar/list")
    fun getStaffCalendarList(): Observable<Response<List<UserStatusSettings>>>
}
