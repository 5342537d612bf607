/*
 * Shift request summary access: fetchShiftSummary takes a ShiftRequestSummary and yields an
 * EmptyResult, and fetchShiftStatus gives the ShiftRequestDetail for a schedule period, which may
 * be null.
 */
package app.data.source3

import jp.syvemex.app.data.repository.api.entity.shift.ShiftRequestDetail
import jp.syvemex.app.data.repository.api.entity.shift.ShiftRequestSummary
import result.EmptyResult
import io.reactivex.Observable

interface ShiftSummarySource {

    fun fetchShiftSummary(requestEntity: ShiftRequestSummary): Observable<EmptyResult>

    fun fetchShiftStatus(schedulePeriod: String): Observable<ShiftRequestDetail?>

}
