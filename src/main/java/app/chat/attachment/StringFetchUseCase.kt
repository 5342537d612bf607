/*
 * Returns the injected DeviceService's device token stream as is, with no mapping or scheduler
 * change.
 */
package app.chat.attachment

import app.core.service.DeviceService
import javax.inject.Inject
import io.reactivex.Observable

class StringFetchUseCase {

    @Inject
    lateinit var repos: DeviceService

    /**
     * ValueをFetchする
     * @return Observable<String>
     */
    fun fetchValue(): Observable<String> {
        return repos.getDeviceToken()
    }

}
