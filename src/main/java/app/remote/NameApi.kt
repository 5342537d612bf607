package app.remote

import app.search2.IndustryType
import io.reactivex.Observable

/** Reads the industry list (GroupListRepositoryImpl; IndustryListUseCase reads it). */
interface NameApi {
    fun fetchNames(): Observable<List<IndustryType>>
}
