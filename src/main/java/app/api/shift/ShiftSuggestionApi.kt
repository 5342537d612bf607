package app.api.shift

import app.common.EmptyResult
import jp.syvemex.app.data.repository.api.entity.shift.ShiftRequestDetail
import jp.syvemex.app.data.repository.api.entity.shift.ShiftRequestSummary
import lm.a_2
import lm.f_2
import lm.p_2
import lm.t_2
import retrofit2.Response
import io.reactivex.Observable

interface ShiftSuggestionApi {
    /**
     * PUT of the whole summary as the body; the reply carries an empty result.
     */
    @p_2("dr/shift/put_suggestion")
    fun putShiftSuggestion(@a_2 suggestion: ShiftRequestSummary): Observable<Response<EmptyResult>>

    /**
     * Fetches the suggestion detail for one department.
     */
    @f_2("dr/shift/get_suggestion")
    fun getShiftSuggestion(@t_2("departmentId") departmentId: String): Observable<Response<ShiftRequestDetail>>
}
