package app.api.shift

import jp.syvemex.app.data.repository.api.entity.shift.ShiftSchedule
import lm.f_2
import lm.t_2
import retrofit2.Response
import io.reactivex.Observable

/**
 * Retrofit service that ApiFactory.createShiftApi builds (ProvidesShiftApiFactory hands it on): the
 * shift table of a department for a range of days (ISO 8601 dates), which ShiftData splits into days.
 */
interface ShiftApi {
    @f_2("dr/shift/get_shift_table")
    fun getShiftSchedule(
        @t_2("departmentId") departmentId: String,
        @t_2("fromDate") fromDate: String,
        @t_2("toDate") toDate: String
    ): Observable<Response<ShiftSchedule>>
}
