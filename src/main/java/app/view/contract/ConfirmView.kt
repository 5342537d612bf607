/*
 * Screen contract for showing, hiding and captioning a confirmation.
 */
package app.view.contract

import callback.BaseView

interface ConfirmView : BaseView {   fun showConfirm()

    fun hideConfirm()

    fun showConfirmMessage(message: String)
}
