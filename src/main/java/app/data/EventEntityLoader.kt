/*
 * Loads the default filter set from WLFieldApi and converts each emitted FilterSet into a
 * SearchFilter through SearchFilter.build. Errors are not caught and reach the subscriber.
 */
package app.data

import android.content.Context
import app.data.source2.WLFieldApi
import app.filter.FilterSet
import app.model2.SearchFilter
import io.reactivex.Observable
import javax.inject.Inject

class EventEntityLoader @Inject constructor() {
    @Inject
    lateinit var repos: WLFieldApi

    @Inject
    lateinit var context: Context

    fun loadEvents(): Observable<SearchFilter> {
        return repos.getDefaultField()
            .map { toEvent(it) }
    }

    private fun toEvent(entity: FilterSet): SearchFilter {
        return SearchFilter.build(entity)
    }
}
