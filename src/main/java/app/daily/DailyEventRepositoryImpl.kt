/*
 * Serves beacon data by forwarding calls to the LorvaTixApi and deleting stored records by id
 * through the injected repository. The network calls return Observables whose results are shaped
 * in map, while clearSession runs at once on the caller's thread.
 */
package app.daily

import app.api.misc.LorvaTixApi
import entity.BeaconInfo
import entity.BeaconQuery
import app.reception.source.BeaconRemoteSource
import app.repository.UserProfileRepository as RecordRepository2
import io.reactivex.Observable

class DailyEventRepositoryImpl(
    private val dailyEventApi: LorvaTixApi,
    private val dailyEventDao: RecordRepository2
) : BeaconRemoteSource {

    override fun fetchOfficeList(
        isUserAuthorised: Boolean
    ): Observable<List<BeaconInfo>> {
        // A response without a body gives an empty list (Rx does not carry null).
        return dailyEventApi.fetchDailyReferences(isUserAuthorised).map {
            it.body()?.items.orEmpty()
        }
    }

    override fun deleteBeacon(data: BeaconQuery): Observable<Unit>
        = dailyEventApi.saveDailyReferences(data).map {
        // A response outside the 2xx range throws IllegalStateException, which the Observable
        // emits as an error.
        check(it.isSuccessful) { "Delete request failed with code ${it.code()}" }
        it.body() ?: Unit
    }

    override fun clearSession(id: String) {
        dailyEventDao.deleteById(id)
    }
}
