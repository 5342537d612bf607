package app.reception.source

import entity.BeaconInfo
import entity.BeaconQuery
import io.reactivex.Observable

/**
 * Remote calls return the wrapped Observable type; only clearSession returns nothing.
 */
interface BeaconRemoteSource {
    fun fetchOfficeList(flag: Boolean): Observable<List<BeaconInfo>>

    fun deleteBeacon(query: BeaconQuery): Observable<Unit>

    fun clearSession(key: String)
}
