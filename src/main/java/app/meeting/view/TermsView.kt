/*
 * Declares a single call through which a BaseView implementer shows a terms dialog.
 */
package app.meeting.view

import callback.BaseView

interface TermsView: BaseView {
    fun showTermsDialog()
}
