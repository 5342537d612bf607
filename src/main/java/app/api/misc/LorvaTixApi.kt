/*
 * Retrofit interface that reads and saves the daily reference list through RxJava Observables,
 * each emitting the whole HTTP Response so callers check status codes themselves.
 */
package app.api.misc

import entity.BeaconQuery
import entity.DayReferenceListEntity

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

import io.reactivex.Observable

interface LorvaTixApi {
  @GET("dr/calendar/daily/references")
  fun fetchDailyReferences(
      @Query("selected") selected: Boolean
  ): Observable<Response<DayReferenceListEntity>>

  @POST("dr/calendar/daily/references/save")
  fun saveDailyReferences(@Body query: BeaconQuery): Observable<Response<Unit>>

}
