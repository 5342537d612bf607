/*
 * Reads, updates and deletes mail delivery settings through one injected API, turning each
 * response into the settings object or an empty result.
 */
package app.repository3

import api2.MailSettingsApi
import app.core.service.DeliveryService
import app.meeting4.UserNotificationSettings
import javax.inject.Inject
import jp.syvemex.app.domain.model.MailContact
import result.EmptyResult
import io.reactivex.Observable

class SettingsRepository : DeliveryService {
    @Inject
    lateinit var api: MailSettingsApi

    override fun fetchDeliveryInfo(): Observable<UserNotificationSettings> {
        return api.getMailSettings()
                .map { response -> response.body() as UserNotificationSettings }
    }

    override fun updateDelivery(newSetting: UserNotificationSettings): Observable<EmptyResult> {
        //メール配信情報変更
        return api.updateMailSettings(newSetting)
                .map { EmptyResult() }
    }

    override fun cancelDelivery(emailAddress: MailContact): Observable<EmptyResult> {
        //メールアドレス削除
        return api.deleteMailAddress(emailAddress)
                .map { EmptyResult() }
    }

}
