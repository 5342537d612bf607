package app.repository2

import app.core.service.ConsentService
import app.logging.Logger
import app.repository.SettingsRepository
import w7.q_2

class KeyboardRepositoryImpl : ConsentService {

    lateinit var heightKeyboardDao: SettingsRepository

    /**
     * Stores the height and always emits true once the save returns; a throwing save fails the
     * stream instead.
     */
    override fun hasConsent(height: Int): q_2<Boolean> {
        Logger.log("xuz--updateHeightKeyBoard--$height")
        return q_2.fromCallable {
            heightKeyboardDao.saveKeyboardHeight(height)
            return@fromCallable true
        }
    }
}
