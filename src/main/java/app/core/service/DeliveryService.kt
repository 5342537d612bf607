/*
 * Declares fetching and updating a UserNotificationSettings value, plus cancelling by MailContact;
 * both writes emit EmptyResult.
 */
package app.core.service

import app.meeting4.UserNotificationSettings
import jp.syvemex.app.domain.model.MailContact
import app.result.EmptyResult
import io.reactivex.Observable

interface DeliveryService {
    fun fetchDeliveryInfo(): Observable<UserNotificationSettings>
    fun updateDelivery(data: UserNotificationSettings): Observable<EmptyResult>
    fun cancelDelivery(contact: MailContact): Observable<EmptyResult>
}
