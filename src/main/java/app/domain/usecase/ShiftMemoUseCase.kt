/*
 * Converts the MemoEdits to an entity eagerly, so conversion errors are thrown from saveMemo
 * itself. It then returns the Observable from repos.fetchShiftDetail unchanged.
 */
package app.domain.usecase

import common.EmptyResult
import javax.inject.Inject
import jp.syvemex.app.domain.model.shift.MemoEdits
import app.data.source3.ShiftRepository
import io.reactivex.Observable

class ShiftMemoUseCase {
    @Inject
    lateinit var repos: ShiftRepository

    fun saveMemo(memo: MemoEdits): Observable<EmptyResult> {
        val entity = MemoEdits.convertToEntity(memo)
        return repos.fetchShiftDetail(entity)
    }
}
