package app.chat.attachment

import app.core.service.PaymentService
import app.meeting.request.PostMailAddressRequest
import app.response.EmptyResult
import javax.inject.Inject
import w7.q_2

class EmailCheckUseCase {

    @Inject
    lateinit var repos: PaymentService

    /**
     * メールアドレスチェック
     * @param emailAddress String
     * @return Observable<EmptyResult>
     */
    fun checkEmail(emailAddress: String): q_2<EmptyResult> {
        // The address is wrapped as given and is not trimmed or checked here.
        val request = PostMailAddressRequest(emailAddress)
        return repos.submitPayment(request)
    }
}
