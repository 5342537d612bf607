/*
 * Deletes a day event remotely, then removes its reference from the day cache in BundleKeys.
 */
package app.di2

import app.constants.BundleKeys
import entity.BeaconQuery
import app.reception.source.BeaconRemoteSource
import io.reactivex.Observable
import jp.syvemex.app.domain.model.calendar.daily.DayReferenceList
import javax.inject.Inject

class DayEventDeleter @Inject constructor(private val repos: BeaconRemoteSource) {

    fun deleteDayEvent(data: DayReferenceList, referenceId: String? = null): Observable<Unit> {
        // doOnNext runs for each emitted item, so the cache is cleared only after a delete emits;
        // an error skips the cleanup.
        return repos.deleteBeacon(BeaconQuery.convertFrom(data)).doOnNext {
            removeFromCache(referenceId)
        }
    }

    /**
     * Drops the reference with the given id from every cached day and clears it in the repository.
     */
    private fun removeFromCache(referenceId: String?) {
        // A null id does nothing. Otherwise the code finds the first cached DayReference key whose
        // id matches exactly, case-sensitive. Only when one is found does it clear the session and
        // remove that key from every cached day map.
        referenceId?.let {
            val v =
                BundleKeys.cache.values.flatMap { d -> d.keys }
                    .firstOrNull { x -> x.id.equals(it, ignoreCase = false) }
            if (v != null) {
                repos.clearSession(it)
                BundleKeys.cache.values.forEach { x -> (x as? MutableMap<jp.syvemex.app.domain.model.calendar.daily.DayReference, *>)?.remove(v) }
            }
        }
    }

}
