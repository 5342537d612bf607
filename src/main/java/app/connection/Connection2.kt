package app.connection

import io.reactivex.Completable
import io.reactivex.Observable as Observable2

/**
 * Connecting and disconnecting return Completable, so callers learn success or failure through the
 * stream.
 */
interface Connection2{
    fun connect(address: String): Completable
    fun observeEvents(): Observable2<ConnectionEvent>
    fun observeMessages(): Observable2<String>
    fun disconnect() : Completable
}
