/*
 * Wraps an e-mail address in a PostMailAddressRequest and returns the result of the injected
 * PaymentService's refundPayment unchanged.
 */
package app.chat.attachment

import app.meeting.request.PostMailAddressRequest
import app.core.service.PaymentService
import app.response.EmptyResult
import javax.inject.Inject
import io.reactivex.Observable

class MailAddInteractor {
    @Inject
    lateinit var mailAddRepo: PaymentService

    fun addMailAddress(emailAddress: String): Observable<EmptyResult> {
        return mailAddRepo.refundPayment(PostMailAddressRequest(emailAddress))
    }
}
