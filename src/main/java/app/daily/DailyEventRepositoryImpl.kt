package app.daily

import app.api.misc.LorvaTixApi
import app.daily.model.BeaconInfo
import app.daily.model.BeaconQuery
import app.reception.source.BeaconRemoteSource
import app.repository.RecordRepository2
import io.reactivex.Observable as q_2

class DailyEventRepositoryImpl(
    private val dailyEventApi: LorvaTixApi,
    private val dailyEventDao: RecordRepository2
) : BeaconRemoteSource {

    /**
     * isUserAuthorised is passed to the API unchanged.
     */
    override fun fetchOfficeList(
        isUserAuthorised: Boolean
    ): q_2<List<BeaconInfo>?> {
        // A null result from it.a() gives null, not an empty list.
        return dailyEventApi.fetchDailyReferences(isUserAuthorised).i0 {
            it.a()?.items
        }
    }

    override fun deleteBeacon(data: BeaconQuery): q_2<Unit>
        = dailyEventApi.saveDailyReferences(data).i0 {
        it.a()
    }.q0 {
        // errors are turned into a plain Unit result
    }

    /**
     * Removes only the stored record with this id. This method makes no remote call.
     */
    override fun clearSession(id: String) {
        dailyEventDao.deleteById(id)
    }
}
