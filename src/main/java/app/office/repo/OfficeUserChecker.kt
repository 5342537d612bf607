/*
 * Exposes two yes/no checks on a pair of office user ids, and each one passes straight to the
 * injected DrugRepository. Because repos is lateinit, it must be injected before either call.
 */
package app.office.repo

import app.drug.repository.DrugRepository
import javax.inject.Inject
import io.reactivex.Observable

class OfficeUserChecker {

    @Inject
    lateinit var repos: DrugRepository

    fun checkUserPair(
        officeUserId: String,
        myOfficeUserId: String
    ): Observable<Boolean> {
        return repos.checkCompatibility(officeUserId, myOfficeUserId)
    }

    fun checkUserRelation(
        officeUserId: String,
        myOfficeUserId: String
    ): Observable<Boolean> {
        return repos.checkDuplicate(officeUserId, myOfficeUserId)
    }
}
