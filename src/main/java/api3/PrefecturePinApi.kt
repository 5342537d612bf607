/*
 * Reads and sets the pinned prefecture. The GET returns a PrefectureList, and the POST pins the
 * given prefecture and yields only status.
 */
package api3

import app.meeting4.PinnedPrefecture
import app.meeting4.PrefectureList
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import io.reactivex.Observable

interface PrefecturePinApi {
    @GET("dr/me/get_prefecture_pined")
    fun getPinnedPrefecture(): Observable<Response<PrefectureList>>

    @POST("dr/me/pin_prefecture")
    fun pinPrefecture(@Body body: PinnedPrefecture): Observable<Response<Unit>>
}
