package app.core.service

import app.meeting.request.PostMailAddressRequest
import app.result.EmptyResult
import w7.q_2

/**
 * Submit and refund take the same request type.
 */
interface PaymentService {
    fun submitPayment(request: PostMailAddressRequest): q_2<EmptyResult>
    fun refundPayment(request: PostMailAddressRequest): q_2<EmptyResult>
}
