package app.office.repo

import app.drug.repository.DrugRepository
import app.result.EmptyResult
import javax.inject.Inject
import io.reactivex.Observable as q_2

class UserHistoryFetcher {

    @Inject
    lateinit var repos: DrugRepository

    /**
     * The page number is forwarded without checks, so its range and base are set by the
     * repository.
     */
    fun fetchHistory(officeUserId: String, page: Int): q_2<EmptyResult> {
        return repos.loadDetail(
            officeUserId,
            page
        )
    }
}
