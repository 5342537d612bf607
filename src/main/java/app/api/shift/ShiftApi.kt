package app.api.shift

import jp.syvemex.app.data.repository.api.entity.shift.ShiftSchedule
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.Response
import io.reactivex.Observable

/**
 * Retrofit service that ApiFactory.createShiftApi builds (ProvidesShiftApiFactory hands it on): the
 * shift table of a department for a range of days (ISO 8601 dates), which ShiftData splits into days.
 */
interface ShiftApi {
    @GET("dr/shift/get_shift_table")
    fun getShiftSchedule(
        @Query("departmentId") departmentId: String,
        @Query("fromDate") fromDate: String,
        @Query("toDate") toDate: String
    ): Observable<Response<ShiftSchedule>>
}
