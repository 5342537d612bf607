package app.reception.source

import entity.BeaconInfo
import entity.BeaconQuery
import w7.q_2

/**
 * Remote calls return the wrapped q_2 type; only clearSession returns nothing.
 */
interface BeaconRemoteSource {
    fun fetchOfficeList(flag: Boolean): q_2<List<BeaconInfo>>

    fun deleteBeacon(query: BeaconQuery): q_2<Unit>

    fun clearSession(key: String)
}
