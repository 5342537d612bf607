package contract

import app.approach.DrStatus
import callback.BaseView

/**
 * The QR invitation's status picker, as QRStatusPresenter drives it: the selectable statuses once
 * they are loaded.
 */
interface StatusSelectView : BaseView {
    fun showStatuses(statuses: ArrayList<DrStatus>)
}
