package app.remote

import app.search2.SearchResponse
import io.reactivex.Observable

/** Searches by text and target, one page at a time (SearchRepositoryImpl; SearchMessagesUseCase calls it). */
interface SuggestApi {
    fun fetchSuggestions(searchText: String, target: String, page: Int): Observable<SearchResponse>
}
