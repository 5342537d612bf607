package app.data.source3

import jp.syvemex.app.data.repository.api.entity.shift.ShiftRequestDetail
import jp.syvemex.app.data.repository.api.entity.shift.ShiftRequestSummary
import result.EmptyResult
import rx.Observable2

/**
 * Shift request summary and status operations.
 */
interface ShiftSummarySource {

    /**
     * Emits no data; only completion or failure matter.
     */
    fun fetchShiftSummary(requestEntity: ShiftRequestSummary): Observable2<EmptyResult>

    /**
     * Emits null when the period has no request detail.
     */
    fun fetchShiftStatus(schedulePeriod: String): Observable2<ShiftRequestDetail?>

}
