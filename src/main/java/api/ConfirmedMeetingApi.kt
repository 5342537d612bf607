/*
 * Retrofit service that fetches one confirmed meeting by id and delivers the raw HTTP Response
 * through an RxJava Observable; a null id is left out of the query.
 */
package api

import app.meeting.dto.Meeting2
import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface ConfirmedMeetingApi {
    @GET("v2/pr/meeting/confirmed")
    fun getConfirmedMeeting(@Query("id") id: String?): Observable<Response<Meeting2?>>
}
