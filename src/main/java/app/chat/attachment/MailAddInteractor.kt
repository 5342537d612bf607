package app.chat.attachment

import app.meeting.request.PostMailAddressRequest
import app.core.service.PaymentService
import app.response.EmptyResult
import javax.inject.Inject
import w7.q_2

class MailAddInteractor {
    @Inject
    lateinit var mailAddRepo: PaymentService

    /**
     * The address is wrapped in PostMailAddressRequest and sent through refundPayment; its result
     * is returned unchanged.
     */
    fun addMailAddress(emailAddress: String): q_2<EmptyResult> {
        return mailAddRepo.refundPayment(PostMailAddressRequest(emailAddress))
    }
}
