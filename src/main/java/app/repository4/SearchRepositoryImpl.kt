package app.repository4

import api2.SearchApi
import app.remote.SuggestApi
import app.search2.SearchResponse
import w7.q_2

class SearchRepositoryImpl : SuggestApi {
    /**
     * The page number is forwarded as given; no range check is made here.
     */
    override fun fetchSuggestions(searchText: String, target: String, page: Int): q_2<SearchResponse> {
        return api.search(searchText, target, page).map { res ->
            res.body()
        }
    }

    lateinit var api: SearchApi
}
