/*
 * Saves the keyboard height through the settings repository on subscription and emits true when
 * the save returns.
 */
package app.repository2

import app.core.service.ConsentService
import app.logging.Logger
import app.repository.SettingsRepository
import io.reactivex.Observable

class KeyboardRepositoryImpl : ConsentService {

    lateinit var heightKeyboardDao: SettingsRepository

    override fun hasConsent(height: Int): Observable<Boolean> {
        // The log line runs as soon as hasConsent is called. The save waits until something
        // subscribes.
        Logger.log("xuz--updateHeightKeyBoard--$height")
        return Observable.fromCallable {
            heightKeyboardDao.saveKeyboardHeight(height)
            return@fromCallable true
        }
    }
}
