/*
 * Forwards mail address writes from PaymentService to MailAddressApi: submitPayment adds an
 * address and refundPayment sets the first one. Each emitted response is replaced by an
 * EmptyResult, so subscribers see only success or error.
 */
package app.repository3

import api2.MailAddressApi
import app.core.service.PaymentService
import app.meeting.request.PostMailAddressRequest
import app.result.EmptyResult
import io.reactivex.Observable
import javax.inject.Inject

class RequestRepository : PaymentService {

    override fun submitPayment(requestEntity: PostMailAddressRequest): Observable<EmptyResult> {
        return api.addMailAddress(requestEntity).map { response -> EmptyResult() }
    }

    override fun refundPayment(requestEntity: PostMailAddressRequest): Observable<EmptyResult> {
        return api.setFirstMailAddress(requestEntity).map { response -> EmptyResult() }
    }

    @Inject
    lateinit var api: MailAddressApi
}
