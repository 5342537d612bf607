/*
 * Passes a MailContact directly to the injected DeliveryService's cancelDelivery and returns its
 * EmptyResult observable without mapping.
 */
package app.chat.attachment

import app.core.service.DeliveryService
import app.response.EmptyResult
import javax.inject.Inject
import jp.syvemex.app.domain.model.MailContact
import io.reactivex.Observable

class MailSettingsInteractor {
    @Inject
    lateinit var mailSettingsRepo: DeliveryService

    fun updateMailSettings(emailAddress: MailContact): Observable<EmptyResult> {
        return mailSettingsRepo.cancelDelivery(emailAddress)
    }
}
