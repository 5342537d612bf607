/*
 * Sends and fetches a department's shift suggestions through the injected ShiftSuggestionApi,
 * unwrapping Retrofit responses for callers.
 */
package app.inject.binding

import app.api.shift.ShiftSuggestionApi
import app.data.source3.ShiftSummarySource
import javax.inject.Inject
import jp.syvemex.app.data.repository.api.entity.shift.ShiftRequestDetail
import jp.syvemex.app.data.repository.api.entity.shift.ShiftRequestSummary
import result.EmptyResult
import io.reactivex.Observable

class SuggestionRepository : ShiftSummarySource {
    @Inject
    internal lateinit var api: ShiftSuggestionApi

    /**
     * Every emitted response becomes a new EmptyResult, so its status and body are dropped here.
     */
    override fun fetchShiftSummary(suggestionRequestEntity: ShiftRequestSummary): Observable<EmptyResult> {
        return api.putShiftSuggestion(suggestionRequestEntity).map { EmptyResult() }
    }

    override fun fetchShiftStatus(departmentId: String): Observable<ShiftRequestDetail?> {
        // The response body is cast straight to ShiftRequestDetail, without a status check.
        return api.getShiftSuggestion(departmentId).map { it.body() as ShiftRequestDetail }
    }
}
