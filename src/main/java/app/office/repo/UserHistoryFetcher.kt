/*
 * Loads one page of detail for an office user by passing the id and page straight to the
 * repository.
 */
package app.office.repo

import app.drug.repository.DrugRepository
import app.result.EmptyResult
import javax.inject.Inject
import io.reactivex.Observable

class UserHistoryFetcher {

    @Inject
    lateinit var repos: DrugRepository

    fun fetchHistory(officeUserId: String, page: Int): Observable<EmptyResult> {
        return repos.loadDetail(
            officeUserId,
            page
        )
    }
}
