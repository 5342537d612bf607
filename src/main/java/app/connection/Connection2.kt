/*
 * Reactive connection contract: connect and disconnect return Completables, while lifecycle events
 * and incoming string messages stream as Observables.
 */
package app.connection

import io.reactivex.Completable
import io.reactivex.Observable

interface Connection2{
    fun connect(address: String): Completable
    fun observeEvents(): Observable<ConnectionEvent>
    fun observeMessages(): Observable<String>
    fun disconnect() : Completable
}
