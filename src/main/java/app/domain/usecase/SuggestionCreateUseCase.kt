package app.domain.usecase

import common.EmptyResult
import javax.inject.Inject
import jp.syvemex.app.domain.model.shift.Suggestion
import app.data.source3.ShiftSummarySource
import io.reactivex.Observable

class SuggestionCreateUseCase  {
    @Inject
    lateinit var repos: ShiftSummarySource

    fun saveSuggestion(suggestion: Suggestion): Observable<EmptyResult> {
        // Runs the save synchronously inside the emitter and signals one EmptyResult on success.
        return Observable.create { emitter ->
            try {
                val requestEntity = Suggestion.convertToEntity(suggestion)
                // blockingFirst() blocks until the repository call finishes, so failures surface here as
                // exceptions.
                repos.fetchShiftSummary(requestEntity).blockingFirst()
                emitter.onNext(EmptyResult())
                emitter.onComplete()
            } catch (e: Exception) {
                // The underlying cause is signalled when present, otherwise the exception
                // itself.
                emitter.onError(e.cause ?: e)
            }
        }
    }
}
