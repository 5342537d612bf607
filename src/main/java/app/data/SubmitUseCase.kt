/*
 * Builds a FilterSet from a SearchFilter with FilterSet.create, submits it through
 * WLFieldApi.addField, and emits a fresh EmptyResult for each reply. Errors propagate to the
 * subscriber uncaught.
 */
package app.data

import android.content.Context
import app.data.source2.WLFieldApi
import app.filter.FilterSet
import app.model2.SearchFilter
import app.result.EmptyResult
import io.reactivex.Observable
import javax.inject.Inject

class SubmitUseCase @Inject constructor() {
    @Inject
    lateinit var repos: WLFieldApi

    @Inject
    lateinit var context: Context

    fun submit(request: SearchFilter): Observable<EmptyResult> {
        return repos.addField(FilterSet.create(request))
            .map { emptyResult(it) }
    }

    private fun emptyResult(result: EmptyResult): EmptyResult {
        return EmptyResult()
    }

}
