/*
 * Wraps an email address in a PostMailAddressRequest and sends it through
 * PaymentService.submitPayment, returning that call's EmptyResult stream without mapping.
 */
package app.chat.attachment

import app.core.service.PaymentService
import app.meeting.request.PostMailAddressRequest
import app.response.EmptyResult
import javax.inject.Inject
import io.reactivex.Observable

class EmailCheckUseCase {

    @Inject
    lateinit var repos: PaymentService

    /**
     * メールアドレスチェック
     * @param emailAddress String
     * @return Observable<EmptyResult>
     */
    fun checkEmail(emailAddress: String): Observable<EmptyResult> {
        val request = PostMailAddressRequest(emailAddress)
        return repos.submitPayment(request)
    }
}
