/*
 * Implements FileApi by forwarding the beacon list as a movement-history PUT through
 * MovementHistoryApi. The api field must be assigned before uploadFile is called.
 */
package app.inject.factories

import app.api.reception.MovementHistoryApi
import app.api2.FileApi
import app.reception.BeaconListParam
import result.EmptyResult
import io.reactivex.Observable

class BeaconRepository : FileApi {

    /**
     * Reading this lateinit property before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var api: MovementHistoryApi

    override fun uploadFile(listBeacon: BeaconListParam): Observable<EmptyResult> {
        // The Observable is returned unchanged, so errors and EmptyResult values reach the caller
        // directly.
        return api.putMovementHistory(listBeacon)
    }
}
