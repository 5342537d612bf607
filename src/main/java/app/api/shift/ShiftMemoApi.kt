package app.api.shift

import jp.syvemex.app.data.repository.api.entity.shift.ShiftMemoList
import lm.a_2
import lm.f_2
import lm.p_2
import lm.t_2
import retrofit2.Response
import io.reactivex.Observable

interface ShiftMemoApi {
    /**
     * PUT replaces the memos with the list sent as the body.
     */
    @p_2("dr/shift/put_memos")
    fun putShiftMemos(@a_2 memos: ShiftMemoList): Observable<Response<Void>>
    /**
     * Memos for one department on one target date; the date goes out as a plain string.
     */
    @f_2("dr/shift/get_memos")
    fun getShiftMemos(
        @t_2("departmentId") departmentId: String,
        @t_2("targetDate") targetDate: String
    ): Observable<Response<ShiftMemoList>>
}
