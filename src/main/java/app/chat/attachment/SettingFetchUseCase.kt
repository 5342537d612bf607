package app.chat.attachment

import app.core.service.DeliveryService
import app.meeting4.UserNotificationSettings
import javax.inject.Inject
import jp.syvemex.app.domain.model.NotifySettings
import w7.q_2

/**
 * Fetches the mail notification settings and converts them to NotifySettings.
 */
class SettingFetchUseCase {

    @Inject
    lateinit var repos: DeliveryService

    /**
     *
     * @return Observable<NotifySettings>
     */
    fun fetchSetting(): q_2<NotifySettings> {
        return repos.fetchDeliveryInfo()
            .map(::toSetting)
    }

    private fun toSetting(it: UserNotificationSettings): NotifySettings {
        return NotifySettings.createFromEntity(it)
    }

}
