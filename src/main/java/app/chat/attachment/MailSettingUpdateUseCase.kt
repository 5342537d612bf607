/*
 * Converts a NotifySettings model to its entity form and sends it with
 * DeliveryService.updateDelivery, returning the EmptyResult stream unmapped; SettingFetchUseCase
 * reads these settings through the same service.
 */
package app.chat.attachment

import app.core.service.DeliveryService
import app.response.EmptyResult
import javax.inject.Inject
import jp.syvemex.app.domain.model.NotifySettings
import io.reactivex.Observable

class MailSettingUpdateUseCase {

    @Inject
    lateinit var mailSettingsRepo: DeliveryService

    /**
     *
     * @return Observable<EmptyResult>
     */
    fun updateSetting(newSetting: NotifySettings): Observable<EmptyResult> {
        return mailSettingsRepo.updateDelivery(NotifySettings.convertToEntity(newSetting))
    }

}
