/*
 * Forwards the search text, target and page to api.search and emits each response's body as a
 * SearchResponse. api must be set first.
 */
package app.repository4

import api2.SearchApi
import app.remote.SuggestApi
import app.search2.SearchResponse
import io.reactivex.Observable

class SearchRepositoryImpl : SuggestApi {
    override fun fetchSuggestions(searchText: String, target: String, page: Int): Observable<SearchResponse> {
        return api.search(searchText, target, page).map { res ->
            res.body()
        }
    }

    lateinit var api: SearchApi
}
