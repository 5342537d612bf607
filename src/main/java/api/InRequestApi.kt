/*
 * Retrofit service that loads one meeting request from the from_me path by requestId; a null
 * requestId is left out of the query.
 */
package api

import app.meeting.dto.Meeting2
import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface InRequestApi {
    @GET("v2/pr/meeting/inrequest/from_me")
    fun getInRequestFromMe(@Query("requestId") requestId: String?): Observable<Response<Meeting2?>>
}
