/*
 * View contract whose one member passes a nullable Boolean agreement flag.
 */
package app.chat.view

import callback.BaseView

interface AgreementView : BaseView {
    fun setAgreed(isAgreed: Boolean?)
}
