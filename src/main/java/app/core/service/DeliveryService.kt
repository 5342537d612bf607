package app.core.service

import app.meeting4.UserNotificationSettings
import jp.syvemex.app.domain.model.MailContact
import app.result.EmptyResult
import w7.q_2

/**
 * Cancelling takes a mail contact instead of notification settings.
 */
interface DeliveryService {
    fun fetchDeliveryInfo(): q_2<UserNotificationSettings>
    fun updateDelivery(data: UserNotificationSettings): q_2<EmptyResult>
    fun cancelDelivery(contact: MailContact): q_2<EmptyResult>
}
