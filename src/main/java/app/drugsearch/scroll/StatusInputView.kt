package app.drugsearch.scroll

import callback.BaseView

/**
 * The QR invitation's status input screen, as QrStatusUpdatePresenter drives it: told when the
 * status update went through (a failed one reaches it as showError).
 */
interface StatusInputView : BaseView {
    fun onStatusUpdated()
}
