/*
 * Fetches ShiftRequestDetail values for a department id from the injected ShiftSummarySource
 * through fetchShiftStatus. Each emission is mapped to a Suggestion with
 * Suggestion.convertFromEntity, and source errors pass straight through to subscribers.
 */
package app.domain.usecase

import javax.inject.Inject
import jp.syvemex.app.data.repository.api.entity.shift.ShiftRequestDetail
import jp.syvemex.app.domain.model.shift.Suggestion
import app.data.source3.ShiftSummarySource
import io.reactivex.Observable

class SuggestionLoadUseCase {
    @Inject
    lateinit var repos: ShiftSummarySource

    fun loadSuggestions(departmentId: String): Observable<Suggestion> {
        return repos.fetchShiftStatus(departmentId)
            .map { detail -> toSuggestion(detail) }
    }

    private fun toSuggestion(detail: ShiftRequestDetail): Suggestion =
        Suggestion.convertFromEntity(detail)
}
