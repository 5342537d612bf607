/*
 * Reads and writes shift memos through the injected ShiftMemoApi, turning its Retrofit responses
 * into domain values.
 */
package app.inject.binding

import app.api.shift.ShiftMemoApi
import app.data.source3.ShiftRepository
import javax.inject.Inject
import jp.syvemex.app.data.repository.api.entity.shift.ShiftMemoList
import result.EmptyResult
import io.reactivex.Observable

class ShiftMemoRepository : ShiftRepository {

    @Inject
    internal lateinit var api: ShiftMemoApi

    /**
     * Any emitted response, whatever its status, is mapped to a fresh EmptyResult, so subscribers
     * only see that the call finished.
     */
    override fun fetchShiftDetail(memoEntity: ShiftMemoList): Observable<EmptyResult> {
        return api.putShiftMemos(memoEntity).map { EmptyResult() }
    }

    /**
     * The body cast assumes a ShiftMemoList payload.
     */
    override fun fetchShiftByCode(departmentId: String, targetDate: String): Observable<ShiftMemoList?> {
        return api.getShiftMemos(departmentId, targetDate).map { it.body() as ShiftMemoList }
    }
}
