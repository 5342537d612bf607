package contract

import callback.BaseView

/**
 * The QR invitation's QR code screen, as QRInvitationPresenter drives it: the nonce that the QR
 * code carries, once the invitation is created.
 */
interface QRInvitationView : BaseView {
    fun showNonce(nonceId: String, nonceToken: String)
}
