/*
 * Declares the Retrofit pair for shift memos: a PUT sends a ShiftMemoList as the request body, and
 * a GET reads one back for a department and target date passed as query strings.
 */
package app.api.shift

import jp.syvemex.app.data.repository.api.entity.shift.ShiftMemoList
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.Response
import io.reactivex.Observable

interface ShiftMemoApi {
    @PUT("dr/shift/put_memos")
    fun putShiftMemos(@Body memos: ShiftMemoList): Observable<Response<Void>>
    @GET("dr/shift/get_memos")
    fun getShiftMemos(
        @Query("departmentId") departmentId: String,
        @Query("targetDate") targetDate: String
    ): Observable<Response<ShiftMemoList>>
}
