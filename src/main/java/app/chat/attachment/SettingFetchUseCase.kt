/*
 * Reads notification settings with DeliveryService.fetchDeliveryInfo and turns each emitted
 * UserNotificationSettings into NotifySettings through createFromEntity; MailSettingUpdateUseCase
 * writes them back through the same service.
 */
package app.chat.attachment

import app.core.service.DeliveryService
import app.meeting4.UserNotificationSettings
import javax.inject.Inject
import jp.syvemex.app.domain.model.NotifySettings
import io.reactivex.Observable

class SettingFetchUseCase {

    @Inject
    lateinit var repos: DeliveryService

    /**
     *
     * @return Observable<NotifySettings>
     */
    fun fetchSetting(): Observable<NotifySettings> {
        return repos.fetchDeliveryInfo()
            .map(::toSetting)
    }

    private fun toSetting(it: UserNotificationSettings): NotifySettings {
        return NotifySettings.createFromEntity(it)
    }

}
