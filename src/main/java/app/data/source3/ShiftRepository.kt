/*
 * Shift access: fetchShiftDetail takes a ShiftMemoList and yields an EmptyResult, while
 * fetchShiftByCode looks one up by user and period and may give null.
 */
package app.data.source3

import jp.syvemex.app.data.repository.api.entity.shift.ShiftMemoList
import result.EmptyResult
import io.reactivex.Observable

interface ShiftRepository {

    fun fetchShiftDetail(entity: ShiftMemoList): Observable<EmptyResult>

    fun fetchShiftByCode(userId: String, schedulePeriod: String): Observable<ShiftMemoList?>
}
