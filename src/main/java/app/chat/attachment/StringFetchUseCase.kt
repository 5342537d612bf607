package app.chat.attachment

import app.core.service.DeviceService
import javax.inject.Inject
import w7.q_2

/**
 * Passes the DeviceService value through unchanged.
 */
class StringFetchUseCase {

    @Inject
    lateinit var repos: DeviceService

    /**
     * ValueをFetchする
     * @return Observable<String>
     */
    fun fetchValue(): q_2<String> {
        return repos.getDeviceToken()
    }

}
