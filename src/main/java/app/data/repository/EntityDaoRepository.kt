/*
 * Wraps the synchronous SettingsStore in Observables, so each subscriber gets one value and then
 * completion, or a single error.
 */
package app.data.repository

import app.calendar.realm.ReminderSettings
import app.core.service.CartService
import app.repository.SettingsStore
import tb.EmptyResult
import io.reactivex.Observable

class EntityDaoRepository: CartService {

    lateinit var dao: SettingsStore

    override fun fetchCartData(): Observable<ReminderSettings> {
        // The load runs on each subscription, on the subscribing thread, not when fetchCartData is
        // called. Any exception it throws is caught and sent to onError.
        return Observable.create {
            try {
                it.onNext(dao.loadSettings())
                it.onComplete()
            } catch (e: Exception) {
                it.onError(e)
            }
        }
    }

    override fun saveCartData(entity: ReminderSettings): Observable<EmptyResult> {
        return Observable.create<EmptyResult> {
            try {
                dao.saveSettings(entity)
                // EmptyResult is emitted only after saveSettings returns without throwing.
                it.onNext(EmptyResult())
                it.onComplete()
            }
            catch (e: Exception) {
                it.onError(e)
            }
        }
    }
}
