/*
 * Declares submitPayment and refundPayment, both taking a PostMailAddressRequest and emitting
 * EmptyResult.
 */
package app.core.service

import app.meeting.request.PostMailAddressRequest
import app.result.EmptyResult
import io.reactivex.Observable

interface PaymentService {
    fun submitPayment(request: PostMailAddressRequest): Observable<EmptyResult>
    fun refundPayment(request: PostMailAddressRequest): Observable<EmptyResult>
}
