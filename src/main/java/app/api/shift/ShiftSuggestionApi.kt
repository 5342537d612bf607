/*
 * Declares a Retrofit PUT that uploads a ShiftRequestSummary and a GET that fetches a
 * ShiftRequestDetail by department ID; the two use different types, so a round trip does not
 * return the object that was sent.
 */
package app.api.shift

import app.common.EmptyResult
import jp.syvemex.app.data.repository.api.entity.shift.ShiftRequestDetail
import jp.syvemex.app.data.repository.api.entity.shift.ShiftRequestSummary
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.Response
import io.reactivex.Observable

interface ShiftSuggestionApi {
    @PUT("dr/shift/put_suggestion")
    fun putShiftSuggestion(@Body suggestion: ShiftRequestSummary): Observable<Response<EmptyResult>>

    @GET("dr/shift/get_suggestion")
    fun getShiftSuggestion(@Query("departmentId") departmentId: String): Observable<Response<ShiftRequestDetail>>
}
