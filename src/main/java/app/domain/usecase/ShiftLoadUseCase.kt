/*
 * Fetches a ShiftMemoList by department id and target date from the injected ShiftRepository, then
 * maps each emission to MemoEdits through MemoEdits.convertFromEntity. repos must be injected
 * before loadShifts is called.
 */
package app.domain.usecase

import javax.inject.Inject
import jp.syvemex.app.data.repository.api.entity.shift.ShiftMemoList
import jp.syvemex.app.domain.model.shift.MemoEdits
import app.data.source3.ShiftRepository
import io.reactivex.Observable

class ShiftLoadUseCase {
    @Inject
    lateinit var repos: ShiftRepository

    fun loadShifts(departmentId: String, targetDate: String): Observable<MemoEdits> {
        return repos.fetchShiftByCode(departmentId, targetDate)
            .map { entity -> toShiftDomain(entity) }
    }

    private fun toShiftDomain(entity: ShiftMemoList): MemoEdits =
        MemoEdits.convertFromEntity(entity)
}
