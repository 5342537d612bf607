/*
 * Retrofit interface that fetches the meeting owner list as UserStatusSettings entries.
 */
package app.calendar.api

import app.meeting4.UserStatusSettings
import retrofit2.Response
import retrofit2.http.GET
import io.reactivex.Observable

interface MeetingOwnerListApi {
    @GET("dr/calendar/slct_meeting_owner/list")
    fun getMeetingOwnerList(): Observable<Response<List<UserStatusSettings>>>
}
